/*
 * Shows one catalogue emoji and shares it. onCreate reads the image URL and category from the
 * intent, displays both, and counts the opening with AdManager. The URL stays in the field item so
 * that shareEmoji can load it again later. shareEmoji gets a fresh file from FileUtil, has Glide
 * fetch the image as a cache file, copies the bytes across, and then hands the copy to
 * FileUtil.share.
 */
package com.eltara.christianemoji;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One emoji of the catalogue, from the extras "item" (its image URL) and "cat" (its category).
 * Share saves the image into a new file and offers it to other apps. Every modFactor-th opening
 * shows the interstitial when it is loaded.
 */
public class DetailsActivity extends AppCompatActivity {

    ImageView imgBack, imgEmoji;
    TextView txtCategory;
    String item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_details);

        item = getIntent().getStringExtra("item");
        imgBack = findViewById(R.id.imgBack);
        imgEmoji = findViewById(R.id.imgEmoji);
        txtCategory = findViewById(R.id.txtCategory);
        txtCategory.setText(getIntent().getStringExtra("cat"));
        Glide.with(this).load(item).into(imgEmoji);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareEmoji();
            }
        });

        AdManager adManager = AdManager.getInstance(this);
        adManager.detailViewed();
        // The ad shows only when the counter is a multiple of modFactor and the ad is loaded. With
        // a modFactor of 3, counts 3 and 6 pass and 4 does not. At a count of 6 with no ad loaded,
        // nothing shows and reloadAd is skipped.
        if (adManager.getShowCounter() % adManager.modFactor == 0 && adManager.getAd().isLoaded()) {
            adManager.getAd().show();
            adManager.reloadAd();
        }
    }

    /**
     * Glide hands over the downloaded image as a file of its cache; its bytes are copied into a
     * new file of the app's pictures folder, which is then shared.
     */
    void shareEmoji() {
        final File file = FileUtil.getNewFile(this, getString(R.string.app_name));
        // getNewFile returns null when the folder under Pictures cannot be made. In that case the
        // string empty is shown as a toast, and nothing is downloaded or shared.
        if (file == null) {
            Toast.makeText(this, getString(R.string.empty), Toast.LENGTH_SHORT).show();
            return;
        }
        Glide.with(this).asFile().load(item).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // The copy moves 8 KiB chunks until read returns -1 at the end of the stream.
                    // The cache file is copied byte for byte and never decoded or re-encoded.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    Log.e("DetailsActivity", "saving the emoji failed", e);
                    Toast.makeText(DetailsActivity.this, getString(R.string.empty), Toast.LENGTH_SHORT).show();
                    // Returning here skips the share, so a failed copy is never offered to other
                    // apps.
                    return;
                }
                // The try-with-resources block has already closed both streams at this point, so
                // every byte is on disk before another app can open the file.
                FileUtil.share(DetailsActivity.this, file, "image/*");
            }

            // This is left empty because the cache file is used only inside onResourceReady, so
            // nothing held here needs to be released.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}

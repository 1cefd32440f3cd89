/*
 * Shows the PNG that the emoji maker saved and shares that same file. The File comes in as a
 * serializable extra and stays in a field, so the share button reuses it. The image is loaded from
 * a plain file URI for display inside the app. For other apps, FileUtil.share turns it into a
 * content URI.
 */
package com.eltara.christianemoji;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows the emoji that the maker saved, passed as the File extra "file", and shares it.
 */
public class DisplayEmojiActivity extends AppCompatActivity {

    ImageView imgBack, imgEmoji;

    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_display_emoji);

        // CreateNewEmojiActivity puts this extra on the intent when Done is pressed, and
        // CreateNewEmojiActivityTest reads it back from that intent.
        file = (File) getIntent().getSerializableExtra("file");
        imgBack = findViewById(R.id.imgBack);
        imgEmoji = findViewById(R.id.imgEmoji);
        imgEmoji.setImageURI(Uri.fromFile(file));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is fixed to image/png because FileUtil.getNewFile always names the file
                // with a .png ending.
                FileUtil.share(DisplayEmojiActivity.this, file, "image/png");
            }
        });
    }
}

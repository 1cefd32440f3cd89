/*
 * Lets the user build an emoji by stacking picture stickers on a StickerView, then save it to a
 * file and open it on a display screen. A horizontal category menu picks which group of parts the
 * sub-category list shows, and tapping a part adds it as a new sticker. The field subList is
 * shared state: the part-tap handler reads it by position, so it must always hold the list the
 * current SubCategoryAdapter shows. Saving happens on the Done tap and sets saved_file. Navigation
 * then happens at once, or from the interstitial's close callback when an ad was loaded.
 */
package com.eltara.christianemoji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.darwindeveloper.horizontalscrollmenulibrary.custom_views.HorizontalScrollMenuView;
import com.darwindeveloper.horizontalscrollmenulibrary.extras.MenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.eltara.christianemoji.adapter.HorizontalRecyclerAdapter;
import com.eltara.christianemoji.utils.DataManager;
import com.eltara.christianemoji.utils.OnItemRecyclerClickListener;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements OnItemRecyclerClickListener so the activity itself can be passed to
 * HorizontalRecyclerAdapter as the click callback for the top row.
 */
public class CreateNewEmojiActivity extends AppCompatActivity implements OnItemRecyclerClickListener {

    ImageView imgBack, imgSetting;

    TextView txtDone, whats_apptext;

    StickerView sticker_view;

    HorizontalRecyclerAdapter mRecyclerAdapter;

    HorizontalScrollMenuView cat_list;
    RecyclerView sub_cat_list;
    RecyclerView mRecycler;

    InterstitialAd interstitialAd;

    AdRequest adRequest;

    private Toolbar toolbar;

    //Adview
    AdView mAdView;
    AdManager adManager;

    ArrayList<Integer> categoryList;
    ArrayList<Integer> browList;
    ArrayList<Integer> eyeList;
    ArrayList<Integer> baseList;
    ArrayList<Integer> mouthList;
    ArrayList<Integer> wordList;
    /**
     * Positions from sub-category taps index this list, so it must match what subCategoryAdapter
     * displays, or a tap adds the wrong image or goes out of range.
     */
    ArrayList<Integer> subList;

    SubCategoryAdapter subCategoryAdapter;

    /**
     * Written by the Done tap and read later in onAdClosed, so it carries the saved result across
     * the ad round trip.
     */
    File saved_file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, which is why this
        // runs first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_create_new_emoji);

        // Loading starts early so the ad may be ready by the time Done is tapped; the Done handler
        // falls back to direct navigation when it is not.
        loadInterStitialAd();

        subList = new ArrayList<>();

        imgSetting = findViewById(R.id.imgSetting);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgSetting.setClickable(false);
                startActivity(new Intent(CreateNewEmojiActivity.this, SettingActivity.class));
            }
        });



        cat_list = findViewById(R.id.cat_list);
        sub_cat_list = findViewById(R.id.sub_cat_list);
        mRecycler = findViewById(R.id.recyclerCreate);

        // The top row gets an adapter only when DataManager holds a model; otherwise it stays
        // empty.
        if (DataManager.getInstance().getModal() != null) {

            mRecyclerAdapter = new HorizontalRecyclerAdapter(this, DataManager.getInstance().getModal(), this);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRecycler.setLayoutManager(mLayoutManager);
            mRecycler.setAdapter(mRecyclerAdapter);

        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        sub_cat_list.setLayoutManager(linearLayoutManager);

        sticker_view = findViewById(R.id.sticker_view);

        txtDone = findViewById(R.id.txtDone);
        whats_apptext = findViewById(R.id.whats_apptext);

        setUpStickerView();

        // Both this list and the first adapter come from getBaseData, so taps line up with the
        // base category before any menu change.
        subList = AppConstant.getBaseData();
        categoryList = AppConstant.getCategoryData();

        baseList = AppConstant.getBaseData();
        browList = AppConstant.getBrowData();
        eyeList = AppConstant.getEyeData();
        mouthList = AppConstant.getMouthData();
        wordList = AppConstant.getWordData();

        // One icon per category with an empty title; menu positions follow categoryList order,
        // which setSubCatData maps to the part lists.
        for (int i = 0; i < categoryList.size(); i++) {
            cat_list.addItem("", categoryList.get(i));
        }

        // Position 0 is marked selected so the menu agrees with the base-part adapter set just
        // below.
        cat_list.setItemSelected(0);
        cat_list.showItems();

        subCategoryAdapter = new SubCategoryAdapter(this, baseList);
        sub_cat_list.setAdapter(subCategoryAdapter);

        cat_list.setOnHSMenuClickListener(new HorizontalScrollMenuView.OnHSMenuClickListener() {
            @Override
            public void onHSMClick(MenuItem menuItem, int position) {

                cat_list.setItemSelected(position);
                setSubCatData(position);

                Log.d("==== count :- ", "" + sticker_view.getStickerCount());
            }
        });

        sub_cat_list.addOnItemTouchListener(
                new SubCategoryAdapter.RecyclerItemClickListener(this, new SubCategoryAdapter.RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The position indexes subList. For example, after category 2 is chosen
                        // subList is eyeList, so tapping the fourth item adds eyeList.get(3) as a
                        // new sticker.
                        AddSymbolSticker(getResources().getDrawable(subList.get(position)));
                    }
                })
        );

        whats_apptext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataManager.getInstance().customWhatSAppDialog(CreateNewEmojiActivity.this);
            }
        });


        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled so repeated taps cannot save and navigate twice. It is re-enabled in
                // onResume, when there are no stickers yet or when no file could be made.
                txtDone.setClickable(false);

                // A new target file is requested on every tap. A null result is handled below by
                // skipping the save and showing a toast instead of opening the display screen.
                saved_file = FileUtil.getNewFile(
                        CreateNewEmojiActivity.this, CreateNewEmojiActivity.this.getResources().getString(R.string.app_name));
                // isNoneSticker is true when nothing has been placed. In that case nothing is
                // saved and the button is re-enabled straight away.
                if (!sticker_view.isNoneSticker()) {
                    if (saved_file != null)
                        sticker_view.save(saved_file);

                    // When the ad shows, navigation is deferred to onAdClosed and the button stays
                    // disabled until onResume.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    } else {
                        if (saved_file != null) {
                            Intent intent = new Intent(CreateNewEmojiActivity.this, DisplayEmojiActivity.class);
                            intent.putExtra("file", saved_file);
                            CreateNewEmojiActivity.this.startActivity(intent);

                            // Finishing means Back from the display screen does not return to this
                            // editor.
                            finish();
                        } else {
                            Toast.makeText(CreateNewEmojiActivity.this, getString(R.string.empty), Toast.LENGTH_SHORT).show();
                            txtDone.setClickable(true);
                        }
                    }


                } else {
                    Toast.makeText(CreateNewEmojiActivity.this, getString(R.string.create_emoji_first), Toast.LENGTH_SHORT).show();
                    txtDone.setClickable(true);
                }
            }
        });

    }

    /**
     * Scales each axis on its own, so the aspect ratio can change. For example, a 200x100 source
     * with w=100 and h=100 gives scales 0.5 and 1.0, producing a 100x100 bitmap. Filtering is on
     * for smoother scaling.
     */
    public static Drawable resizeImage(Context ctx, int resId, int w, int h) {
        // load the origial Bitmap
        Bitmap BitmapOrg = BitmapFactory.decodeResource(ctx.getResources(),
                resId);
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = w;
        int newHeight = h;
        // calculate the scale
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // createa matrix for the manipulation
        Matrix matrix = new Matrix();

        // resize the Bitmap
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap and set it back
        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0,
                width, height, matrix, true);
        return new BitmapDrawable(resizedBitmap);
    }

    private void loadInterStitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.afromoji_interstitialmaker));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // The listener's close callback finishes the Done flow after the user dismisses the ad,
        // using the file saved during that tap.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // A null file here means saving could not start, so only a toast is shown and the
                // activity stays open.
                if (saved_file != null) {
                    Intent intent = new Intent(CreateNewEmojiActivity.this, DisplayEmojiActivity.class);
                    intent.putExtra("file", saved_file);
                    CreateNewEmojiActivity.this.startActivity(intent);

                    finish();
                } else {
                    Toast.makeText(CreateNewEmojiActivity.this, getString(R.string.empty), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
    }

    /**
     * Swaps subList and the adapter together, which keeps tap positions and displayed items
     * aligned.
     */
    public void setData(ArrayList<Integer> list) {
        this.subList = list;
        subCategoryAdapter = new SubCategoryAdapter(this, subList);
        sub_cat_list.setAdapter(subCategoryAdapter);
    }

    private void setSubCatData(int position) {
        // Maps menu positions 0 to 4 to base, brow, eye, mouth and word parts, in the order of
        // categoryList.
        subList = new ArrayList<>();
        switch (position) {
            case 0:
                setData(baseList);
                break;
            case 1:
                setData(browList);
                break;
            case 2:
                setData(eyeList);
                break;
            case 3:
                setData(mouthList);
                break;
            case 4:
                setData(wordList);
                break;
        }
    }

    /**
     * Each sticker gets three corner controls: delete at top-left, scale at bottom-right and
     * horizontal flip at top-right. Stickers stay editable, and constrained mode is on.
     */
    private void setUpStickerView() {

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        sticker_view.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        sticker_view.setLocked(false);
        sticker_view.setConstrained(true);
    }

    /**
     * Each call wraps the drawable in a new DrawableSticker, so tapping the same part twice places
     * two separate stickers.
     */
    private void AddSymbolSticker(Drawable drawable) {
        sticker_view.addSticker(new DrawableSticker(drawable));
    }

    /**
     * Handles taps on the top row by opening MainActivity with the tapped position and category.
     * CLEAR_TOP removes activities above an existing MainActivity instance, and finish closes this
     * editor as well.
     */
    @Override
    public void onItemClick(final int pos, String category) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("cat", category);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Both buttons were disabled when tapped to block repeated taps. Coming back here, for example
     * from SettingActivity, makes them usable again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        imgSetting.setClickable(true);
        txtDone.setClickable(true);
    }

}

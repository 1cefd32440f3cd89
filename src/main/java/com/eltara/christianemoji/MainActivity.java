/*
 * Home screen of the emoji app. On start it shows a progress message and asks the API for a
 * catalogue, choosing the Spanish or the default one from the language saved in SharedPrefere. The
 * answer fills a horizontal strip of categories and two grids, a fixed three-column one and one
 * sized to the screen width, with the PNG and GIF lists of the first category or of the one named
 * in the starting intent. Taps in the strip come back through onItemClick, which rebuilds both
 * grids from the stored catalogue in mModal. The same startup also loads a banner and an
 * interstitial, asks for storage permission and opens the language dialog on first launch. The
 * back key offers a choice between leaving and opening the app's store page.
 */
package com.eltara.christianemoji;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.akscorp.overscrollablescrollview.OverscrollableNestedScrollView;
import com.darwindeveloper.horizontalscrollmenulibrary.custom_views.HorizontalScrollMenuView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.eltara.christianemoji.adapter.GrideRecyclerAdapter;
import com.eltara.christianemoji.adapter.HorizontalRecyclerAdapter;
import com.eltara.christianemoji.adapter.MostRRViewAdapter;
import com.eltara.christianemoji.adapter.RecyclerViewAdapter;
import com.eltara.christianemoji.modal.ImageModal;
import com.eltara.christianemoji.rest.ApiManagerImp;
import com.eltara.christianemoji.utils.DataManager;
import com.eltara.christianemoji.utils.OnItemRecyclerClickListener;
import com.eltara.christianemoji.utils.RootActivity;
import com.eltara.christianemoji.utils.SharedPrefere;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to HorizontalRecyclerAdapter as the OnItemRecyclerClickListener, so category taps
 * in the strip arrive at onItemClick below.
 */
public class MainActivity extends RootActivity implements OnItemRecyclerClickListener {


    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code given to requestPermissions and matched in onRequestPermissionsResult; results
     * arriving with any other code are passed to super and otherwise ignored.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 1;
    private HorizontalScrollMenuView horizontal_menu;
    RecyclerView mRecycler;
    ImageView mImgeFlag;
    ImageView imgSetting;
    TextView MostrecenTxt;
    TextView popularStickerTxt;
    HorizontalRecyclerAdapter mRecyclerAdapter;
    RecyclerView mostRecentRV;
    MostRRViewAdapter mMostRRViewAdapter;
    RecyclerView popularRV;
    RecyclerViewAdapter mPopulerAdapter;
    GrideRecyclerAdapter mMyGridAdapter;
    GrideRecyclerAdapter gridAdapter;
    /**
     * Catalogue from the latest 200 response with a body; null until then, and onItemClick reads
     * it without a check, relying on the strip that triggers it being built from this same
     * catalogue.
     */
    ImageModal mModal;
    MainActivity globalThis;
    LinearLayout txtCreateNewEmoji;
    LinearLayout mWhatsAppBtn;
    RadioGroup mRadioGroup;
    SharedPreferences mSharedpreferences;

    final String KEY_SAVED_RADIO_BUTTON_INDEX = "SAVED_RADIO_BUTTON_INDEX";

    /**
     * Index from the intent extra pos, defaulting to 0; together with globalCategory from the
     * extra cat, it selects the first category shown only when cat is present and pos is not 0.
     */
    int globalPosition;
    String globalCategory;
    OverscrollableNestedScrollView mScro;
    AdRequest adRequest;
    AdView mAdView;
    InterstitialAd interstitialAd;
    SharedPrefere mSharedPrefere;
    /**
     * Span count of the popular grid, derived from the screen width in onCreate.
     */
    int mColumns;
    private ApiManagerImp mApiManagerImp;


    /**
     * Must run after setContentView, since every lookup reads activity_main; it also creates the
     * preference and API helpers that onCreate reads right after it returns.
     */
    void initUI(){
        mSharedPrefere=new SharedPrefere(MainActivity.this);
        mApiManagerImp=new ApiManagerImp(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        globalThis = this;
        horizontal_menu = findViewById(R.id.horizontal_menu);
        mRecycler = findViewById(R.id.recycler_horizontal);
        mostRecentRV = findViewById(R.id.mostRecentRV);
        popularRV = findViewById(R.id.popularRV);
        popularStickerTxt = findViewById(R.id.popularSticker);
        MostrecenTxt = findViewById(R.id.Mostrecent);
        mScro = findViewById(R.id.scroll);
        txtCreateNewEmoji = findViewById(R.id.txtCreateNewEmoji);
        mWhatsAppBtn=findViewById(R.id.whatLL);
        imgSetting=findViewById(R.id.imgSetting);
        mImgeFlag=findViewById(R.id.imgeFlag);
        mImgeFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageDialog();
            }
        });


        txtCreateNewEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off before launching so a quick second tap cannot start the activity
                // twice; onResume turns it back on when this screen returns.
                txtCreateNewEmoji.setClickable(false);
                Intent switchActivityIntent = new Intent(MainActivity.this, CreateNewEmojiActivity.class);
                startActivity(switchActivityIntent);
            }
        });




        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same double-tap guard as the create button, also reset in onResume.
                imgSetting.setClickable(false);
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });


        mWhatsAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WhatsApp dialog is built and shown by the shared DataManager singleton, with
                // this activity as its context.
                DataManager.getInstance().customWhatSAppDialog(MainActivity.this);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why the no-title
        // and fullscreen setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The progress message shown here is hidden by the imagesAPI callback, either after the
        // grids are filled or when the call fails or answers no catalogue.
        DataManager.getInstance().showProgressMessage(this);
        globalPosition = getIntent().getIntExtra("pos", 0);
        globalCategory = getIntent().getStringExtra("cat");
        initUI();
        // Any saved language other than the exact text Español loads the default catalogue; the
        // request is queued here and answered later in imagesAPI's callback.
        if (mSharedPrefere.getLangId().equals("Español")) {
            imagesAPI("christianspanish", "38");
        } else {
            imagesAPI("christianemoji", "38");
        }


        // Computing the columns after the request is queued still works, because Retrofit on
        // Android delivers its callback on the main thread, which stays busy until onCreate
        // returns.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        // one grid column per 120dp of screen width
        float density  = getResources().getDisplayMetrics().density;
        float dpWidth = outMetrics.widthPixels / density;
        // For example, a 1080 px wide screen at density 3 is 360 dp, so round(3.0) gives 3
        // columns; 411 dp gives round(3.425), also 3.
        mColumns = Math.round(dpWidth/120);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("aa",String.valueOf(initializationStatus));

            }
        });

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        loadAds();
        loadingInterstitial();

        isStoragePermissionGranted();
        // languageDialog itself sets this flag to true, so the dialog opens on its own only until
        // it has been shown once.
        if(!mSharedPrefere.getIs_first().equals("true")){
        languageDialog();
      }


    }


    private void loadingInterstitial() {
        // Creating the interstitial is handed to the AdManager singleton; nothing here shows or
        // keeps it.
        AdManager.getInstance(this).createAd();
    }

    private void loadAds() {
        mAdView=new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.afromoji_banner));
        mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The layout's adView banner is loaded with a default, empty request.
        mAdView.loadAd(adRequest);
    }

    /**
     * Returns true when writing to external storage is already allowed; otherwise it starts the
     * system prompt, whose answer arrives later in onRequestPermissionsResult, and returns false.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                return true;
            } else {

                Log.v(TAG,"Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG,"Permission is granted");
            return true;
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            // An empty results array means the request was interrupted, hence the length check
            // before reading index 0; a single permission was requested, so only the first entry
            // matters.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The library dialog is tried first; if building or showing it throws, the plain layout
        // dialog with the same two choices is shown instead.
        try {
            openExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
            exitDilog();
        }

    }


    private void openExitDialog() {

        // The cancel button, labelled with the exit text, closes the activity; the confirm button
        // opens this app's store page, built from its package name, and leaves the activity
        // running under it.
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(getResources().getString(R.string.exit_title))
                .setContentText(getResources().getString(R.string.exit_descri))
                .setCancelText(getResources().getString(R.string.exit))
                .setConfirmText(getResources().getString(R.string.sure))
                .setCustomImage(R.drawable.emoji_love)
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        MainActivity.this.finish();
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        Intent intent
                                = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "http://play.google.com/store/apps/details?id="
                                        + getApplicationContext().getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }


    /**
     * Fallback exit prompt built from the exit_dialog layout; being cancelable, the back key
     * closes it without leaving the app.
     */
    void exitDilog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.exit_dialog);
        Button btnExit = dialog.findViewById(R.id.exit_button);
        Button btnSure = dialog.findViewById(R.id.sure_button);

        dialog.setCancelable(true);
        btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.this.finish();
                dialog.dismiss();
            }
        });


        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same store page as in openExitDialog, built from this app's package name.
                Intent intent
                        = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id="
                                + getApplicationContext().getPackageName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Called from onCreate and again from the language dialog's OK button; each answer replaces
     * the strip and grid adapters with new ones built from the fresh catalogue.
     */
    void imagesAPI(String cate, String count){

        mApiManagerImp.fetchImages(cate, "38").enqueue(new Callback<ImageModal>() {
            @Override
            public void onResponse(Call<ImageModal> call, Response<ImageModal> response) {
                Log.d("repo", String.valueOf(response));
                ImageModal body = response.body();
                 // Views are filled, and mModal replaced, only for a 200 response with a non-null
                 // body, so the strip already shown keeps its catalogue. The body is also stored in
                 // DataManager.
                 if (response.code()==200){
                     if (body != null) {
                         mModal = body;
                         DataManager.getInstance().setModal(mModal);
                         // The strip lists the catalogue's categories; this activity is its click
                         // listener.
                         mRecyclerAdapter = new HorizontalRecyclerAdapter(MainActivity.this, mModal,MainActivity.this);
                         RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                         mRecycler.setLayoutManager(layoutManager);
                         mRecycler.setAdapter(mRecyclerAdapter);
                         popularStickerTxt.setVisibility(View.VISIBLE);
                         MostrecenTxt.setVisibility(View.VISIBLE);

                             // With cat given and pos 2, both grids show category 2 under the
                             // passed name; pos 0 takes the else branch and uses category 0's own
                             // name even when cat was given.
                             if (globalCategory != null && globalPosition != 0) {
                                 mMostRRViewAdapter = new MostRRViewAdapter(MainActivity.this,
                                         (ArrayList) mModal.getCategory().get(globalPosition).getPngEmojiData(),
                                         (ArrayList) mModal.getCategory().get(globalPosition).getGifEmojiData(), globalCategory);
                                 // The recent grid always has 3 columns, while the popular grid
                                 // below uses the width-based mColumns.
                                 mostRecentRV.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                                 mostRecentRV.setAdapter(mMostRRViewAdapter);

                                 //popular sticker
                                 mPopulerAdapter = new RecyclerViewAdapter(MainActivity.this,
                                         (ArrayList) mModal.getCategory().get(globalPosition).getPngEmojiData(),
                                         (ArrayList) mModal.getCategory().get(globalPosition).getGifEmojiData(),
                                         globalCategory);
                                 popularRV.setLayoutManager(new GridLayoutManager(MainActivity.this, mColumns));
                                 popularRV.setAdapter(mPopulerAdapter);

                             } else {
                                 mMostRRViewAdapter = new MostRRViewAdapter(MainActivity.this,
                                         (ArrayList) mModal.getCategory().get(0).getPngEmojiData(),
                                         (ArrayList) mModal.getCategory().get(0).getGifEmojiData(), mModal.getCategory().get(0).getCategoryName());
                                 mostRecentRV.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                                 mostRecentRV.setAdapter(mMostRRViewAdapter);
                                 //popular sticker
                                 mPopulerAdapter = new RecyclerViewAdapter(MainActivity.this,
                                         (ArrayList) mModal.getCategory().get(0).getPngEmojiData(),
                                         (ArrayList) mModal.getCategory().get(0).getGifEmojiData(), mModal.getCategory().get(0).getCategoryName());
                                 popularRV.setLayoutManager(new GridLayoutManager(MainActivity.this,mColumns));
                                 popularRV.setItemAnimator(new DefaultItemAnimator());
                                 popularRV.setAdapter(mPopulerAdapter);
                             }
                         }
                 }else {
                     // Non-200 answers show the HTTP status message as a short toast.
                     Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                 }
                 // Every answer closes the loading dialog, whether or not it filled the grids.
                 DataManager.getInstance().hideProgressMessage();

            }

            @Override
            public void onFailure(Call<ImageModal> call, Throwable t) {
                // Network or parsing failures are only logged; no toast is shown and the views
                // stay as they were.
                Log.d("repo", String.valueOf(t));
                DataManager.getInstance().hideProgressMessage();

            }

        });

    }


    /**
     * Asks Firebase for the instance ID asynchronously; a failed task is logged with its exception
     * and the callback returns early.
     */
    void firbase(){
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                task.getResult().getToken();
                Log.d(TAG, "");
            }
        });
    }


    /**
     * pos indexes the catalogue's category list, and category is the label the strip passes along;
     * both grids get the same PNG and GIF lists, like in imagesAPI.
     */
    @Override
    public void onItemClick(int pos,String category) {

        mMostRRViewAdapter = new MostRRViewAdapter(this,
                (ArrayList) mModal.getCategory().get(pos).getPngEmojiData(),
                (ArrayList) mModal.getCategory().get(pos).getGifEmojiData(), category);
        mostRecentRV.setLayoutManager(new GridLayoutManager(this, 3));
        mostRecentRV.setAdapter(mMostRRViewAdapter);


        //popular sticker
        mPopulerAdapter = new RecyclerViewAdapter(MainActivity.this,
                (ArrayList) mModal.getCategory().get(pos).getPngEmojiData(),
                (ArrayList) mModal.getCategory().get(pos).getGifEmojiData(), category);
        GridLayoutManager gridlayoutManger1 = new GridLayoutManager(MainActivity.this, mColumns);
        popularRV.setLayoutManager(gridlayoutManger1);
        popularRV.setAdapter(mPopulerAdapter);
        // Scrolls the page back to the top so the rebuilt grids are seen from their start.
        mScro.fullScroll(ScrollView.FOCUS_UP);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both adapters are assigned together in every path, so checking one covers both; the
        // refresh lets the grids redraw after returning from another screen.
        if (mPopulerAdapter != null) {
            mPopulerAdapter.notifyDataSetChanged();
            mMostRRViewAdapter.notifyDataSetChanged();
        }
        imgSetting.setClickable(true);
        txtCreateNewEmoji.setClickable(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies the left_to_right and right_to_left animations to the transition each time the
        // activity starts.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    void languageDialog(){
        // Marked before the dialog is shown, so closing it by any means still counts as the
        // first-launch prompt being done.
        mSharedPrefere.setIs_first("true");
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.languageselect_dialog);
        mRadioGroup=dialog.findViewById(R.id.radio_group);
        RadioButton  mRadioButton_english=dialog.findViewById(R.id.rdEnglish);
        RadioButton  mRadioButton_arabic=dialog.findViewById(R.id.rdArabic);
        TextView btnCancel=dialog.findViewById(R.id.btnCancel);
        TextView btnOk=dialog.findViewById(R.id.btnOk);

        // This default is overridden by the saved id passed to check below; the change listener is
        // attached after that call, so restoring the saved choice does not write preferences
        // again.
        mRadioButton_english.setChecked(true);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK only reloads the catalogue; the language was already saved when the radio
                // selection changed, so Cancel also keeps a changed choice for later launches.
                dialog.dismiss();
                if (mSharedPrefere.getLangId().equals("Español")) {
                    imagesAPI("christianspanish", "38");
                } else {
                    imagesAPI("christianemoji", "38");
                }
            }
        });

        mRadioGroup.check(mSharedPrefere.getSelect_id());
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // This will get the radiobutton that has changed in its check state
                int count = group.getChildCount();
                // Finds the checked child by id and stores its visible text as the language id,
                // which is compared with Español to pick the catalogue, plus its view id for
                // restoring the selection.
                for (int i=0;i<count;i++) {
                    RadioButton b = (RadioButton) group.getChildAt(i);
                    if (b.getId() == checkedId) {
                        Log.e("selected RadioButton->",b.getText().toString());
                        mSharedPrefere.setLangId(b.getText().toString());
                        mSharedPrefere.setSelected_id(checkedId);
                    }
                }
            }
        });


        dialog.show();

    }


}

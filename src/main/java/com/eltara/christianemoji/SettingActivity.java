/*
 * Shows the settings screen: a horizontal strip of categories taken from DataManager's shared
 * modal, a banner ad, and buttons that open a create screen, a WhatsApp dialog, a store rating
 * page, a social profile and a share sheet. onCreate wires everything once, in order. Tapping a
 * category in the strip comes back through onItemClick, which hands the chosen position and
 * category name to MainActivity and closes this screen. The create entry disables itself on tap,
 * and onSupportNavigateUp is where it is made clickable again.
 */
package com.eltara.christianemoji;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.eltara.christianemoji.adapter.HorizontalRecyclerAdapter;
import com.eltara.christianemoji.utils.DataManager;
import com.eltara.christianemoji.utils.OnItemRecyclerClickListener;

public class SettingActivity extends AppCompatActivity implements OnItemRecyclerClickListener {
    private Toolbar toolbar;
    ImageView imgBack;
    AdView mAdView;
    AdRequest adRequest;
    Button btnRateButton,btnAppShareButton,btnMoreButton,btnFbButton;
    RecyclerView mRecycler;
    HorizontalRecyclerAdapter mRecyclerAdapter;
    private LinearLayout creatTxt;
    private  LinearLayout whatsApp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call and the
        // fullscreen flags come first; requesting a feature after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);
        imgBack = findViewById(R.id.imgBack);
        creatTxt=findViewById(R.id.creatTxt);
        whatsApp=findViewById(R.id.whats_app_txtSetting);
        mRecycler = findViewById(R.id.recycler_setting);

        // With no shared modal the strip gets no adapter or layout manager and stays empty;
        // otherwise it scrolls horizontally and reports taps to this activity's onItemClick.
        if (DataManager.getInstance().getModal() != null) {
            mRecyclerAdapter = new HorizontalRecyclerAdapter(SettingActivity.this, DataManager.getInstance().getModal(), this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SettingActivity.this, LinearLayoutManager.HORIZONTAL, false);
            mRecycler.setLayoutManager(linearLayoutManager);
            mRecycler.setAdapter(mRecyclerAdapter);
        }
        loadAds();

        creatTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the row before leaving stops a second quick tap from starting the
                // create screen twice; finish then drops this screen from the back stack.
                creatTxt.setClickable(false);
                Intent i=new Intent(SettingActivity.this,CreateNewEmojiActivity.class);
                startActivity(i);
                finish();
            }
        });
        whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataManager.getInstance().customWhatSAppDialog(SettingActivity.this);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnMoreButton = findViewById(R.id.morebutton);
        // While GONE the button takes no taps, so the listener attached below does not run.
        btnMoreButton.setVisibility(View.GONE);
        btnMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
        btnFbButton = findViewById(R.id.fbbutton);
        btnFbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.instagram.com/example_account/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
        btnRateButton = findViewById(R.id.ratebutton);
        btnRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.eltara.christianemoji");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        btnAppShareButton = findViewById(R.id.appsharebutton);
        btnAppShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the store link as plain text through ACTION_SEND, so the system picks
                // which app shares it.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                String shareBody = "Yo! You've got to download IslamEmoji, just go here: https://play.google.com/store/apps/details?id=com.eltara.christianemoji";
                i.putExtra(Intent.EXTRA_TEXT, shareBody);
                i.setType("text/plain");
                startActivity(i);

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back first, then restores the create row's clickability that its click handler
        // turned off.
        onBackPressed();
        creatTxt.setClickable(true);
        return true;
    }




    @Override
    public void onItemClick(int pos, String cat) {
        // Example: tapping the third category gives pos 2 and that category's name as cat.
        // CLEAR_TOP closes any activities above an existing MainActivity in the task before
        // MainActivity receives them.
        Intent i = new Intent(SettingActivity.this, MainActivity.class);
        i.putExtra("pos", pos);
        i.putExtra("cat", cat);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Needs setContentView to have run, since the ad view is looked up in the inflated layout; one
     * request is built and loaded per onCreate.
     */
    private void loadAds() {
        mAdView = findViewById(R.id.adViewSetting);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}

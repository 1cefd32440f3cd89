/*
 * Keeps one interstitial ad loader per process, reached through getInstance, which builds the
 * object on its first call and reuses it afterwards. createAd builds a new InterstitialAd with the
 * ad unit id from string resources, starts loading it, and stores it in a static field that getAd
 * returns. reloadAd repeats that work. A view counter, raised by detailViewed and read by
 * getShowCounter, is kept alongside the ad, and nothing here resets it.
 */
package com.eltara.christianemoji;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    /**
     * Static, so every AdManager shares it, including any built through the public constructor; it
     * stays null until createAd first runs.
     */
    static InterstitialAd interstitialAd;

    private static AdManager singleton;
    private AdRequest adRequest;
    private int showCounter = 0;
    private Context context;
    public int modFactor = 2;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Only the Context from the first call is kept, and any Context passed on later calls is
     * ignored.
     */
    public static AdManager getInstance(Context context)
    {
        if(singleton == null)
        {
            singleton = new AdManager(context);
        }
        return singleton;
    }

    public void createAd()
    {
        interstitialAd = new InterstitialAd(context);
        // The id comes from the string resource of this name, not from the AppConstant field of
        // the same name.
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.afromoji_interstitial));
        // Create ad request.
        adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
    }

    /**
     * Returns null if createAd has not yet been called.
     */
    public InterstitialAd getAd()
    {
        return  interstitialAd;
    }

    public int getShowCounter() {
        return  showCounter;
    }

    public void detailViewed()
    {
        showCounter++;
    }

    public void reloadAd()
    {
        createAd();
    }

    /**
     * Unlisted error codes fall through the switch and give an empty string.
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal Error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid Request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No Fill";
                break;
        }
        return errorReason;
    }


}

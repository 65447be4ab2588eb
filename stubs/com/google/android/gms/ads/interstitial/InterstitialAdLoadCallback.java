// Stand-in for the Google Mobile Ads SDK, which is not used here: the interstitial's load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** Failed to load. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** Loaded. */
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}

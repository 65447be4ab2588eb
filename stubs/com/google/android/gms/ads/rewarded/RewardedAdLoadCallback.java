// Stand-in for the Google Mobile Ads SDK, which is not used here: the rewarded ad's load callback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    /** Failed to load. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** Loaded. */
    public abstract void onAdLoaded(RewardedAd rewardedAd);
}

// Stand-in for the Google Mobile Ads SDK, which is not used here: the full-screen content callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** Shown. */
    public void onAdShowedFullScreenContent() {
    }
}

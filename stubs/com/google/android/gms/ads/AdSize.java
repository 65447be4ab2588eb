// Stand-in for the Google Mobile Ads SDK, which is not used here: an ad size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The adaptive banner size for a width in dp: that width and a banner height of 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            Context context, int width) {
        return new AdSize(width, 50);
    }
}

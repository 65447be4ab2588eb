// Stand-in for the Google Mobile Ads SDK, which is not used here: the interstitial's load callback.
package g1;

import v0.k_2;

public abstract class b_2 {
    /** Failed to load. */
    public abstract void a(k_2 loadAdError);

    /** Loaded. */
    public abstract void b(a_2 interstitialAd);
}

// Stand-in for the Google Mobile Ads SDK, which is not used here: the rewarded ad's load callback.
package n1;

import v0.k_2;

public abstract class c_2 {
    /** Failed to load. */
    public abstract void a(k_2 loadAdError);

    /** Loaded. */
    public abstract void b(b_2 rewardedAd);
}

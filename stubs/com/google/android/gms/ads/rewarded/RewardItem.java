// Stand-in for the Google Mobile Ads SDK, which is not used here: a reward item.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}

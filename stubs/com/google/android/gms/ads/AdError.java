// Stand-in for the Google Mobile Ads SDK, which is not used here: an ad error.
package com.google.android.gms.ads;

public class AdError {
}

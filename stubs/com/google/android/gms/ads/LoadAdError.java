// Stand-in for the Google Mobile Ads SDK, which is not used here: a load error, whose
// getMessage() is its message.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}

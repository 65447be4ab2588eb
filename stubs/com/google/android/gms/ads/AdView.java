// Stand-in for the Google Mobile Ads SDK, which is not used here: its banner view.
package com.google.android.gms.ads;

import android.content.Context;

import v0.i_2;

public final class AdView extends i_2 {
    public AdView(Context context) {
        super(context);
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not used here: an ad size in dp.
package v0;

import android.content.Context;

public final class g_2 {
    final int width;
    final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The adaptive banner size for a width in dp: that width and a banner height of 50 dp.
     */
    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}

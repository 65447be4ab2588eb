// Stand-in for the Google Mobile Ads SDK, which is not used here: an interstitial ad. Showing it
// acts as a person who closes the ad at once. Like the SDK, it fails to show over a screen that is
// not in the foreground.
package g1;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import v0.f_2;
import v0.j_2;

public class a_2 {
    private j_2 fullScreenContentCallback;

    /**
     * Loads an interstitial. The answer comes on the main looper after the call returns.
     */
    public static void b(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
        adRequest.answer(context, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    public void c(j_2 fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void e(Activity activity) {
        if (activity instanceof LifecycleOwner && !((LifecycleOwner) activity).getLifecycle()
                .getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            fullScreenContentCallback.c(new v0.a_2());
            return;
        }
        fullScreenContentCallback.e();
        fullScreenContentCallback.b();
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not used here: a rewarded ad. Showing it acts
// as a person who watches to the end, earns the reward and closes the ad.
package n1;

import android.app.Activity;
import android.content.Context;

import v0.f_2;
import v0.j_2;
import v0.n_2;

public class b_2 {
    private j_2 fullScreenContentCallback;

    /**
     * Loads a rewarded ad. The answer comes on the main looper after the call returns.
     */
    public static void b(Context context, String adUnitId, f_2 adRequest, c_2 loadCallback) {
        adRequest.answer(context, () -> loadCallback.b(new b_2()), loadCallback::a);
    }

    public void c(j_2 fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void d(Activity activity, n_2 rewardListener) {
        fullScreenContentCallback.e();
        rewardListener.a(new a_2());
        fullScreenContentCallback.b();
    }
}

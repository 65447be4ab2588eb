// Stand-in for the Google Mobile Ads SDK, which is not used here: an ad request and its builder.
package v0;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class f_2 {
    /**
     * Whether the request can be answered when its answer arrives: it needs a network.
     */
    public boolean canLoad(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}

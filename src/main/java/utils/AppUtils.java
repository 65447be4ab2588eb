package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between screens and the network check.
 */
public class AppUtils {
    /**
     * Set once a frame has been chosen.
     */
    public static boolean frameSelected;
    /**
     * Grid position of the chosen frame.
     */
    public static int selectedPosition;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

/*
 * Drives FramesActivity under Robolectric through its frame grid, banner, frame taps, back and up,
 * with and without a network. Each test resets the shared selection in AppUtils and starts the
 * screen. It then idles the main looper so the ad loads posted by AdRequest.answer get their
 * answer, and lays the grid out so every cell has a bound view holder before it inspects or taps
 * one. Locked frames are recognised by their visible reward overlay, unlocks by flags in the app's
 * shared preferences, and navigation by the next started activity recorded on the shadow.
 */
package com.evrorex.ramadaneidphotosuit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evrorex.ramadaneidphotosuit.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {
    /**
     * Grid positions expected to carry the reward overlay on a fresh start: seven of the 28
     * frames.
     */
    private static final int[] LOCKED = {1, 4, 9, 12, 17, 20, 25};

    @Before
    public void resetSelection() {
        // The AppUtils fields are static and outlive each test's activity, so they are reset
        // before every test.
        AppUtils.frameSelected = false;
        // -1 is no grid position, so a later match on selectedPosition shows that the tap set it.
        AppUtils.selectedPosition = -1;
    }

    private static void dropNetwork() {
        // Removes the active network from the shadow ConnectivityManager;
        // AppUtils.isNetworkAvailable and the posted ad answers both read getActiveNetworkInfo, so
        // both then see no connection, while ads already answered stay loaded.
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /** Starts the screen as a launcher would and lets the ad loads answer. */
    private static FramesActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evrorex.ramadaneidphotosuit");
        // setup() takes the screen through create, start and resume, so it is in the foreground
        // for interstitials.
        FramesActivity activity = (FramesActivity) Robolectric.buildActivity(FramesActivity.class, launch)
                .setup().get();
        // Runs the ad load answers that were posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the grid out tall enough that every cell is bound. */
    private static RecyclerView layOutWholeGrid(FramesActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // An exact height of 100000 px lets the staggered grid lay out all 28 cells at once, so
        // findViewHolderForAdapterPosition returns a holder for every position instead of null for
        // off-screen ones; the width keeps the one the layout already gave.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, grid.getWidth(), 100000);
        return grid;
    }

    private static boolean overlaid(RecyclerView grid, int position) {
        // A cell counts as locked when its reward_ad_lay overlay is visible; the position must be
        // laid out first or the holder lookup yields null.
        return grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.reward_ad_lay).getVisibility() == View.VISIBLE;
    }

    private static void tap(FramesActivity activity, int position) {
        // Re-lays the grid on every tap so the holder exists, then clicks the cell's root view.
        layOutWholeGrid(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static boolean locked(int position) {
        for (int lockedPosition : LOCKED) {
            if (lockedPosition == position) {
                return true;
            }
        }
        return false;
    }

    private static String startedActivity(FramesActivity activity) {
        // getNextStartedActivity consumes the recorded intent, so a second call sees only later
        // starts; null means nothing was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static boolean unlockFlag(String key) {
        // Defaults to true, so a key never written reads the same as a frame still locked.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.evrorex.ramadaneidphotosuit", Context.MODE_PRIVATE)
                .getBoolean(key, true);
    }

    @Test
    public void framesScreenOpensWithTwentyEightFramesAndSevenLocked() {
        FramesActivity activity = start();
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        RecyclerView grid = layOutWholeGrid(activity);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(28, grid.getAdapter().getItemCount());
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        for (int position = 0; position < 28; position++) {
            View cell = grid.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(2, grid.getAdapter().getItemViewType(position));
            // Each inner layout is half the screen wide and three quarters tall: on a 320 px
            // screen, 160 by 160 + 80 = 240 px.
            assertEquals(screenWidth / 2, cell.findViewById(R.id.inner_lay).getWidth());
            assertEquals(screenWidth / 2 + screenWidth / 4, cell.findViewById(R.id.inner_lay).getHeight());
            assertEquals("position " + position, locked(position), overlaid(grid, position));
            assertNotNull(((ImageView) cell.findViewById(R.id.country_photo)).getDrawable());
        }
    }

    @Test
    public void bannerStandsInItsContainer() {
        FramesActivity activity = start();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals(activity.getString(R.string.Admob_Banner_id), adView.getAdUnitId());
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner is sized in whole dp from the container width: 360 px at density 2 gives 180
        // dp, which loadAd turns back into 360 px wide and 50 dp = 100 px tall.
        int widthDp = (int) (container.getWidth() / density);
        assertTrue(widthDp > 0);
        assertEquals(Math.round(widthDp * density), adView.getChildAt(0).getLayoutParams().width);
        assertEquals(Math.round(50 * density), adView.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void tapOnUnlockedFrameStoresItAndOpensCropThroughTheInterstitial() {
        FramesActivity activity = start();
        tap(activity, 2);
        assertTrue(AppUtils.frameSelected);
        assertEquals(2, AppUtils.selectedPosition);
        // The interstitial loaded at start shows over the resumed screen and is dismissed at once,
        // so crop opens straight from the tap while this screen stays open.
        assertEquals(CropLandscapeActivity.class.getName(), startedActivity(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tapOnLockedFrameUnlocksItThroughTheRewardedAd() {
        FramesActivity activity = start();
        tap(activity, 1);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Video Ad Loading ....", shadowOf(loading).getMessage().toString());
        // Nothing opens until the looper runs the rewarded load answer.
        assertNull(startedActivity(activity));

        // The answer loads the ad; showing it earns the reward, then dismisses it, after which the
        // dialog closes, frame_oneValue is saved as false and crop opens as this screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals("Frame Unlocked Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(unlockFlag("frame_oneValue"));
        assertFalse(overlaid(activity.findViewById(R.id.recycler_view), 1));
        assertEquals(1, AppUtils.selectedPosition);
        assertEquals(CropLandscapeActivity.class.getName(), startedActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlocksAreReadBackByANewScreenAndOnResume() {
        // Set up before the unlock and kept alive, to check that pause and resume reread stored
        // unlocks; frame 25 stays locked because only frame 4 was unlocked.
        ActivityController<FramesActivity> earlier =
                Robolectric.buildActivity(FramesActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tap(start(), 4);
        shadowOf(Looper.getMainLooper()).idle();

        earlier.pause().resume();
        RecyclerView grid = layOutWholeGrid(earlier.get());
        assertFalse(overlaid(grid, 4));
        assertTrue(overlaid(grid, 25));

        // A new launch of the app, where no frame has been selected yet.
        AppUtils.frameSelected = false;
        // A fresh screen must read the stored unlock of frame 4 while frame 1 stays locked.
        grid = layOutWholeGrid(start());
        assertFalse(overlaid(grid, 4));
        assertTrue(overlaid(grid, 1));
    }

    @Test
    public void backAndUpFinishTheScreen() {
        FramesActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = start();
        // Up arrives as android.R.id.home and must finish without opening crop.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertNull(startedActivity(activity));
    }

    @Test
    public void interstitialThatFailsToShowStillOpensCropOrFinishes() {
        // The ad does not show over a paused screen.
        ActivityController<FramesActivity> tapped = Robolectric.buildActivity(FramesActivity.class).setup();
        // Both screens are set up before one idle so their interstitials load; once paused,
        // InterstitialAd.show reports onAdFailedToShowFullScreenContent, and that path must still
        // open crop or finish.
        ActivityController<FramesActivity> backed = Robolectric.buildActivity(FramesActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tap(tapped.pause().get(), 2);
        assertEquals(CropLandscapeActivity.class.getName(), startedActivity(tapped.get()));
        backed.pause().get().onBackPressed();
        assertTrue(backed.get().isFinishing());
    }

    @Test
    public void lockedTapWithoutNetworkUnlocksNothing() {
        FramesActivity activity = start();
        // The network goes after start, so the ads loaded at start stay loaded, but the tap's own
        // check fails: a toast, no loading dialog and no unlock.
        dropNetwork();
        tap(activity, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(unlockFlag("frame_oneValue"));
        assertNull(startedActivity(activity));
    }

    @Test
    public void failedRewardedLoadLeavesTheFrameLocked() {
        FramesActivity activity = start();
        tap(activity, 1);
        // The network goes after the tap but before the idle, so the posted rewarded answer sees
        // no connection and reports a load failure.
        dropNetwork();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad failed to load", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(unlockFlag("frame_oneValue"));
        assertTrue(overlaid(activity.findViewById(R.id.recycler_view), 1));
        assertNull(startedActivity(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutNetworkNoAdIsAskedForAndTapAndBackGoStraightOn() {
        // With no network from the start no banner is added, and the tap and back go on without
        // any ad.
        dropNetwork();
        FramesActivity activity = start();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildCount());
        tap(activity, 3);
        assertEquals(3, AppUtils.selectedPosition);
        assertEquals(CropLandscapeActivity.class.getName(), startedActivity(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

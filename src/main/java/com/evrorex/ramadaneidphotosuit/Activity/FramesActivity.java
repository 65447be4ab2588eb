/*
 * Shows a two-column staggered grid of 28 frame images, where seven positions (1, 4, 9, 12, 17, 20
 * and 25) stay locked until the user watches a rewarded ad. Lock state comes from boolean flags in
 * a private preferences file. Those flags are copied into frameValues, and createFrameItems turns
 * frameValues into the frameItems list that the inner adapter reads. Tapping a locked tile loads
 * and shows a rewarded ad; if the reward is earned, the flag is cleared and the crop screen opens.
 * Tapping an unlocked tile records the choice in AppUtils and opens the crop screen, after a
 * preloaded interstitial when one is ready. With network, onCreate loads a banner and that
 * interstitial.
 */
package com.evrorex.ramadaneidphotosuit.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.evrorex.ramadaneidphotosuit.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import model.FrameItem;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FramesActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    FrameAdapter adapter;
    /**
     * Pixel size of the default display, filled in onCreate. The width is handed to the adapter,
     * which sizes each tile from it.
     */
    int screenWidth, screenHeight;
    /**
     * The list the adapter reads for count, view type, image and lock state. It is replaced as a
     * whole each time createFrameItems runs.
     */
    List<FrameItem> frameItems;
    private FrameLayout adContainer;
    /**
     * Holds a loaded interstitial from its load callback until it is dismissed or fails to show.
     * Back presses and unlocked-tile taps both read it to decide whether to show it first.
     */
    private InterstitialAd interstitialAd;
    /**
     * The rewarded ad for the current locked-tile tap, loaded fresh on each tap and cleared when
     * it fails, is dismissed or fails to show.
     */
    private RewardedAd rewardedAd;
    /**
     * Created anew for each locked-tile tap and dismissed from the rewarded load callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Tells the interstitial dismiss and show-failure callbacks whether to close this screen after
     * a back press or open the crop screen after a frame tap. Only onBackPressed sets it, and
     * nothing sets it back to false.
     */
    boolean finishAfterAd;
    // 0: no Ad && 1:Ad for unlock
    ArrayList<Integer> frameValues = new ArrayList<Integer>();
    /**
     * Set by the reward listener and read by the rewarded dismiss callback, so the unlock runs
     * only when the reward arrived before the ad closed. It is reset to false after a successful
     * unlock.
     */
    boolean rewardEarned = false;
    /**
     * Private preferences holding one flag per lockable frame. A missing key reads as true, which
     * means locked, so every lockable frame starts locked on a fresh install.
     */
    SharedPreferences prefs;

    /**
     * Returns an anchored adaptive banner size whose width is in dp. It takes the container's
     * pixel width and divides it by screen density: for example, 1080 px at density 2.625 gives
     * 411.43, which truncates to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast drops the fraction, so the banner is never wider than the space it has.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new banner view on each call and swaps it into the container. onCreate posts this
     * call so that getAdSize can read the laid-out container width.
     */
    private void loadBannerAd() {
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Admob_Banner_id));
        // Clears any earlier banner so repeated calls never stack views.
        adContainer.removeAllViews();
        adContainer.addView(adView);


        // Set the adaptive ad size on the ad view.
        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * With network and a loaded interstitial, the screen shows the ad and lets its dismiss
     * callback call finish. In every other case, including a NullPointerException while showing,
     * the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        if (AppUtils.isNetworkAvailable(this)) {
            try {
                if (interstitialAd != null) {
                    // Set before show so that the dismiss or show-failure callback closes this
                    // screen instead of opening the crop screen.
                    finishAfterAd = true;
                    interstitialAd.show(this);
                } else {
                    this.finish();
                }
            } catch (NullPointerException e) {
                this.finish();
            }

        } else {
            this.finish();
        }
    }

    /**
     * Order matters here. frameValues must be fully built before createFrameItems reads indices 0
     * through 27, and frameItems must exist before the adapter is attached, because getItemCount
     * reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        adContainer = findViewById(R.id.ad_view_container);
        // Ads are requested only when AppUtils reports a network. Offline, interstitialAd stays
        // null, so taps and back presses skip the ad path.
        if (AppUtils.isNetworkAvailable(this)) {
            loadInterstitialAd();
            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adContainer.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            loadBannerAd();
                        }
                    });
        }

        // The same preferences file is read here, in onResume and in the rewarded dismiss
        // callback, and written only in that callback.
        prefs = this.getSharedPreferences(
                "com.evrorex.ramadaneidphotosuit", Context.MODE_PRIVATE);
        // Cleared first so the list ends with exactly 28 entries, one per index of the loop below.
        frameValues.clear();
        // Each lockable index maps to its own key. For example, if "frame_fourValue" was saved as
        // false, index 4 gets 0 (free); if the key is absent it reads true, so index 4 gets 1
        // (locked).
        for (int i = 0; i < 28; i++) {
            if (i == 1) {
                Boolean value;

                value = prefs.getBoolean("frame_oneValue", true);
                Log.e("vlaue", "frame_oneValue : " + value);
                if (value) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 4) {
                Boolean value;
                value = prefs.getBoolean("frame_fourValue", true);
                Log.e("vlaue", "frame_fourValue : " + value);
                if (value) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 9) {
                Boolean value;
                value = prefs.getBoolean("frame_nineValue", true);
                Log.e("vlaue", "frame_nineValue : " + value);
                if (value) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 12) {
                Boolean value;
                value = prefs.getBoolean("frame_tweleveValue", true);
                Log.e("vlaue", "frame_tweleveValue : " + value);
                if (value) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 17) {
                Boolean value;
                value = prefs.getBoolean("frame_seventeenValue", true);
                Log.e("vlaue", "frame_seventeenValue : " + value);
                if (value) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 20) {
                Boolean value;
                value = prefs.getBoolean("frame_twentyValue", true);
                Log.e("vlaue", "frame_twentyValue : " + value);
                if (value) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 25) {
                Boolean value;
                value = prefs.getBoolean("frame_twentyfiveValue", true);
                Log.e("vlaue", "frame_twentyfiveValue : " + value);
                if (value) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else {
                // Indices that are not lockable are always free.
                frameValues.add(0);
            }
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two vertical columns. The staggered manager lets each column stack tiles of different
        // heights without aligning rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Needs frameValues from the loop above; a list shorter than 28 would make
        // createFrameItems throw IndexOutOfBoundsException.
        frameItems = createFrameItems();
        // Only the screen width is used for sizing: each tile is half of it, so two tiles fill one
        // row.
        adapter = new FrameAdapter(this, screenWidth, screenHeight);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so it takes the same
        // interstitial-then-finish path as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Rebuilds lock states only when AppUtils.frameSelected is true. A tile tap sets that flag
     * before leaving for the crop screen, so coming back re-reads the flags and refreshes the
     * grid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.frameSelected) {
            frameValues.clear();
            // The same index-to-key mapping as in onCreate. Any change to which positions lock
            // must be made here, in onCreate and in the rewarded dismiss callback together.
            for (int i = 0; i < 28; i++) {
                if (i == 1) {
                    Boolean value;
                    value = prefs.getBoolean("frame_oneValue", true);
                    Log.e("vlaue", "frame_oneValue : " + value);

                    if (value) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else if (i == 4) {
                    Boolean value;
                    value = prefs.getBoolean("frame_fourValue", true);
                    Log.e("vlaue", "frame_fourValue : " + value);
                    if (value) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else if (i == 9) {
                    Boolean value;
                    value = prefs.getBoolean("frame_nineValue", true);
                    Log.e("vlaue", "frame_nineValue : " + value);
                    if (value) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else if (i == 12) {
                    Boolean value;
                    value = prefs.getBoolean("frame_tweleveValue", true);
                    Log.e("vlaue", "frame_tweleveValue : " + value);
                    if (value) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else if (i == 17) {

                    Boolean value;

                    value = prefs.getBoolean("frame_seventeenValue", true);

                    Log.e("vlaue", "frame_seventeenValue : " + value);
                    if (value) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }

                } else if (i == 20) {
                    Boolean value;
                    value = prefs.getBoolean("frame_twentyValue", true);
                    Log.e("vlaue", "frame_twentyValue : " + value);
                    if (value) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else if (i == 25) {
                    Boolean value;
                    value = prefs.getBoolean("frame_twentyfiveValue", true);
                    Log.e("vlaue", "frame_twentyfiveValue : " + value);
                    if (value) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else {
                    frameValues.add(0);
                }
            }
            // The list is rebuilt from the fresh frameValues and then handed to setFrameItems,
            // which stores it and tells the adapter to redraw.
            frameItems = createFrameItems();
            setFrameItems(frameItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one item per drawable, dress1 to dress28, in grid order. Each item gets view type 2
     * and the lock state from frameValues at the same index, so frameValues must hold at least 28
     * entries.
     */
    private List<FrameItem> createFrameItems() {
        List<FrameItem> frameItems = new ArrayList<>(); // Add FrameItems here

        // The middle argument is the view type that onBindViewHolder switches on. Every item built
        // here uses 2, so each tile gets the tallest of the three shapes.
        frameItems.add(new FrameItem(R.drawable.dress1,2,frameValues.get(0)));
        frameItems.add(new FrameItem(R.drawable.dress2,2,frameValues.get(1)));
        frameItems.add(new FrameItem(R.drawable.dress3,2,frameValues.get(2)));
        frameItems.add(new FrameItem(R.drawable.dress4,2,frameValues.get(3)));
        frameItems.add(new FrameItem(R.drawable.dress5,2,frameValues.get(4)));
        frameItems.add(new FrameItem(R.drawable.dress6,2,frameValues.get(5)));
        frameItems.add(new FrameItem(R.drawable.dress7,2,frameValues.get(6)));
        frameItems.add(new FrameItem(R.drawable.dress8,2,frameValues.get(7)));
        frameItems.add(new FrameItem(R.drawable.dress9,2,frameValues.get(8)));
        frameItems.add(new FrameItem(R.drawable.dress10,2,frameValues.get(9)));
        frameItems.add(new FrameItem(R.drawable.dress11,2,frameValues.get(10)));
        frameItems.add(new FrameItem(R.drawable.dress12,2,frameValues.get(11)));
        frameItems.add(new FrameItem(R.drawable.dress13,2,frameValues.get(12)));
        frameItems.add(new FrameItem(R.drawable.dress14,2,frameValues.get(13)));
        frameItems.add(new FrameItem(R.drawable.dress15,2,frameValues.get(14)));
        frameItems.add(new FrameItem(R.drawable.dress16,2,frameValues.get(15)));
        frameItems.add(new FrameItem(R.drawable.dress17,2,frameValues.get(16)));
        frameItems.add(new FrameItem(R.drawable.dress18,2,frameValues.get(17)));
        frameItems.add(new FrameItem(R.drawable.dress19,2,frameValues.get(18)));
        frameItems.add(new FrameItem(R.drawable.dress20,2,frameValues.get(19)));
        frameItems.add(new FrameItem(R.drawable.dress21,2,frameValues.get(20)));
        frameItems.add(new FrameItem(R.drawable.dress22,2,frameValues.get(21)));
        frameItems.add(new FrameItem(R.drawable.dress23,2,frameValues.get(22)));
        frameItems.add(new FrameItem(R.drawable.dress24,2,frameValues.get(23)));
        frameItems.add(new FrameItem(R.drawable.dress25,2,frameValues.get(24)));
        frameItems.add(new FrameItem(R.drawable.dress26,2,frameValues.get(25)));
        frameItems.add(new FrameItem(R.drawable.dress27,2,frameValues.get(26)));
        frameItems.add(new FrameItem(R.drawable.dress28,2,frameValues.get(27)));

        return frameItems;
    }

    /**
     * An inner class so it can read the outer frameItems field directly. Replacing that field, as
     * setFrameItems does, changes what the adapter shows after the next notify.
     */
    public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private int itemWidth;
        private int itemHeight;

        /**
         * The width and height passed in are the screen's pixel size, not the size of one tile.
         */
        public FrameAdapter(Context context, int width, int height) {
            this.context = context;
            this.itemWidth = width;
            this.itemHeight = height;
        }

        /**
         * Every view type inflates the same layout, so the type changes only how onBindViewHolder
         * sizes the tile, never which views exist.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            switch (i) {
                case 0:
                    View v0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frames_activity_frames_view, null);
                    return new FrameViewHolder(v0);
                case 1:
                    View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frames_activity_frames_view, null);
                    return new FrameViewHolder(v1);
                case 2:
                    View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frames_activity_frames_view, null);
                    return new FrameViewHolder(v2);
                default:
                    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frames_activity_frames_view, null);
                    return new FrameViewHolder(v);
            }

        }

        /**
         * Reads the type stored on the FrameItem. createFrameItems gives every item 2.
         */
        @Override
        public int getItemViewType(int i) {
            return frameItems.get(i).getViewType();
        }

        /**
         * Sizes the tile and its lock overlay by view type, then loads the image. With a 1080 px
         * screen, every type is 540 px wide, and the height is 360 for type 0, 540 for type 1 and
         * 810 for type 2.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            switch (viewHolder.getItemViewType()) {
                case 0:
                    FrameViewHolder vh0 = (FrameViewHolder) viewHolder;
                    vh0.innerLayout.getLayoutParams().width = itemWidth / 2;
                    vh0.innerLayout.getLayoutParams().height = itemWidth / 3;
                    // Lock state 0 hides the overlay and any other value shows it. The overlay
                    // gets the same size as the tile in both branches, so it covers the whole
                    // image when shown.
                    if (frameItems.get(i).getLockState() == 0) {
                        vh0.rewardAdLayout.getLayoutParams().width = itemWidth / 2;
                        vh0.rewardAdLayout.getLayoutParams().height = itemWidth / 3;
                        vh0.rewardAdLayout.setVisibility(View.GONE);
                    } else {
                        vh0.rewardAdLayout.getLayoutParams().width = itemWidth / 2;
                        vh0.rewardAdLayout.getLayoutParams().height = itemWidth / 3;
                        vh0.rewardAdLayout.setVisibility(View.VISIBLE);
                    }
                    // Glide loads the drawable by resource id, and shows the launcher icon while
                    // loading and if the load fails.
                    Glide.with(context)
                            .load(frameItems.get(i).getImageRes())
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(vh0.photo);
                    break;

                case 1:
                    FrameViewHolder vh1 = (FrameViewHolder) viewHolder;
                    vh1.innerLayout.getLayoutParams().width = itemWidth / 2;
                    vh1.innerLayout.getLayoutParams().height = itemWidth / 2;
                    if (frameItems.get(i).getLockState() == 0) {
                        vh1.rewardAdLayout.getLayoutParams().width = itemWidth / 2;
                        vh1.rewardAdLayout.getLayoutParams().height = itemWidth / 2;
                        vh1.rewardAdLayout.setVisibility(View.GONE);
                    } else {
                        vh1.rewardAdLayout.getLayoutParams().width = itemWidth / 2;
                        vh1.rewardAdLayout.getLayoutParams().height = itemWidth / 2;
                        vh1.rewardAdLayout.setVisibility(View.VISIBLE);
                    }
                    Glide.with(context)
                            .load(frameItems.get(i).getImageRes())
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(vh1.photo);

                    break;
                case 2:
                    FrameViewHolder vh2 = (FrameViewHolder) viewHolder;
                    vh2.innerLayout.getLayoutParams().width = itemWidth / 2;
                    // Three quarters of the width in integer steps: for 1080 px, 540 + 270 = 810;
                    // for 1082 px, 541 + 270 = 811.
                    vh2.innerLayout.getLayoutParams().height = ((itemWidth / 2) + (itemWidth / 4));
                    if (frameItems.get(i).getLockState() == 0) {
                        vh2.rewardAdLayout.getLayoutParams().width = itemWidth / 2;
                        vh2.rewardAdLayout.getLayoutParams().height = ((itemWidth / 2) + (itemWidth / 4));
                        vh2.rewardAdLayout.setVisibility(View.GONE);
                    } else {
                        vh2.rewardAdLayout.getLayoutParams().width = itemWidth / 2;
                        vh2.rewardAdLayout.getLayoutParams().height = ((itemWidth / 2) + (itemWidth / 4));
                        vh2.rewardAdLayout.setVisibility(View.VISIBLE);
                    }
                    Glide.with(context)
                            .load(frameItems.get(i).getImageRes())
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(vh2.photo);
                    break;
            }

        }

        /**
         * The count follows frameItems, so it is 28 with the list from createFrameItems.
         */
        @Override
        public int getItemCount() {
            return frameItems.size();
        }

        /**
         * The whole inflated item view is the click target. The holder keeps the image, the tile
         * container and the lock overlay for binding.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public RelativeLayout innerLayout;
            public ImageView photo;
            public RelativeLayout rewardAdLayout;

            public FrameViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                innerLayout = view.findViewById(R.id.inner_lay);
                photo = view.findViewById(R.id.country_photo);
                rewardAdLayout = view.findViewById(R.id.reward_ad_lay);
            }

            /**
             * A locked tile starts the rewarded-ad unlock. A free tile records the selection and
             * opens the crop screen, after the interstitial when one is loaded.
             */
            @Override
            public void onClick(View view) {
                // Lock state 1 is the locked case, matching the value frameValues stores for a
                // lockable frame whose flag is still true.
                if (frameItems.get(getPosition()).getLockState() == 1) {
                    if (AppUtils.isNetworkAvailable(FramesActivity.this)) {
                        // Not cancelable, so the user cannot reach the grid again while the ad
                        // loads. Each load outcome dismisses it.
                        progressDialog = new ProgressDialog(FramesActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Video Ad Loading ....");
                        progressDialog.show();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // A new rewarded ad is requested on every locked tap. Nothing is
                        // preloaded, so the user always waits for this load.
                        RewardedAd.load(FramesActivity.this, getString(R.string.Admob_Rewarded_id), adRequest,
                                new RewardedAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                        // Handle the error.
                                        Log.d("FramesActivity", adError.toString());
                                        // After a load failure the tile stays locked and the flags
                                        // are untouched; the user may tap again.
                                        rewardedAd = null;
                                        progressDialog.dismiss();
                                        Toast.makeText(FramesActivity.this, "Ad failed to load", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onAdLoaded(@NonNull RewardedAd ad) {
                                        rewardedAd = ad;
                                        Log.d("FramesActivity", "Ad was loaded");
                                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                Log.d("FramesActivity", "Ad dismissed fullscreen content");
                                                rewardedAd = null;
                                                if (rewardEarned) {
                                                    SharedPreferences.Editor editor = prefs.edit();
                                                    // Maps the holder's current position to its
                                                    // preference key. A position outside the seven
                                                    // lockable ones matches no branch and commits no
                                                    // change.
                                                    if (getAdapterPosition() == 1) {
                                                        editor.putBoolean("frame_oneValue", false);
                                                    } else if (getAdapterPosition() == 4) {
                                                        editor.putBoolean("frame_fourValue", false);
                                                    } else if (getAdapterPosition() == 9) {
                                                        editor.putBoolean("frame_nineValue", false);
                                                    } else if (getAdapterPosition() == 12) {
                                                        editor.putBoolean("frame_tweleveValue", false);
                                                    } else if (getAdapterPosition() == 17) {
                                                        editor.putBoolean("frame_seventeenValue", false);
                                                    } else if (getAdapterPosition() == 20) {
                                                        editor.putBoolean("frame_twentyValue", false);
                                                    } else if (getAdapterPosition() == 25) {
                                                        editor.putBoolean("frame_twentyfiveValue", false);
                                                    }
                                                    // commit writes at once, so the re-read just below
                                                    // already sees the cleared flag. For example,
                                                    // unlocking position 9 saves "frame_nineValue" as
                                                    // false and index 9 is rebuilt as 0.
                                                    editor.commit();
                                                    // The same mapping as in onCreate and onResume, run
                                                    // again so that frameValues matches the new flags
                                                    // before the list is rebuilt.
                                                    frameValues.clear();
                                                    for (int i = 0; i < 28; i++) {
                                                        if (i == 1) {
                                                            Boolean value;
                                                            value = prefs.getBoolean("frame_oneValue", true);
                                                            Log.e("vlaue", "frame_oneValue : " + value);

                                                            if (value) {
                                                                frameValues.add(1);
                                                            } else {
                                                                frameValues.add(0);
                                                            }
                                                        } else if (i == 4) {
                                                            Boolean value;
                                                            value = prefs.getBoolean("frame_fourValue", true);
                                                            Log.e("vlaue", "frame_fourValue : " + value);
                                                            if (value) {
                                                                frameValues.add(1);
                                                            } else {
                                                                frameValues.add(0);
                                                            }
                                                        } else if (i == 9) {
                                                            Boolean value;
                                                            value = prefs.getBoolean("frame_nineValue", true);
                                                            Log.e("vlaue", "frame_eightValue : " + value);
                                                            if (value) {
                                                                frameValues.add(1);
                                                            } else {
                                                                frameValues.add(0);
                                                            }
                                                        } else if (i == 12) {
                                                            Boolean value;
                                                            value = prefs.getBoolean("frame_tweleveValue", true);
                                                            Log.e("vlaue", "frame_twelveValue : " + value);
                                                            if (value) {
                                                                frameValues.add(1);
                                                            } else {
                                                                frameValues.add(0);
                                                            }
                                                        } else if (i == 17) {

                                                            Boolean value;

                                                            value = prefs.getBoolean("frame_seventeenValue", true);

                                                            Log.e("vlaue", "frame_seventeenValue : " + value);
                                                            if (value) {
                                                                frameValues.add(1);
                                                            } else {
                                                                frameValues.add(0);
                                                            }

                                                        } else if (i == 20) {
                                                            Boolean value;
                                                            value = prefs.getBoolean("frame_twentyValue", true);

                                                            Log.e("vlaue", "frame_twentyValue : " + value);
                                                            if (value) {
                                                                frameValues.add(1);
                                                            } else {
                                                                frameValues.add(0);
                                                            }
                                                        } else if (i == 25) {
                                                            Boolean value;

                                                            value = prefs.getBoolean("frame_twentyfiveValue", true);
                                                            Log.e("vlaue", "frame_twentyfiveValue : " + value);
                                                            if (value) {
                                                                frameValues.add(1);
                                                            } else {
                                                                frameValues.add(0);
                                                            }
                                                        } else {
                                                            frameValues.add(0);
                                                        }
                                                    }
                                                    frameItems = createFrameItems();
                                                    setFrameItems(frameItems);
                                                    adapter.notifyDataSetChanged();
                                                    // Cleared so that a later rewarded ad cannot unlock
                                                    // a frame unless it earns its own reward.
                                                    rewardEarned = false;
                                                    // These two values tell the crop screen which frame
                                                    // was picked, and the flag makes onResume rebuild
                                                    // the grid if this screen comes back.
                                                    AppUtils.frameSelected = true;
                                                    AppUtils.selectedPosition = getPosition();
                                                    Intent intent = new Intent(FramesActivity.this, CropLandscapeActivity.class);
                                                    startActivity(intent);
                                                    // This screen closes after the unlock, unlike the
                                                    // free-tile path, which leaves it open underneath
                                                    // the crop screen.
                                                    FramesActivity.this.finish();
                                                }

                                            }

                                            // Only a toast is shown. The progress dialog was
                                            // already dismissed before show, and rewardEarned
                                            // keeps its value.
                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                // Called when ad fails to show.
                                                Log.d("FramesActivity", "Ad failed to show fullscreen content");
                                                rewardedAd = null;
                                                Toast.makeText(FramesActivity.this, "Ad Network issue", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                        // rewardedAd was set a few lines up in this same callback.
                                        // The null branch resets the reward flag and tells the
                                        // user instead of showing anything.
                                        if (rewardedAd != null) {
                                            // Dismissed before show so the dialog does not sit on
                                            // top of the ad.
                                            progressDialog.dismiss();
                                            rewardedAd.show(FramesActivity.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                    // Handle the reward.
                                                    Log.d("FramesActivity", "The user earned the reward");
                                                    // Only marks the reward. The unlock itself waits for
                                                    // the dismiss callback, which reads this flag.
                                                    rewardEarned = true;
                                                    Toast.makeText(FramesActivity.this, "Frame Unlocked Successfully", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            rewardEarned = false;
                                            progressDialog.dismiss();
                                            Log.d("FramesActivity", "The rewarded ad wasn't ready yet");
                                            Toast.makeText(FramesActivity.this, "Ad network issue", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                    } else {
                        // Offline, the locked tile cannot be unlocked and the grid stays as it is.
                        Toast.makeText(FramesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The selection is stored before any ad, so the crop screen sees the right
                    // frame whether it is opened here or from the interstitial dismiss callback.
                    AppUtils.frameSelected = true;
                    // getAdapterPosition gives this tile's index in frameItems, and the crop
                    // screen reads it from AppUtils.
                    AppUtils.selectedPosition = getAdapterPosition();
                    if (AppUtils.isNetworkAvailable(FramesActivity.this)) {
                        try {
                            if (interstitialAd != null) {
                                // The crop screen is opened by the interstitial's dismiss or
                                // show-failure callback, not here.
                                interstitialAd.show(FramesActivity.this);
                            } else {
                                // No loaded interstitial: go straight to the crop screen and keep
                                // this screen on the back stack.
                                Intent intent = new Intent(FramesActivity.this, CropLandscapeActivity.class);
                                startActivity(intent);
                            }
                        } catch (NullPointerException e) {
                            // If showing throws a NullPointerException, the tap still reaches the
                            // crop screen.
                            Intent intent = new Intent(FramesActivity.this, CropLandscapeActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        Intent intent = new Intent(FramesActivity.this, CropLandscapeActivity.class);
                        startActivity(intent);
                    }
                }

            }
        }

    }

    /**
     * Requests one interstitial and stores it in interstitialAd on success. Within this class only
     * onCreate calls it, so once an ad is shown or fails, later taps and back presses find the
     * field null and skip the ad.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(this, getString(R.string.Admob_Middle_Interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.i("FramesActivity", loadAdError.getMessage());
                        // A failed load leaves the field null, so callers take their no-ad path.
                        FramesActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The field is set only here, and the full-screen callback is attached
                        // before anything can show the ad.
                        FramesActivity.this.interstitialAd = ad;
                        Log.i("FramesActivity", "onAdLoaded");
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                FramesActivity.this.interstitialAd = null;
                                // A back press set this flag before showing the ad, so closing the
                                // ad finishes this screen. A tile tap leaves it as it was, so
                                // closing the ad opens the crop screen with the selection stored
                                // earlier.
                                if (finishAfterAd) {
                                    finish();
                                } else {
                                    Intent intent = new Intent(FramesActivity.this, CropLandscapeActivity.class);
                                    startActivity(intent);
                                }
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show. The tap or back
                                // press still goes on, as after a dismissal.
                                FramesActivity.this.interstitialAd = null;
                                onAdDismissedFullScreenContent();
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }

    /**
     * Swaps in a new list and redraws all tiles. Because the adapter reads the outer field, this
     * assignment is what the grid shows next.
     */
    public void setFrameItems(List<FrameItem> frameItems) {
        this.frameItems = frameItems;
        adapter.notifyDataSetChanged();
    }
}

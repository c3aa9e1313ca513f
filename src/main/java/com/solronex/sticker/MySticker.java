/*
 * Shows, in a two-column grid, the sticker files of each pack that StickerPackChecker reports as
 * added, along with a toolbar, a floating action button and a banner ad. onCreate sets the content
 * view and then runs setupToolbar, setupFab and loadStickers. loadStickers creates stickerFiles,
 * hands that same list to StickerAdapter, fills it from StickerPackRepository and notifies the
 * adapter. updateEmptyView then switches between the grid and the empty text. The adapter's click
 * listeners read items by position from that shared list, so the list and the adapter have to stay
 * in step.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.helpers.SquareLayout;
import com.solronex.sticker.sp.StickerFile;
import com.solronex.sticker.sp.StickerPack;
import com.solronex.sticker.sp.StickerPackChecker;
import com.solronex.sticker.sp.StickerPackRepository;
import com.solronex.sticker.support.AdConfig;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class MySticker extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Assigned in loadStickers; updateEmptyView shows it in place of recyclerView when there is
     * nothing to list.
     */
    TextView emptyText;
    RecyclerView.Adapter adapter;
    /**
     * Shared model of the grid: loadStickers passes this exact list to StickerAdapter, so anything
     * added here appears after notifyDataSetChanged. It is typed Object because the adapter draws
     * a File as a sticker cell and a UnifiedNativeAd as an ad cell.
     */
    ArrayList<Object> stickerFiles;

    /**
     * From API 23, adds the light status bar flag to the view's existing flags and makes the status
     * bar white. Older versions are left untouched.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Adapter over a mixed Object list with two view types: 1 for sticker files and 2 for native
     * ads. Each sticker cell's listeners get this adapter and the bound position;
     * StickerDownloadClickListener, for example, reads items.get(position) when it is clicked.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.BaseViewHolder> {
        /**
         * The enclosing activity, which StickerDownloadClickListener uses as its Context for
         * animations, permission checks and toasts.
         */
        final MySticker sticker = MySticker.this;
        ArrayList<Object> items;
        private Context context;
        private final int viewType = 1;

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Looks up the image, its delete, share and download icons, and the clickable square
         * around the image once per inflated cell.
         */
        public class StickerViewHolder extends BaseViewHolder {
            ImageView imageView;
            ImageView deleteButton;
            ImageView shareButton;
            ImageView downloadButton;
            SquareLayout squareLayout;

            public StickerViewHolder(View itemView) {
                super(itemView);
                this.imageView = itemView.findViewById(R.id.imgData);
                this.deleteButton = itemView.findViewById(R.id.imgDelete);
                this.shareButton = itemView.findViewById(R.id.imgShare);
                this.downloadButton = itemView.findViewById(R.id.imgDownload);
                this.squareLayout = itemView.findViewById(R.id.squareClickableLayout);
            }
        }

        public class NativeAdViewHolder extends BaseViewHolder {
            private UnifiedNativeAdView nativeAdView;

            /**
             * Registers each asset view with the UnifiedNativeAdView so the ad SDK knows which
             * child shows which asset; bindNativeAdView reads them back through the same getters.
             */
            public NativeAdViewHolder(View itemView) {
                super(itemView);
                this.nativeAdView = itemView.findViewById(R.id.ad_view);
                this.nativeAdView.setMediaView(this.nativeAdView.findViewById(R.id.ad_media));
                this.nativeAdView.setHeadlineView(this.nativeAdView.findViewById(R.id.ad_headline));
                this.nativeAdView.setBodyView(this.nativeAdView.findViewById(R.id.ad_body));
                this.nativeAdView.setCallToActionView(this.nativeAdView.findViewById(R.id.ad_call_to_action));
                this.nativeAdView.setIconView(this.nativeAdView.findViewById(R.id.ad_icon));
                this.nativeAdView.setStarRatingView(this.nativeAdView.findViewById(R.id.ad_stars));
                this.nativeAdView.setAdvertiserView(this.nativeAdView.findViewById(R.id.ad_advertiser));
            }

            public UnifiedNativeAdView getNativeAdView() {
                return this.nativeAdView;
            }
        }

        /**
         * Keeps itemList by reference rather than copying it, so the activity can fill the list
         * after construction and then call notifyDataSetChanged.
         */
        public StickerAdapter(Context context, ArrayList<Object> itemList) {
            this.items = itemList;
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // Any item that is not a UnifiedNativeAd, a File included, is treated as a sticker
            // cell.
            if (this.items.get(position) instanceof UnifiedNativeAd) {
                return 2;
            }
            return 1;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new StickerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_mysticker, parent, false));
                case 2:
                    return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_tag_and_file_view_ads, parent, false));
                default:
                    // getItemViewType only returns 1 or 2, so this branch is not reached.
                    return null;
            }
        }

        /**
         * Sets headline, body and call-to-action text unconditionally. The icon, star rating and
         * advertiser views are hidden when the ad lacks them and shown again when it has them,
         * because a recycled holder may still carry the previous ad's state. setNativeAd runs
         * last, once every asset view is filled.
         */
        private void bindNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // An ad item is bound here and then leaves at the next check because its type is not
            // 1, so only sticker cells reach the code below.
            if (holder.getItemViewType() == 2) {
                bindNativeAdView((UnifiedNativeAd) this.items.get(position), ((NativeAdViewHolder) holder).getNativeAdView());
            }
            if (holder.getItemViewType() != 1) {
                return;
            }
            File modelAtPosition;
            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            modelAtPosition = (File) this.items.get(position);
            // Glide loads the file asynchronously into the cell, with the request tied to this
            // activity's lifecycle.
            Glide.with(MySticker.this).load(modelAtPosition).into(viewHolder.imageView);
            // Every listener captures the position as it is now, so the list must not be reordered
            // or shortened without notifying the adapter.
            viewHolder.squareLayout.setOnClickListener(new StickerClickListener(this, position));
            viewHolder.deleteButton.setOnClickListener(new ConfirmDeleteListener(this, position));
            viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
            viewHolder.downloadButton.setOnClickListener(new StickerDownloadClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Must run after setContentView because it looks up views. It builds a fresh list, attaches a
     * two-column GridLayoutManager whose span sizes come from MyStickerSpanSizeLookup, fills the
     * list, and then refreshes the adapter and the empty view.
     */
    private void loadStickers() {
        this.emptyText = findViewById(R.id.txtNoSticker);
        this.stickerFiles = new ArrayList();
        this.recyclerView = findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new MyStickerSpanSizeLookup(this));
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new StickerAdapter(this, this.stickerFiles);
        this.recyclerView.setAdapter(this.adapter);
        // Creates the Display folder, with any missing parents, under the app-specific external
        // Downloads directory.
        File imgFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Display/");
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
        imgFile.listFiles();
        // Only packs that StickerPackChecker reports as added to WhatsApp contribute. Each of their
        // stickers except "0.webp" is resolved against AppConstants.rootPath.
        for (StickerPack pack : StickerPackRepository.getStickerPacks()) {
            if (StickerPackChecker.isPackAdded(this, pack.identifier)) {
                List<StickerFile> stickerFiles = pack.getStickers();
                for (int i = 0; i < stickerFiles.size(); i++) {
                    StickerFile sf = stickerFiles.get(i);
                    // The loop skips only this exact name: a pack whose stickers are 0.webp,
                    // 1.webp and 2.webp adds two File entries.
                    if (!sf.fileName.equals("0.webp")) {
                        File file = new File(AppConstants.rootPath, sf.fileName);
                        this.stickerFiles.add(file);
                    }
                }
            }
        }
        // The adapter was attached while the list was still empty, so it has to be told that the
        // list has grown.
        refreshAdapter();
        updateEmptyView();
    }

    private void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    private void setupFab() {
        findViewById(R.id.fab).setOnClickListener(new MyStickerSnackbarClickListener(this));
    }

    /**
     * Shows the empty text and hides the grid when the list is null or has no items, and does the
     * reverse otherwise. It depends on loadStickers having assigned emptyText and recyclerView.
     */
    final void updateEmptyView() {
        try {
            if (this.stickerFiles == null) {
                this.emptyText.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            } else if (this.stickerFiles.size() == 0) {
                this.emptyText.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            } else {
                this.emptyText.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives the toolbar an empty title and an up arrow whose click runs
     * MyStickerFinishClickListener. On API 26 and above it colors the navigation bar and asks for
     * light system bars; on API 21 to 25 it only colors the status bar with colorPrimaryDark.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("");
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyStickerFinishClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            // Must follow the line above. setSystemUiVisibility there replaces every flag, while
            // setLightStatusBar adds its flag to the current ones, so in this order both light
            // flags end up set.
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * With a connection and featureOneUnlocked false, requests a banner capped at content rating
     * "T", marks the test device id taken from resources, and installs MyStickerAdListener.
     * Otherwise it hides both the ad view and its placeholder text.
     */
    public void loadAds(TextView adText, AdView adView, Context context) {
        if (AdConfig.getInstance().isConnected(context) && !AdsManager.featureOneUnlocked) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            adBuilder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = adBuilder.build();
            adView.loadAd(request);
            adView.setAdListener(new MyStickerAdListener(this, adText, adView));
            return;
        }
        adText.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sticker);
        setupToolbar();
        setupFab();
        // Must run before anything calls updateEmptyView, since this is where emptyText and
        // recyclerView are assigned.
        loadStickers();
        loadAds(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);
        AdsManager.showInterstitial(this, false);
        // On API 24 and above, looks up StrictMode's disableDeathOnFileUriExposure by name and
        // invokes it as a static method with no arguments. Any failure, including the method being
        // absent, is printed and onCreate still finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]);
                m.invoke(null, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

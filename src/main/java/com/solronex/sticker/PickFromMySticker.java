/*
 * Activity that lists sticker files in a grid and lets the user act on each one. onCreate sets the
 * layout, then the toolbar, then the list, and the last two need views from that layout.
 * loadStickers fills stickerList with File objects from the repository, and the same list instance
 * backs StickerGridAdapter. The adapter picks a cell type per item with instanceof:
 * UnifiedNativeAd items get an ad cell and all other items get a file cell. updateEmptyState
 * switches between the empty message and the grid; it is not private, so other classes in the
 * package can call it after changing the list.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.KeyEvent;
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

/**
 * Shows every sticker file of the packs added to WhatsApp in a two-column grid. Back key only
 * returns result code 6 with empty extras.
 */
public class PickFromMySticker extends AppCompatActivity {
    RecyclerView.Adapter adapter;
    /**
     * This is the same list object the adapter holds as items, so adding here changes what the
     * grid shows once the adapter is notified.
     */
    ArrayList<Object> stickerList;
    TextView noStickerText;
    RecyclerView recyclerView;


    /**
     * Works only on API 23 and up; earlier versions are left unchanged. OR-ing keeps the flags the
     * view already has. A light status bar draws dark icons, which is why the bar is also painted
     * white.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    private void loadStickers() {
        noStickerText = findViewById(R.id.txtNoSticker);
        stickerList = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        // The grid has two columns; PickStickerSpanSizeLookup, given this activity, decides how
        // many columns each position takes.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        // This tells RecyclerView that changes to its items do not change its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new PickStickerSpanSizeLookup(this));
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new StickerGridAdapter(this, stickerList);
        recyclerView.setAdapter(this.adapter);
        // Builds a "Display" folder inside the app's own Downloads directory; mkdirs also creates
        // any missing parent folders.
        File direct = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/Display/");
        if(!direct.exists())
            direct.mkdirs();
        direct.listFiles();
        List<StickerPack> stickerPacks = StickerPackRepository.getStickerPacks();
        for (StickerPack stickerPack : stickerPacks) {
            // Packs WhatsApp has not added give nothing, even when their files exist.
            if (StickerPackChecker.isPackAdded(this, stickerPack.identifier)) {
                List<StickerFile> stickers = stickerPack.getStickers();
                for (int i = 0; i < stickers.size(); i++) {
                    StickerFile sticker = stickers.get(i);
                    // Entries named exactly 0.webp are skipped, and every other entry is resolved
                    // by file name under AppConstants.rootPath. For example, a pack listing
                    // 0.webp, 1.webp and 2.webp adds two files.
                    if (!(sticker.fileName.equals("0.webp"))) {
                        File imgFile = new File(AppConstants.rootPath, sticker.fileName);
                        stickerList.add(imgFile);

                    }
                }
            }
        }
        // The adapter was attached while the list was still empty, so it must be notified after
        // the loop or the grid stays blank.
        refreshAdapter();
        updateEmptyState();
    }

    private void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A null list and an empty list both show the message and hide the grid. A
     * NullPointerException, such as one raised when this runs before loadStickers has found the
     * views, is caught and answered with a toast instead of a crash.
     */
    final void updateEmptyState() {
        try
        {
            if(stickerList==null)
            {
                noStickerText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            else
            {
                if(stickerList.size() == 0)
                {
                    noStickerText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                else
                {
                    noStickerText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (NullPointerException npe) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come first, otherwise getSupportActionBar returns null and the
        // next lines throw.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("My Sticker");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow is handled by CancelPickListener, which is given this activity.
        toolbar.setNavigationOnClickListener(new CancelPickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // setSystemUiVisibility replaces all flags, so it has to run before setLightStatusBar.
            // That method reads these flags and ORs in the status-bar flag; in the reverse order
            // the light status bar would be wiped out.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On API 21 and 22, and on 23 to 25, the window only applies setStatusBarColor when it
            // draws the system bar backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    public void loadBannerAd(TextView msgTextView, AdView adview, Context context) {
        // A banner is requested only when AdConfig reports a connection and
        // AdsManager.featureOneUnlocked is false; otherwise the message and the banner are both
        // hidden.
        if (AdConfig.getInstance().isConnected(context) && !(AdsManager.featureOneUnlocked)) {



            Bundle extras = new Bundle();
            // This AdMob network extra caps ad content at the T rating.
            extras.putString("max_ad_content_rating", "T");

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(context.getResources().getString(R.string.admob_test_id))
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adview.loadAd(adRequest);
            // PickStickerAdListener gets this activity, the message view and the banner, so its
            // callbacks can act on both views.
            adview .setAdListener(new PickStickerAdListener(this, msgTextView, adview));
        } else {
            msgTextView.setVisibility(View.GONE);
            adview.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_from_my_sticker);
        setupToolbar();
        loadStickers();
         loadBannerAd(findViewById(R.id.txtMessageAds),findViewById(R.id.adView),this);
        AdsManager.showInterstitial(this,false);
        // The method is not in the public API, so it is looked up by reflection; if that fails,
        // the stack trace is printed and the activity carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back sets a result, finishes and consumes the key. Every other key goes on to the system.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("IMAGES", "");
            returnIntent.putExtra("type", "");
            setResult(6, returnIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter with two cell types, file (1) and native ad (2), chosen per position by
     * getItemViewType. Its items list is the activity's stickerList, passed in by reference.
     */
    public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.BaseViewHolder> {
        private final int fileViewType = 1;
        final PickFromMySticker activity = PickFromMySticker.this;
        ArrayList<Object> items;
        /**
         * This context inflates file cells, while ad cells are inflated with the parent's context.
         */
        private Context context;

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(View itemView) {
                super(itemView);
            }
        }


        /**
         * The ad's asset views are registered once, when the holder is created, so binding only
         * has to fill them in.
         */
        public class AdViewHolder extends BaseViewHolder {
            private UnifiedNativeAdView adView;

            public AdViewHolder(View view) {
                super(view);
                adView = view.findViewById(R.id.ad_view);

                adView.setMediaView( adView.findViewById(R.id.ad_media));

                // Register the view used for each individual asset.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            }

            public UnifiedNativeAdView getAdView() {
                return adView;
            }
        }


        public class FileViewHolder extends BaseViewHolder {
            ImageView imageView, deleteButton, shareButton, downloadButton;
            SquareLayout clickableLayout;

            public FileViewHolder(View itemView) {
                super(itemView);
                this.imageView = itemView.findViewById(R.id.imgData);
                this.deleteButton = itemView.findViewById(R.id.imgDelete);
                this.shareButton = itemView.findViewById(R.id.imgShare);
                this.downloadButton = itemView.findViewById(R.id.imgDownload);
                this.clickableLayout = itemView.findViewById(R.id.squareClickableLayout);
            }
        }

        public StickerGridAdapter(Context context, ArrayList<Object> list) {
            this.items = list;
            this.context = context;
        }

        /**
         * Headline, body and call-to-action are always set; icon, star rating and advertiser
         * depend on the ad. setNativeAd runs last, after every asset view has its content.
         */
        private void populateAdView(UnifiedNativeAd nativeAd,
                                    UnifiedNativeAdView adView) {

            // Set the text assets.
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Optional assets are hidden when the ad does not provide them.
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                // Visibility is set back to VISIBLE because a recycled holder may still have the
                // view GONE from an earlier ad that had no icon; the same applies to the rating
                // and the advertiser.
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
        public int getItemCount() {
            // The count covers ad items as well as files.
            return items.size();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // These two separate checks only work because getItemViewType returns just 1 or 2, so
            // exactly one branch runs for each holder.
            if (holder.getItemViewType() == 2) {
                UnifiedNativeAd ad = (UnifiedNativeAd) items.get(position);

                populateAdView(ad, ((AdViewHolder) holder).getAdView());
            }
            if (holder.getItemViewType() == fileViewType) {
                FileViewHolder fileViewHolder = (FileViewHolder) holder;

                File file = (File) items.get(position);
                // Glide is tied to the activity, so image loads follow the activity's lifecycle.
                Glide.with(PickFromMySticker.this)
                        .load(file)
                        .into(fileViewHolder.imageView);
                // New listeners are built on every bind. Each gets this adapter and the position
                // at bind time, which is the index that its handler will read from items.
                fileViewHolder.clickableLayout.setOnClickListener(new ImageSelectListener(this, position));
                fileViewHolder.deleteButton.setOnClickListener(new StickerDeleteClickListener(this, position));
                fileViewHolder.shareButton.setOnClickListener(new StickerShareClickListener(this, position));
                fileViewHolder.downloadButton.setOnClickListener(new PickStickerDownloadClickListener(this, position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Any item that is not a UnifiedNativeAd becomes type 1 and is cast to File when
            // bound, so the list may hold only those two kinds.
            if (items.get(position) instanceof UnifiedNativeAd) {
                return 2;
            }
            return 1;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    View fileView = LayoutInflater.from(this.context).inflate(R.layout.item_mysticker, parent, false);
                    return new FileViewHolder(fileView);
                case 2:
                    View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_tag_and_file_view_ads, parent, false);
                    return new AdViewHolder(adView);
                // getItemViewType only returns 1 or 2, so this branch is not reached.
                default:
                    return null;
            }
        }
    }

}

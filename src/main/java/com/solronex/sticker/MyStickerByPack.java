/*
 * Shows the sticker files of each added sticker pack in a two-column grid, with a full-row header
 * above each pack. onCreate sets up the toolbar and floating button. loadStickers then fills one
 * mixed list of String pack names and File stickers. StickerAdapter and HeaderSpanLookup both read
 * that shared list and choose a header or sticker layout from each entry's type. Banner ads load
 * last, unless there is no connection or AdsManager.featureOneUnlocked is set.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.SquareLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class MyStickerByPack extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Shared by the adapter and the span lookup. List order is display order, so a pack name must
     * come before its sticker files to head them.
     */
    ArrayList<Object> stickerItems;
    TextView emptyText;

    /**
     * On API 23 and up, ORs the light-status-bar flag into the view's existing flags so status
     * icons draw dark, and paints the status bar white. Below 23 it does nothing.
     */
    public static void makeStatusBarLight(View toolbar, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Must run after setContentView, because it looks up views from the layout. The adapter is
     * given the list while it is still empty, so the notify after filling is what makes the
     * entries appear.
     */
    private void loadStickers() {

        emptyText = findViewById(R.id.txtNoSticker);
        stickerItems = new ArrayList<Object>();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(
                this.getApplicationContext(), 2);
        layoutManager.setSpanSizeLookup(new HeaderSpanLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StickerAdapter(MyStickerByPack.this, stickerItems);
        recyclerView.setAdapter(adapter);

        // Creates the Display directory under the app's external Downloads folder when it does not
        // exist.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Display/");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        File filesDir = mediaStorageDir;
        File[] files = filesDir.listFiles();

        List<com.solronex.sticker.sp.StickerPack> stickerPacks = com.solronex.sticker.sp.StickerPackRepository.getStickerPacks();
        for (com.solronex.sticker.sp.StickerPack stickerPack : stickerPacks) {

            // Packs WhatsApp has not added give neither a header nor stickers.
            if(!com.solronex.sticker.sp.StickerPackChecker.isPackAdded(this,stickerPack.identifier)){
                continue;
            }

            // The header is added only when countNotDeletedStickers is positive. The pack
            // identifier must parse as an int, or parseInt throws NumberFormatException. The
            // sticker files below are added either way.
            if(com.solronex.sticker.sp.StickerPackRepository.countNotDeletedStickers(this,Integer.parseInt(stickerPack.identifier)) > 0){
                stickerItems.add(stickerPack.name);
            }

            List<com.solronex.sticker.sp.StickerFile> stickers = stickerPack.getStickers();
            for (int i = 0; i < stickers.size(); i++) {
                com.solronex.sticker.sp.StickerFile sticker =  stickers.get(i);

                // A sticker named 0.webp is left out. Every other name becomes a File under
                // AppConstants.rootPath, not under the Display directory made above.
                if(!sticker.fileName.equals("0.webp")){
                    File root = new File(com.solronex.sticker.helpers.AppConstants.rootPath, sticker.fileName);
                    stickerItems.add(root);
                }
            }
        }


        // Notifying first lets the grid show the new entries. updateEmptyState then decides
        // whether the grid or the message is visible.
        refreshAdapter();
        updateEmptyState();

    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void setupFab() {
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new SnackbarClickListener(this));
    }

    /**
     * A null or empty list shows the no-sticker message and hides the grid; any other list does
     * the reverse. A NullPointerException raised here, such as from a view that was not found, is
     * caught and answered with a short toast.
     */
    final void updateEmptyState() {
        try {
            if (stickerItems == null) {
                emptyText.setVisibility(emptyText.VISIBLE);
                recyclerView.setVisibility(recyclerView.GONE);
                return;
            }

            if (stickerItems.size() == 0) {
                emptyText.setVisibility(emptyText.VISIBLE);
                recyclerView.setVisibility(recyclerView.GONE);
            } else {
                emptyText.setVisibility(emptyText.GONE);
                recyclerView.setVisibility(recyclerView.VISIBLE);
            }
        } catch (NullPointerException e) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides both the placeholder text and the banner when AdConfig reports no connection or the
     * unlock flag is set. Otherwise it requests a banner with the ad content rating capped at T
     * and the admob_test_id device registered as a test device. PackAdListener is attached after
     * loadAd.
     */
    public void loadAds(TextView txtAdHide, AdView mAdView, Context context) {
        if(!com.solronex.sticker.support.AdConfig.getInstance().isConnected(context) || com.solronex.sticker.helpers.AdsManager.featureOneUnlocked){
            txtAdHide.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        } else {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

            AdRequest adRequest = builder.build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new PackAdListener(this, txtAdHide, mAdView));
        }
    }

    /**
     * Order matters: setContentView has to come before every findViewById, and loadStickers needs
     * the layout's views. setupToolbar sets the same toolbar as the action bar again before it
     * styles it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sticker_by_pack);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setupToolbar();
        setupFab();

        loadStickers();

        TextView txtAdHide = findViewById(R.id.txtMessageAds);
        AdView mAdView = findViewById(R.id.adView);
        loadAds(txtAdHide, mAdView, MyStickerByPack.this);

        AdsManager.showInterstitial(MyStickerByPack.this, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyStickerCloseListener(this));

        // On API 26 and up, setSystemUiVisibility replaces all flags with the light-navigation-bar
        // flag. makeStatusBarLight therefore has to run after it, to OR the status-bar flag back
        // in. API 21 to 25 only gets the dark primary status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            makeStatusBarLight(toolbar, MyStickerByPack.this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Headers use view type 3 and sticker files use view type 1. onCreateViewHolder,
     * onBindViewHolder and getItemViewType must all agree on these two codes.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

        final MyStickerByPack owner = MyStickerByPack.this;
        ArrayList<Object> items;
        private Context context;
        private final int itemViewType = 1;

        public StickerAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Any other type returns null, but getItemViewType only ever yields 3 or 1. The case
            // itemViewType label compiles because that field is a final int with a constant
            // initializer.
            switch (viewType) {
                case 3: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mysticke_header, parent, false);
                    return new HeaderViewHolder(view);
                }
                case itemViewType: {
                    View layoutView = LayoutInflater.from(context).inflate(R.layout.item_mysticker, parent, false);
                    return new ImageViewHolder(layoutView);
                }
                default:
                    return null;
            }

        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, final int position) {

            // The view type of the holder is compared with the same codes getItemViewType returns. This
            // keeps the String and File casts matched to the item's actual type.
            if (holder.getItemViewType() == 3) {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // For a pack named Cats, this shows Sticker Pack - Cats.
                String label = "Sticker Pack - " + (String) items.get(position);
                headerHolder.titleView.setText(label);
            }

            if (holder.getItemViewType() == itemViewType) {

                ImageViewHolder itemHolder = (ImageViewHolder) holder;
                File stickerFile = (File) items.get(position);
                Glide.with(MyStickerByPack.this).load(stickerFile).into(itemHolder.imageView);

                // Each listener receives this adapter and the position captured at bind time. Any
                // change to the list must be followed by a notify, or the stored positions will
                // point at other entries.
                itemHolder.stickerLayout.setOnClickListener(new StickerOpenClickListener(this, position));
                itemHolder.deleteButton.setOnClickListener(new DeleteStickerClickListener(this, position));
                itemHolder.shareButton.setOnClickListener(new SaveAndShareClickListener(this, position));
                itemHolder.downloadButton.setOnClickListener(new StickerSaveClickListener(this, position));
            }

        }

        @Override
        public int getItemViewType(int position) {

            // pack names are headers, files are sticker images
            return (items.get(position) instanceof String) ? 3 : itemViewType;

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A common base type lets one adapter handle both kinds of holder; onBindViewHolder casts
         * to the subclass that matches the view type.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public StickerViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the sticker image, its three action icons, and the square layout that takes taps
         * on the sticker itself.
         */
        public class ImageViewHolder extends StickerViewHolder {

            ImageView imageView, deleteButton, shareButton, downloadButton;
            SquareLayout stickerLayout;

            public ImageViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imgData);
                deleteButton = view.findViewById(R.id.imgDelete);
                shareButton = view.findViewById(R.id.imgShare);
                downloadButton = view.findViewById(R.id.imgDownload);
                stickerLayout = view.findViewById(R.id.squareClickableLayout);
            }
        }

        public class HeaderViewHolder extends StickerViewHolder {

            TextView titleView;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.txtHeader);
            }

        }

    }
}

/*
 * Shows a three-column grid of status-text categories fetched by a Volley POST and hands a picked
 * text back to the screen that started it. onCreate sets up the toolbar and views, then starts the
 * request; its response and error are handled by separate listener classes that receive this
 * activity. The inner adapter renders the shared categories list. Pull-to-refresh clears that list
 * and fetches again. The screen ends with result code 2, either on back with an empty MESSAGE or
 * on resume when AppConstants.pickedText holds a text.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.support.AdConfig;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import feed.StatusCategory;

public class TextStatusCategory extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    StatusCategoryAdapter adapter;
    /**
     * The adapter keeps this same list object, so changing it here and calling
     * notifyDataSetChanged is how the grid is updated.
     */
    ArrayList<StatusCategory> categories = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Found in onCreate only after initViews, yet fetchCategories uses it, so any fetch must come
     * after that lookup.
     */
    RelativeLayout loaderLayout;
    Button refreshButton;
    RelativeLayout noNetworkLayout;
    private GridLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created lazily on the first fetch that gets past the connection check, and stopped in
     * onDestroy.
     */
    RequestQueue requestQueue;

    /**
     * Binds each category to a card showing its title and a thumbnail loaded with Glide from a
     * base URL plus the category's image path.
     */
    public class StatusCategoryAdapter extends RecyclerView.Adapter<StatusCategoryAdapter.StatusCategoryViewHolder> {
        private ArrayList<StatusCategory> items;
        private Context context;
        Activity activity;


        public class StatusCategoryViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            CardView card;
            ImageView image;

            public StatusCategoryViewHolder(View view) {
                super(view);
                this.title = view.findViewById(R.id.txtCattitle);
                this.card = view.findViewById(R.id.LLblncinfo);
                this.image = view.findViewById(R.id.imgcat);
                // A MARQUEE title scrolls only while selected, and single line keeps a long title
                // on one row so it scrolls instead of wrapping.
                this.title.setSelected(true);
                this.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                this.title.setSingleLine(true);
            }
        }

        public StatusCategoryAdapter(Context _context, ArrayList<StatusCategory> items) {
            this.items = items;
            this.context = _context;
            // The cast requires an Activity context, which initViews supplies by passing this.
            this.activity = (Activity) _context;
        }

        @Override
        public StatusCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StatusCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_category, parent, false));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(final StatusCategoryViewHolder holder, int position) {
            final String FS = "https://content.example/sticker/";
            final StatusCategory categoryItem = items.get(position);
            holder.title.setText(categoryItem.getTitle());
            // Spaces in the image path become %20 so the URL stays valid; for example "love
            // quotes.png" loads as the base plus "love%20quotes.png".
            RequestBuilder<Drawable> glideRequest = Glide.with(context).load(FS + categoryItem.getImage().replaceAll(" ", "%20"));
            // The same placeholder shows while the image loads and if it fails.
            glideRequest.placeholder(R.drawable.ic_thumb_placeholder);
            glideRequest.error(R.drawable.ic_thumb_placeholder);
            glideRequest.into(holder.image);
            // A new listener is made on every bind so it carries the category at this position,
            // not one from a recycled row.
            holder.card.setOnClickListener(new CategoryItemClickListener(this, categoryItem));
        }
    }

    // Light status bar with dark icons on Marshmallow and newer
    public static void makeStatusBarLight(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // OR keeps flags already set.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Wires the swipe layout, grid and refresh button; it runs before loaderLayout is found and
     * before the first fetch.
     */
    private void initViews() {
        this.swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = findViewById(R.id.category_recycler_view);
        this.noNetworkLayout = findViewById(R.id.relNoNetworkError);
        this.refreshButton = findViewById(R.id.btnRefresh);
        this.adapter = new StatusCategoryAdapter(this, this.categories);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        // Posted to the view's queue, so CategoryRefreshStopper runs later on the UI thread rather
        // than during this setup.
        this.swipeRefreshLayout.post(new CategoryRefreshStopper(this));
        this.layoutManager = new GridLayoutManager(this, 3);
        // The grid asks CategorySpanSizeLookup how many of the three columns each position takes.
        this.layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Only shows the offline layout; onRefresh and fetchCategories are what hide it again.
        if (!isNetworkAvailable()) {
            this.noNetworkLayout.setVisibility(View.VISIBLE);
        }
        this.refreshButton.setOnClickListener(new CategoryNetworkClickListener(this));
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("Sticker Maker");
        ab.setDisplayHomeAsUpEnabled(true);
        // The up arrow goes through TextStatusCancelListener, not through the back-key branch of
        // onKeyDown.
        toolbar.setNavigationOnClickListener(new TextStatusCancelListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // This replaces all flags, so it must come before makeStatusBarLight ORs its flag on
            // top.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            makeStatusBarLight(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Without this flag the status bar color is ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onRefresh() {
        // Clearing first empties the grid and makes fetchCategories see size 0, so the full-screen
        // loader appears while the new list loads.
        this.categories.clear();
        this.adapter.notifyDataSetChanged();
        fetchCategories();
        // The swipe spinner stops at once; loading is shown by the loader layout instead.
        this.swipeRefreshLayout.setRefreshing(false);
        // Recomputed after the fetch call, so the offline layout matches the current connection
        // state.
        this.noNetworkLayout.setVisibility(isNetworkAvailable() ? View.GONE : View.VISIBLE);
    }

    public void loadAds(TextView messageAds, AdView mAdView, Context context) {
        // A banner is requested only when AdConfig reports a connection and featureOneUnlocked is
        // false; otherwise both the message view and the ad view are hidden.
        if (AdConfig.getInstance().isConnected(context) && !AdsManager.featureOneUnlocked) {
            Bundle extras = new Bundle();
            // AdMob network extras cap ad content at the T rating, and the test device id comes
            // from a string resource.
            extras.putString("max_ad_content_rating", "T");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            mAdView.loadAd(builder.build());
            mAdView.setAdListener(new CategoryAdListener(this, messageAds, mAdView));
            return;
        }
        messageAds.setVisibility(View.GONE);
        mAdView.setVisibility(View.GONE);
    }

    /**
     * Reads ConnectivityManager directly, while fetchCategories and loadAds use AdConfig's check,
     * so the two can differ.
     */
    public boolean isNetworkAvailable() {
        // null means no active network.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Returns without a request when offline, leaving the current list and layouts as they are.
     */
    public void fetchCategories() {
        if (!AdConfig.getInstance().isConnected(this)) {
            return;
        }
        Request<String> stringrequest;
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this);
        }
        // The loader covers the screen only when there is nothing to show; a fetch over an
        // existing list keeps it visible.
        if (this.categories.size() == 0) {
            this.loaderLayout.setVisibility(View.VISIBLE);
            this.noNetworkLayout.setVisibility(View.GONE);
        }
        // A POST built by CategoryRequest, which receives this activity along with the response
        // and error listeners.
        stringrequest = new CategoryRequest(this, Request.Method.POST, "https://content.example/stickerv2/api/api_old.php", new CategoryResponseListener(this), new CategoryErrorListener(this));
        // Starts with a 30 s timeout and allows one retry; Volley grows the timeout by the 1.0
        // multiplier, so the retry waits 60 s before the error listener runs.
        stringrequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        this.requestQueue.add(stringrequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the toolbar and views come first, loaderLayout must be found before
        // fetchCategories can show it, and ads load last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status_category);
        setupToolbar();
        initViews();
        this.loaderLayout = findViewById(R.id.rel_screen_loder);
        fetchCategories();
        loadAds(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);
        AdsManager.showInterstitial(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("MESSAGE", "");
            // Result code 2 with an empty MESSAGE; TextStickerActivity ignores an empty message,
            // so backing out leaves its text unchanged.
            setResult(2, returnIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screen's one request queue; its threads end with the screen.
        if (this.requestQueue != null) {
            // stop ends the queue's dispatcher threads; pending requests are not delivered after
            // this.
            this.requestQueue.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A text picked elsewhere is returned as soon as this screen comes back; the caller clears
        // pickedText.
        if (!AppConstants.pickedText.equals("")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("MESSAGE", AppConstants.pickedText);
            setResult(2, returnIntent);
            // finish here also runs when the screen is resumed after being opened while pickedText
            // is already set.
            finish();
        }
    }
}

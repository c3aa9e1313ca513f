/*
 * Shows one category of status quotes in a single-column list with pull-to-refresh, a banner ad
 * and an interstitial; the quotes are fetched from a backend page by page with Volley. onCreate
 * reads the category id and name from the intent extras, then initViews starts the first fetch and
 * wires the list, swipe layout, retry button and pagination scroll listener. loadStatuses is the
 * single fetch entry: it shows the full-screen loader on an empty list or appends a null footer
 * row, then queues a POST. The items list is shared by the activity and StatusAdapter.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.solronex.sticker.support.AdConfig;

import java.util.ArrayList;

import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import feed.StatusQuote;
import com.android.volley.RequestQueue;

public class StatusViewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefresh;
    private GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    String categoryName;
    String catId;
    StatusAdapter adapter;
    RelativeLayout loaderLayout, noNetworkLayout;
    Button refreshButton;
    ArrayList<Object> items = new ArrayList<>();

    /**
     * page starts at 1 and onRefresh resets it to 1; loadStatuses sends whatever page number it is
     * given.
     */
    int totalRecords = 0, page = 1,pageSize = 0;
    int pageOffset = 0;
    /**
     * Set true each time loadStatuses queues a request.
     */
    Boolean loading = false;
    /**
     * Created lazily by the first loadStatuses call and stopped in onDestroy.
     */
    RequestQueue queue;

    /**
     * From Android 6.0 (M), ORs the light-status-bar flag into the view's current flags, so dark
     * icons show on the white status bar; on older versions it does nothing.
     */
    public static void applyLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_view);

        setupToolbar();

        // initialize
        if (getIntent().getExtras() != null) {
            // The id is read only when the extra is present; otherwise catId stays null.
            if (getIntent().getExtras().containsKey("catid")) {
                catId = getIntent().getExtras().getString("catid");
            }
        }

        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (getIntent().getExtras() != null){
            if (getIntent().getExtras().containsKey("categoryname"))
                categoryName = getIntent().getExtras().getString("categoryname");
        }

        // Concatenating with "" turns a missing categoryName into the text "null" instead of
        // throwing.
        actionBar.setTitle(""+categoryName);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new StatusViewCloseListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // setSystemUiVisibility replaces all flags, so applyLightStatusBar has to run after
            // it; in the other order the light-status flag would be wiped.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            applyLightStatusBar(toolbar, this);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    private void initViews() {
        loaderLayout = findViewById(R.id.rel_screen_loder);
        noNetworkLayout = findViewById(R.id.relNoNetworkError);
        // Runs before swipeRefresh, recyclerView and the adapter are assigned; this works only
        // while items is empty, because then loadStatuses touches just the loader and no-network
        // layouts.
        loadStatuses(page);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.cat_data_recycler_view);

        recyclerView.setHasFixedSize(false);

        adapter = new StatusAdapter(this, items);

        refreshButton = findViewById(R.id.btnRefresh);

        swipeRefresh.setOnRefreshListener(this);
        // Posting defers StatusViewRefreshTask until a later pass of the main thread's message
        // queue, after onCreate has returned.
        swipeRefresh.post(new StatusViewRefreshTask(this));

        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new StatusPaginationListener(this, layoutManager));

        // Only the layout is shown here; loadStatuses has already returned early if AdConfig
        // reported no connection.
        if (!isNetworkAvailable())
            noNetworkLayout.setVisibility(View.VISIBLE);

        refreshButton.setOnClickListener(new StatusRetryClickListener(this));

        TextView admessage = findViewById(R.id.txtMessageAds);
        AdView adView = findViewById(R.id.adView);
        loadAds(admessage, adView, this);

        AdsManager.showInterstitial(this, false);
    }

    @Override
    public void onRefresh() {
        // Clearing items first sends loadStatuses down the empty-list path, which shows the
        // full-screen loader instead of a footer row. The swipe spinner is stopped at once, not
        // when the response arrives.
        items.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        loadStatuses(page);
        swipeRefresh.setRefreshing(false);
        if (!isNetworkAvailable())
            noNetworkLayout.setVisibility(View.VISIBLE);
        else
            noNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * Returns with no effect when AdConfig reports no connection. On an empty list it shows the
     * loader and hides the no-network layout; otherwise it posts StatusRefreshRunnable to the list
     * and adds a footer.
     */
    public void loadStatuses(int page) {

        if (!AdConfig.getInstance().isConnected(this)) {
            return;
        }

        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }

        if(items.size() == 0) {
            loaderLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        }
        else {
           recyclerView.post(new StatusRefreshRunnable(this));
        }

        // Append a null item so the adapter shows the loading footer
        if (items.size() > 0 && items.get(items.size() - 1) != null) {
            // The last-element check keeps a single footer. Example: [q1, q2] becomes [q1, q2,
            // null], and a second call while null is last adds nothing.
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
        }

        loading = true;

        // The page number travels with the request, and both listeners get this activity as their
        // target.
        Request<String> jsonReq = new StatusQuotesRequest(this,
                Request.Method.POST,
                "https://app-backend.example/v2/api/api_old.php",
                new StatusResponseListener(this),
                new StatusErrorListener(this),
                page);

        // 30 000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry also waits up
        // to 30 s: about a minute at most per page.
        jsonReq.setRetryPolicy((new DefaultRetryPolicy(30000, 1, 1.0f)));
        queue.add(jsonReq);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screen's one request queue; its threads end with the screen.
        if (queue != null) {
            queue.stop();
        }
    }

    public void loadAds(TextView admessage, AdView adView,  Context c) {
        // The banner and its message are hidden when offline or when feature one is unlocked.
        // PurchaseUpdateListener sets that flag for a verified premium purchase.
        if (!AdConfig.getInstance().isConnected(c) || AdsManager.featureOneUnlocked) {
            admessage.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            return;
        }

        Bundle extras = new Bundle();
        // AdMob network extra that caps ad content at the T (teen) rating.
        extras.putString("max_ad_content_rating", "T");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(c.getResources().getString(R.string.admob_test_id));
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        // The listener is attached right after loadAd and gets both views so it can change their
        // visibility.
        adView.setAdListener(new AdLoadListener(this, admessage, adView));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Any active network counts, even one without internet access; only a null network info
        // means none.
        return connMgr.getActiveNetworkInfo() != null;
    }

    /**
     * Holds the activity's own items list by reference, so the activity's add, clear and notify
     * calls decide what it shows.
     */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusBaseHolder>{

        private final int TYPE_ITEM = 0;
        private final int TYPE_PROGRESS = 1;
        private Context context;
        private ArrayList<Object> items;
        Activity activity;

        public StatusAdapter(Context context, ArrayList<Object> items) {
            this.context = context;
            this.items = items;
            activity = (Activity) context;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull StatusAdapter.StatusBaseHolder holder, int i) {
            if (holder.getItemViewType() == TYPE_ITEM) {

                StatusQuote model = (StatusQuote) items.get(i);
                StatusItemHolder statusHolder = (StatusItemHolder) holder;

                // Line breaks are removed, so "a\r\nb" shows as "ab"; the same flattened text goes
                // to the click listener.
                String status = model.getText().replace("\r", "").replace("\n", "");

                statusHolder.statusText.setText(status);

                // Single-character numbers are zero-padded: "7" becomes "07", while "12" stays
                // "12".
                if(model.getNumber().length() == 1)
                    statusHolder.numberText.setText("0"+model.getNumber());
                else
                    statusHolder.numberText.setText(model.getNumber());

                statusHolder.cardView.setOnClickListener(new StickerSelectListener(this, status));
            }
            holder.getItemViewType();
        }

        @Override
        public int getItemViewType(int position) {
            // Anything that is not a StatusQuote, including the null footer, is drawn as a
            // progress row.
            return (items.get(position) instanceof StatusQuote) ? TYPE_ITEM : TYPE_PROGRESS;
        }

        @NonNull
        @Override
        public StatusAdapter.StatusBaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case TYPE_ITEM:
                    View statusView = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.item_status_list
                            , viewGroup, false);
                    return new StatusItemHolder(statusView);

                case TYPE_PROGRESS:
                    View progressView = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.bottom_screen_progress
                            , viewGroup, false);
                    return new StatusProgressHolder(progressView);
            }

            // getItemViewType yields only TYPE_ITEM or TYPE_PROGRESS, so this return is not
            // reached for the adapter's own types.
            return null;
        }

        public class StatusBaseHolder extends RecyclerView.ViewHolder {

            public StatusBaseHolder(View itemView) {
                super(itemView);
            }
        }

        public class StatusProgressHolder extends StatusBaseHolder {
            public ProgressBar progressBar;

            public StatusProgressHolder(View v) {
                super(v);
                progressBar = v.findViewById(R.id.progressBar);
            }
        }

        public class StatusItemHolder extends StatusBaseHolder {
            TextView statusText;
            TextView numberText;
            CardView cardView;

            public StatusItemHolder(View itemView) {
                super(itemView);

                this.numberText = itemView.findViewById(R.id.txtNumber);
                this.statusText = itemView.findViewById(R.id.txtStatus);
                this.cardView = itemView.findViewById(R.id.card_view);
            }
        }
    }
}

/*
 * Shows a two-column sticker feed fetched page by page with POST requests to one API endpoint, a
 * tag cloud from the same endpoint, and, through loadDownloadedFiles, a grid of files already
 * saved in the image directory. onCreate opens the drawer and starts the tag request, then
 * initViews wires the listeners and requests the first feed page. The responses are handled by
 * separate listener objects that are built with this activity. feedItems is shared by reference
 * with FeedAdapter and may end in a null that is drawn as the loading row. Both requests go
 * through one lazily created Volley queue, which onDestroy stops.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.support.AdConfig;
import com.solronex.sticker.helpers.SquareLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import feed.FileComparator;
import feed.FeedItem;
import feed.StickerFile;
import feed.TagItem;

/**
 * Implements OnRefreshListener itself, so initViews can register this activity directly with
 * swipeRefreshLayout.
 */
public class TagandDownloadActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Toolbar toolbar;
    ActionBar actionBar;
    File storageDir;
    private String[] filePaths;
    private String[] fileNames;
    private File[] files;

    RelativeLayout screenLoaderLayout;
    RelativeLayout mainLayout;
    TextView titleView;
    TextView subtitleView;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView tagRecyclerView;
    RecyclerView internalRecyclerView;

    RelativeLayout noNetworkLayout;
    RelativeLayout bottomLoaderLayout;

    /**
     * Created in initViews, so loadDownloadedFiles, which clears it first, must not run before
     * initViews.
     */
    ArrayList<StickerFile> downloadedFiles;
    /**
     * Passed to the TagFlowAdapter built in setupTagFlow. loadTags shows the bottom loader only
     * while this list is empty.
     */
    ArrayList<TagItem> tagList = new ArrayList<>();
    /**
     * Holds FeedItem entries, native ad objects and null; null is the trailing progress row, since
     * getItemViewType maps anything that is neither a FeedItem nor an ad to PROGRESS_TYPE.
     */
    ArrayList<Object> feedItems = new ArrayList<>();

    DownloadedFileAdapter downloadAdapter;
    FeedAdapter feedAdapter;
    GridLayoutManager gridLayoutManager;

    TagFlowLayout tagFlowLayout;

    /**
     * Starts at 1, and onRefresh() puts it back to 1 before reloading.
     */
    int totalCount = 0;
    int page = 1;

    int perPage = 0;
    /**
     * loadFeedPage sets this to true each time it queues a feed request.
     */
    Boolean isLoading = false;
    /**
     * Sort order sent with every feed request; initViews and onRefresh both pass the current value
     * to loadFeedPage.
     */
    String sortOrder = "RAND";
    String searchTag = "";

    AppBarLayout appBarLayout;
    FloatingActionButton goToTopButton;
    Button refreshButton;


    private RadioGroup filterRadioGroup;
    BottomSheetBehavior bottomSheetBehavior;
    CoordinatorLayout coordinatorLayout;
    View overlayView;
    RadioButton noRadioButton;
    /**
     * Created by whichever of loadTags or loadFeedPage runs first, and then reused by both.
     * onDestroy stops it.
     */
    RequestQueue requestQueue;

    /**
     * From API 23 on, this adds the light-status-bar flag to the view's existing flags, so the
     * icons turn dark on the white bar. On older versions it does nothing.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }


    /**
     * Copies the response body into file in 1 KB chunks. Errors are only printed; a failed copy
     * deletes the file, so the caller sees a failure as a missing file.
     */
    private static void download(String s, File file) {
        try {
            URL url = new URL(s);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(true);
            c.connect();

            // The output file is opened before getInputStream runs, and try-with-resources closes
            // both streams before the finally block disconnects.
            try (FileOutputStream fos = new FileOutputStream(new File(String.valueOf(file)));
                 InputStream is = c.getInputStream()) {
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len1);
                }
            } finally {
                c.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
            // An IOException from getInputStream, for example on an HTTP error status, comes after
            // the output file was already created. This delete removes that empty file too.
            file.delete();
        }

    }

    /**
     * Must run after setContentView, since every view is looked up here. It builds the feed grid,
     * registers the listeners, and requests the first page when a network is present.
     */
    private void initViews() {
        screenLoaderLayout = findViewById(R.id.rel_screen_loder);
        mainLayout = findViewById(R.id.RRmain);
        titleView = findViewById(R.id.txtone);
        subtitleView = findViewById(R.id.txttwo);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        tagRecyclerView = findViewById(R.id.tag_data_recycler_view);
        tagRecyclerView.setNestedScrollingEnabled(false);

        // The subtitle fades from 0 to 1 alpha over 800 ms, then reverses, repeating forever, so
        // it pulses while the screen is shown.
        Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(800);
        animation1.setStartOffset(20);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(Animation.INFINITE);
        subtitleView.startAnimation(animation1);

        internalRecyclerView = findViewById(R.id.tag_data_recycler_view_internal);
        // The adapter holds the same feedItems list, so later adds and clears in this activity
        // show up once the matching notify call is made.
        feedAdapter = new FeedAdapter(this, feedItems);

        noNetworkLayout = findViewById(R.id.relNoNetworkError);
        refreshButton = findViewById(R.id.btnRefresh);

        // Must exist before loadDownloadedFiles runs, because that method clears it without a null
        // check.
        downloadedFiles = new ArrayList<>();

        mainLayout.setOnClickListener(new TagDrawerCloseClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting delays TagRefreshRunnable until the swipe layout's message queue runs it, after
        // this method returns.
        swipeRefreshLayout.post(new TagRefreshRunnable(this));
        filterRadioGroup = findViewById(R.id.filterradioGroup);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        overlayView = findViewById(R.id.view);
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        // The filter sheet starts collapsed, with radioNO as the checked option.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        noRadioButton = findViewById(R.id.radioNO);
        noRadioButton.setChecked(true);
        goToTopButton = findViewById(R.id.fabGoToTop);
        goToTopButton.setVisibility(View.GONE);
        gridLayoutManager = new GridLayoutManager(TagandDownloadActivity.this, 2);
        gridLayoutManager.setSpanSizeLookup(new TagSpanSizeLookup(this));
        bottomSheetBehavior.addBottomSheetCallback(new TagSheetCallback(this));
        TagSmoothScroller smoothScroller = new TagSmoothScroller(this, this);
        goToTopButton.setOnClickListener(new GoToTopClickListener(this, smoothScroller));
        tagRecyclerView.setLayoutManager(gridLayoutManager);
        tagRecyclerView.setAdapter(feedAdapter);
        // The scroll listener keeps its own reference to this manager. loadDownloadedFiles later
        // points the gridLayoutManager field at a new manager for the other list, and the listener
        // is unaffected.
        tagRecyclerView.setOnScrollListener(new TagScrollListener(this, gridLayoutManager));
        overlayView.setOnClickListener(new CollapseClickListener(this));
        filterRadioGroup.setOnCheckedChangeListener(new SortOrderListener(this));

        // With no active network, no request is made and the error layout is shown. The refresh
        // button below is wired in both cases.
        if (isNetworkAvailable()) {
            loadFeedPage(page, sortOrder);
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
        refreshButton.setOnClickListener(new NetworkRetryListener(this));

    }

    /**
     * Rebuilds downloadedFiles from the image directory, then installs a fresh adapter and a
     * two-column manager on internalRecyclerView each time it is called.
     */
    final void loadDownloadedFiles() {

        downloadedFiles.clear();

        // When storage is not mounted, storageDir keeps whatever value it had before. That is null
        // on the first call, so nothing is listed.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            storageDir = new File(AppConstants.imageDirectory);
            storageDir.mkdirs();
        }

        // The isDirectory check guards listFiles, which returns null for a path that is not a
        // directory.
        if (storageDir != null && storageDir.isDirectory()) {
            files = storageDir.listFiles();
            // Files are ordered by FileComparator.comparator before the parallel arrays and list
            // are filled, so index i matches in files, filePaths, fileNames and downloadedFiles.
            Arrays.sort(files, FileComparator.comparator);

            filePaths = new String[files.length];
            fileNames = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                filePaths[i] = files[i].getAbsolutePath();
                fileNames[i] = files[i].getName();

                StickerFile stickerFile = new StickerFile(files[i].getAbsolutePath(), files[i].getName());

                downloadedFiles.add(stickerFile);
            }
        }
        // This is also reached when storage is missing, because the list was cleared above and
        // nothing was added.
        if (downloadedFiles.isEmpty()) {
            Toast.makeText(this, "There is no any downloaded file.", Toast.LENGTH_SHORT).show();
        }

        downloadAdapter = new DownloadedFileAdapter(this, downloadedFiles);
        // Replaces the gridLayoutManager field. From here on, the field refers to the
        // downloaded-files grid and not the feed grid.
        gridLayoutManager = new GridLayoutManager(TagandDownloadActivity.this, 2);
        gridLayoutManager.setSpanSizeLookup(new TagDownloadSpanSizeLookup(this));
        internalRecyclerView.setLayoutManager(gridLayoutManager);
        internalRecyclerView.setItemAnimator(new DefaultItemAnimator());
        internalRecyclerView.setAdapter(downloadAdapter);

    }

    /**
     * A full rebind for when feedItems has been changed outside the adapter.
     */
    final void refreshFeedAdapter() {
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Each call builds a new TagFlowAdapter over tagList and sets TagItemClickListener for taps.
     * tagList should be filled before this is called.
     */
    final void setupTagFlow() {
        LayoutInflater layoutInflater = LayoutInflater.from(TagandDownloadActivity.this);
        tagFlowLayout = findViewById(R.id.id_flowlayout);
        TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(this, tagList, layoutInflater);
        tagFlowLayout.setAdapter(tagFlowAdapter);
        tagFlowLayout.setOnTagClickListener(new TagItemClickListener(this));


    }

    // Pull-to-refresh: reloads the feed from the first page.
    @Override
    public void onRefresh() {
        // Clearing first makes loadFeedPage see an empty list. It then shows the full-screen
        // loader instead of appending a progress row to old items.
        feedItems.clear();
        page = 1;
        feedAdapter.notifyDataSetChanged();
        loadFeedPage(page, sortOrder);

        // The swipe spinner is hidden at once, because the full-screen loader from loadFeedPage
        // shows progress instead.
        swipeRefreshLayout.setRefreshing(false);
        // This network check runs after the request was queued, so the error layout reflects the
        // state at that moment.
        if (isNetworkAvailable()) {
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns at once when AdConfig reports no connection. Otherwise it shows the loading
     * indicator that fits the list state and queues a StickerListRequest for pageNumber and order.
     */
    public void loadFeedPage(int pageNumber, String order) {

        // Whether to proceed further or not
        if (!AdConfig.getInstance().isConnected(this)) return;

        String url = "https://app.example/stickerv2/api/api_old.php";
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(TagandDownloadActivity.this);
        }
        StickerListRequest stickerListRequest;

        // On an empty list, the full-screen loader covers the grid. For a later page,
        // TagDownloadScrollRunnable is posted to the recycler view instead.
        if (feedItems.size() == 0) {
            screenLoaderLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            tagRecyclerView.post(new TagDownloadScrollRunnable(this));
        }
        // A null is appended only when the last item is not already null, so repeated calls add
        // one loading row. For example, [A, B] becomes [A, B, null], and a second call leaves it
        // unchanged.
        if (feedItems.size() > 0) {
            if (feedItems.get(feedItems.size() - 1) != null) {
                feedItems.add(null);
                feedAdapter.notifyItemInserted(feedItems.size() - 1);
            }
        }
        isLoading = true;
        stickerListRequest = new StickerListRequest(TagandDownloadActivity.this, Request.Method.POST, url, new TagDownloadResponseListener(this), new TagDownloadStateErrorListener(this), pageNumber, order);

        // Volley's DefaultRetryPolicy gives the first attempt 30 s and allows one retry. The
        // retry's timeout grows by timeout × multiplier, so it gets 30000 + 30000 × 1.0 = 60000
        // ms.
        stickerListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        requestQueue.add(stickerListRequest);
    }

    /**
     * Hides both ad views and returns when AdConfig reports no connection or
     * AdsManager.featureOneUnlocked is set. Otherwise it loads a banner into adView.
     */
    public void loadAd(final TextView adTextView, AdView adView, final Context context) {

        // Whether to proceed further or not
        if (!AdConfig.getInstance().isConnected(context) || AdsManager.featureOneUnlocked) {
            adTextView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            return;
        }

        Bundle extras = new Bundle();
        // Passed to the AdMob adapter as a network extra, limiting served ads to the "T" content
        // rating.
        extras.putString("max_ad_content_rating", "T");

        // Init Ad Request with given extras
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Requests from the device whose id is stored in admob_test_id are treated by AdMob as
        // test requests.
        adRequestBuilder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        adView.loadAd(adRequestBuilder.build());

        // TagDownloadAdListener gets both views, so it can change their visibility when load
        // events arrive.
        adView.setAdListener(new TagDownloadAdListener(this, adTextView, adView));
    }

    /**
     * True whenever the system reports an active network, whatever that network's connection
     * state.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    public void loadTags() {

        if (!AdConfig.getInstance().isConnected(this)) return;

        // taglist
        String url = "https://app.example/stickerv2/api/api_old.php";
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(TagandDownloadActivity.this);
        }
        TagListRequest tagListRequest;

        // The bottom loader appears only for the first tag load. onCreate must assign
        // bottomLoaderLayout before calling this.
        if (tagList.size() == 0) {
            bottomLoaderLayout.setVisibility(View.VISIBLE);
        }

        tagListRequest = new TagListRequest(TagandDownloadActivity.this, Request.Method.POST, url, new TagDownloadSuccessListener(this), new TagDownloadOfflineListener(this));
        tagListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        requestQueue.add(tagListRequest);
    }

    /**
     * An open drawer is closed first, so one back press never both closes the drawer and leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tagand_download);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Makes sure the image directory exists before any download or listing uses it.
        File dir = new File(AppConstants.imageDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The drawer starts open, so the tag list is visible on launch.
        drawer.openDrawer(GravityCompat.START);
        // This lookup must come before loadTags, which shows this layout while the tag list is
        // empty.
        bottomLoaderLayout = findViewById(R.id.rel_screen_loder1);
        loadTags();
        appBarLayout = findViewById(R.id.appbar_layout);
        // Runs after loadTags, so initViews' feed request reuses the queue that loadTags created.
        initViews();

        // On API 26 and up, the bars are light with dark icons. On API 21 to 25, the status bar
        // gets colorPrimaryDark instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }
        // Non-null here because setSupportActionBar was called with the toolbar in this method.
        actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));

        AdsManager.showInterstitial(this, false);
        loadAd(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screen's one request queue; its threads end with the screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.sort, menu);
        // mutate() gives this icon its own drawable state, so the color filter does not tint other
        // users of the same drawable. The sort menu must have an icon on item 0.
        final Drawable upArrow = menu.getItem(0).getIcon();
        upArrow.mutate();
        upArrow.setColorFilter(getResources().getColor(R.color.menuicon), PorterDuff.Mode.SRC_IN);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled entirely here and never reaches super.onKeyDown. Each press hides the
        // overlay, then closes the drawer, collapses an expanded sheet, or otherwise leaves the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            overlayView.setVisibility(View.GONE);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                Intent intent = new Intent();
                intent.putExtra("imgname", "");
                // Result code 3 is also used by DownloadStickerTask. Here, an empty imgname tells
                // the caller that no sticker was chosen.
                setResult(3, intent);
                finish();
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The filter item expands the sheet behind a visible overlay. The overlay's
            // CollapseClickListener, set in initViews, handles taps outside the sheet.
            case R.id.action_filter:
                overlayView.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Grid adapter over local sticker files. It reads the activity's downloadedFiles list by
     * reference and binds each file by its path.
     */
    public class DownloadedFileAdapter extends RecyclerView.Adapter<DownloadedFileAdapter.FileViewHolder> {
        List<String> labels;
        ArrayList<StickerFile> files;
        private Context context;
        Activity activity;

        public DownloadedFileAdapter(Context context, ArrayList<StickerFile> files) {
            this.context = context;
            this.files = files;
            activity = (Activity) context;
            labels = new ArrayList<String>();
        }

        @Override

        public int getItemCount() {
            return files.size();
        }

        @Override
        public void onBindViewHolder(FileViewHolder fileViewHolder, int position) {
            // Glide loads straight from the local file path, shows the placeholder while loading
            // and on error, and center-crops to the cell.
            RequestBuilder<Drawable> requestCreator = Glide.with(context).load(files.get(position).getPath());
            requestCreator.placeholder(R.drawable.ic_thumb_placeholder);
            requestCreator.error(R.drawable.ic_thumb_placeholder);
            requestCreator.centerCrop();
            requestCreator.into(fileViewHolder.imageView);
            // A new TagResultClickListener is bound with this adapter and the position of the row
            // being bound.
            fileViewHolder.clickableLayout.setOnClickListener(new TagResultClickListener(this, position));
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same item_sticker layout as the feed rows, so both lists have the same cell
            // structure.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
            return new FileViewHolder(itemView);
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            ImageView imageView;
            SquareLayout clickableLayout;

            public FileViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.txtCattitle);
                imageView = view.findViewById(R.id.imgcat);
                clickableLayout = view.findViewById(R.id.squareClickableLayout);
            }
        }
    }

    /**
     * Shows the mixed feedItems list, choosing the row type from each element's class: stickers,
     * native ads, or a null drawn as the progress row.
     */
    public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {


        /**
         * Ads use the literal 2 in getItemViewType, onBindViewHolder and onCreateViewHolder, so
         * any new type constant must avoid 0, 1 and 2.
         */
        private final int STICKER_TYPE = 0;
        private final int PROGRESS_TYPE = 1;
        private ArrayList<Object> items;
        private Context context;
        TagandDownloadActivity activity;

        public FeedAdapter(Context context, ArrayList<Object> items) {
            this.context = context;
            this.items = items;
            activity = (TagandDownloadActivity) context;
        }

        /**
         * Headline, body and call-to-action are set without null checks. Icon, star rating and
         * advertiser are hidden when absent, so a reused holder does not show a previous ad's
         * asset.
         */
        private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Optional assets are hidden when the ad does not provide them.
            NativeAd.Image icon = nativeAd.getIcon();

            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Registers the populated view with the native ad.
            adView.setNativeAd(nativeAd);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns the text after the last '/', for example "a/b/c.png" gives "c.png". A string
         * with no '/' is returned whole, and a null input gives "".
         */
        String getFileName(String str) {
            String filename = "";
            try {
                filename = str.substring(str.lastIndexOf('/') + 1);
            } catch (Exception ignored) {
            }
            return filename;
        }

        @Override
        public void onBindViewHolder(FeedViewHolder holder, final int position) {

            // Ad rows are cast to UnifiedNativeAd and filled through the asset views that
            // AdViewHolder registered.
            if (holder.getItemViewType() == 2) {
                populateAdView((UnifiedNativeAd) items.get(position), ((AdViewHolder) holder).getAdView());
            }

            if (holder.getItemViewType() == STICKER_TYPE) {

                FeedItem sticker = (FeedItem) items.get(position);
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                // Only spaces are escaped before the path goes into the query string. For example,
                // "dir/my cat.png" gives filename "my%20cat.png" and filepath "dir/".
                String urlString = sticker.getPath().replace(" ", "%20");


                // The thumbnail is fetched from the API's thumbload request, using the file name
                // and its parent path, not the full path directly.
                String newUrl = "https://app.example/stickerv2/api/api_old.php?req=thumbload&filename=" + getFileName(urlString) + "&filepath=" + getParentPath(urlString);

                RequestCreator requestCreator = Picasso.with(context).load(newUrl);
                requestCreator.placeholder(R.drawable.ic_thumb_placeholder);
                requestCreator.error(R.drawable.ic_thumb_placeholder);
                requestCreator.into(stickerViewHolder.thumbView);
                // TagDownloadClickListener gets the adapter and the bound FeedItem, so a tap acts
                // on that sticker.
                stickerViewHolder.clickableLayout.setOnClickListener(new TagDownloadClickListener(this, sticker));
            }

            // Progress rows need no binding; their layout already holds the spinner.
            if (holder.getItemViewType() == PROGRESS_TYPE) {

            }

        }

        // View type: 0 sticker, 1 progress, 2 native ad.
        @Override
        public int getItemViewType(int position) {
            Object object = items.get(position);
            if (object instanceof FeedItem) {
                return STICKER_TYPE;
            } else if (object instanceof UnifiedNativeAd) {
                return 2;
            }
            return PROGRESS_TYPE;
        }

        @Override
        public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Returns null for a type other than 0, 1 or 2; getItemViewType produces only those three.
            switch (viewType) {
                case STICKER_TYPE:
                    View stickerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
                    return new StickerViewHolder(stickerView);
                case PROGRESS_TYPE:
                    View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_screen_progress, parent, false);
                    return new ProgressViewHolder(progressView);
                case 2:
                    View unifiedNativeLayoutView = LayoutInflater.from(
                            parent.getContext()).inflate(R.layout.item_feed_tag_and_file_view_ads,
                            parent, false);

                    return new AdViewHolder(unifiedNativeLayoutView);
            }
            return null;
        }

        /**
         * Returns everything up to and including the last '/', for example "a/b/c.png" gives
         * "a/b/". With no '/', substring(0, 0) gives "", and a null input is caught and also gives
         * "".
         */
        String getParentPath(String str) {
            String filepath = "";
            try {
                filepath = str.substring(0, str.lastIndexOf('/') + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return filepath;
        }

        public class FeedViewHolder extends RecyclerView.ViewHolder {

            public FeedViewHolder(View view) {
                super(view);
            }


        }

        public class StickerViewHolder extends FeedViewHolder {
            TextView titleView;
            ImageView thumbView;
            SquareLayout clickableLayout;

            public StickerViewHolder(View view) {
                super(view);

                titleView = view.findViewById(R.id.txtCattitle);
                thumbView = view.findViewById(R.id.imgcat);
                clickableLayout = view.findViewById(R.id.squareClickableLayout);

            }
        }

        public class ProgressViewHolder extends FeedViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View v) {
                super(v);
                progressBar = v.findViewById(R.id.progressBar);
            }
        }

        public class AdViewHolder extends FeedViewHolder {

            private UnifiedNativeAdView adView;

            /**
             * Each asset view is registered once per holder. populateAdView can then fetch them
             * through the getters, so these ids must exist in item_feed_tag_and_file_view_ads.
             */
            public AdViewHolder(View view) {
                super(view);
                adView = view.findViewById(R.id.ad_view);

                // The media view is registered with the ad view but is not filled by
                // populateAdView.
                adView.setMediaView(adView.findViewById(R.id.ad_media));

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


    }

    /**
     * Downloads one sticker as <stickerId>.png into the image directory, then finishes the
     * activity with that id; a failed download is told and the screen stays.
     */
    class DownloadStickerTask extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;
        private String stickerId;
        private String fileName;

        DownloadStickerTask(String stickerId, String filename, String message) {
            this.stickerId = stickerId;
            this.fileName = filename;

            // The dialog is shown as soon as the task is constructed, before execute. It cannot be
            // cancelled by back or an outside tap, so it stays until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(TagandDownloadActivity.this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            File fs = new File(AppConstants.imageDirectory + "/" + stickerId + ".png");

            // An existing file counts as success without any network request, so a sticker
            // downloaded earlier is reused.
            if (!fs.exists()) {

                // stickerId and fileName are inserted into the query unescaped. The target path is
                // the same one checked above, so fs.exists() afterwards reflects this download.
                download("https://app.example/stickerv2/api/api_old.php?req=filedownload&sticker_id=" + stickerId + "&filename=" + fileName, new File(AppConstants.imageDirectory + "/" + stickerId + ".png"));
            }
            // null when the download failed and left no file.
            return fs.exists() ? "You are at PostExecut" : null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed before either outcome, so the failure toast and finish both
            // happen with it gone.
            progressDialog.dismiss();
            if (result == null) {
                Toast.makeText(TagandDownloadActivity.this, R.string.sticker_download_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Returns code 3 with imgname set to stickerId once the file is there.
            Intent intent = new Intent();
            intent.putExtra("imgname", stickerId);
            setResult(3, intent);
            finish();
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(values[0]);
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}

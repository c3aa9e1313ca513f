/*
 * Shows stickers matching a search tag passed in the "searchtag" extra, in a two-column grid that
 * loads page by page. onCreate starts loadStickers, which queues a Volley request;
 * TagSearchResponseListener fills items and the totals, and SearchScrollListener asks for later
 * pages, with loading shared between them to block overlapping requests. A null in items stands
 * for the progress row shown while a further page loads. Tapping a sticker can run
 * StickerDownloadTask, which caches the PNG, writes a 512×512 WebP copy and opens
 * AddToWAppActivity.
 */
package com.solronex.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.helpers.DebugLog;
import com.solronex.sticker.support.ConnectionDetector;
import com.solronex.sticker.helpers.SquareLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import feed.StickerItem;

public class UserSerachResultActivity extends AppCompatActivity {
    String searchTag = "";
    RecyclerView recyclerView;
    StickerAdapter adapter;

    /**
     * Holds StickerItem entries plus at most one trailing null for the progress row. The adapter
     * gets this same list, so changes here show after a notify call.
     */
    ArrayList<Object> items = new ArrayList<>();
    private GridLayoutManager layoutManager;
    RelativeLayout loadingLayout;
    RelativeLayout noRecordLayout;
    RelativeLayout noNetworkLayout;
    Button refreshButton;
    TextView messageView;
    /**
     * totalCount and recordLimit come from each successful response; currentPage counts from 1 and
     * is raised by the scroll listener or reset by retry.
     */
    int totalCount = 0;
    int currentPage = 1;
    int recordLimit = 0;
    /**
     * Set when a request is queued and cleared by the response listener. The scroll listener does
     * nothing while it is true.
     */
    Boolean loading = false;
    RequestQueue queue;

    /**
     * On API 23 and up, ORs the light-status-bar flag into the view's existing flags so the others
     * stay set, then paints the status bar white. Older versions are left unchanged.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Streams the URL body into the given path, which is treated as the target file itself, not a
     * folder. Errors are only printed, never thrown; a failed copy deletes the file.
     */
    private static void downloadFile(String fileUrl, File file) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            // String.valueOf(file) gives the file's path, so the stream opens the same target
            // file.
            try (FileOutputStream fileOutputStream = new FileOutputStream(new File(String.valueOf(file)));
                 InputStream inputStream = urlConnection.getInputStream()) {
                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                // Data is copied 1024 bytes at a time until read returns 0 or -1.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            } finally {
                urlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Queues one search request for the given page and tag. When offline it only shows the
     * no-network layout and returns, leaving loading false.
     */
    public void loadStickers(int pageNo, String selectedTag) {
        if (!ConnectionDetector.getInstance().isConnected(UserSerachResultActivity.this)) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The queue is made once and reused for every page; onDestroy stops it.
        if (queue == null) {
            queue = Volley.newRequestQueue(UserSerachResultActivity.this);
        }
        // An empty list means a first load, so the full-screen loader shows. With rows present,
        // the last row is refreshed instead.
        if (items.size() == 0) {
            loadingLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            recyclerView.post(new RemoveLoaderRunnable(this));
        }
        // A null is appended only if the last item is not already null, so repeated calls keep a
        // single progress row.
        if (items.size() > 0) {
            if (items.get(items.size() - 1) != null) {
                items.add(null);
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
        loading = true;
        // The tag and page number are handed to StickerByTagRequest; the two listeners handle the
        // result.
        Request<String> userRequest = new StickerByTagRequest(this, Request.Method.POST, "https://api.example/stickerv2/api/api.php",
                new TagSearchResponseListener(this), new UserSearchErrorListener(this), selectedTag, pageNo);
        // 30000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 30 seconds.
        userRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(userRequest);
    }

    /**
     * Requests a banner only when connected and featureOneUnlocked is false. The request adds the
     * test-device id and an AdMob extra limiting content rating to "T". Otherwise both the
     * placeholder text and the ad view are hidden.
     */
    public void loadAd(TextView advertisement, AdView adView, Context context) {
        if (ConnectionDetector.getInstance().isConnected(context) && !AdsManager.featureOneUnlocked) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            // The listener swaps the placeholder for the ad once it loads.
            adView.setAdListener(new UserSearchAdListener(UserSerachResultActivity.this, advertisement, adView));
        } else {
            advertisement.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_serach_result);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView advertisement = findViewById(R.id.txtMessageAds);
        final AdView adView = findViewById(R.id.adView);
        loadAd(advertisement, adView, UserSerachResultActivity.this);
        AdsManager.showInterstitial(UserSerachResultActivity.this, false);

        // The image directory is created up front because StickerDownloadTask writes its PNGs
        // there.
        File directory = new File(AppConstants.imageDirectory);
        if (!directory.exists())
            directory.mkdirs();

        // API 26 and up gets a navigation bar color and light bars. API 21–25 only colors the
        // status bar. Older versions keep the theme defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Without the extra, searchTag stays "" and that empty tag is what gets searched.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("searchtag")) {
            searchTag = getIntent().getExtras().getString("searchtag");
        }
        final ActionBar action = getSupportActionBar();
        // Concatenating with "" turns a null extra value into the text "null" rather than a null
        // title.
        String title = "" + searchTag;
        action.setTitle(title);
        action.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FinishClickListener(UserSerachResultActivity.this));
        loadingLayout = findViewById(R.id.rel_screen_loder);
        noRecordLayout = findViewById(R.id.relnorecord);
        noNetworkLayout = findViewById(R.id.relNoNetworkError);
        refreshButton = findViewById(R.id.btnRefresh);
        messageView = findViewById(R.id.txtMessage);
        messageView.setText("No any record for your search keyword");
        // The first call runs before recyclerView and adapter are assigned. The list is still
        // empty, so it only uses the layouts found above, and none of them may be looked up later.
        loadStickers(currentPage, searchTag);

        recyclerView = findViewById(R.id.recycler_view);
        adapter = new StickerAdapter(UserSerachResultActivity.this, items);
        // Two spans per row; the span lookup decides which items fill the whole width.
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new UserResultSpanSizeLookup(UserSerachResultActivity.this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshButton.setOnClickListener(new RetryClickListener(this));


        // The listener pages through results using the same layout manager the grid uses.
        recyclerView.setOnScrollListener(new SearchScrollListener(this, layoutManager));


    }

    @Override
    protected void onDestroy() {
        // onDestroy stops the queue so its threads end with the screen.
        super.onDestroy();
        // The screen's one request queue; its threads end with the screen.
        if (queue != null) {
            queue.stop();
        }
    }

    /**
     * Binds items to two row types: type 0 for a StickerItem and type 1 for the null progress row.
     * The view type comes only from whether the entry is null.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.BaseViewHolder> {
        UserSerachResultActivity activity;
        private final int stickerViewType = 0;
        private final int progressViewType = 1;
        private Context context;
        private ArrayList<Object> items;

        public StickerAdapter(Context context, ArrayList<Object> items) {
            this.context = context;
            this.items = items;
            this.activity = (UserSerachResultActivity) context;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
            // Only sticker rows are bound; the progress row needs no data.
            if (baseViewHolder.getItemViewType() == 0) {
                StickerItem stickerItem = (StickerItem) items.get(i);
                StickerViewHolder viewHolderStickers = (StickerViewHolder) baseViewHolder;
                // Spaces in the path become %20 before it is joined to the API base, so "my
                // cat.png" is loaded as "my%20cat.png". The same placeholder shows while loading
                // and on error.
                String temp = (stickerItem.getPath()).replace(" ", "%20");
                RequestBuilder<Drawable> request = Glide.with(context).load("https://api.example/stickerv2//" + temp);
                request.placeholder(R.drawable.ic_thumb_placeholder);
                request.error(R.drawable.ic_thumb_placeholder);
                request.into(viewHolderStickers.thumbnail);

                // Each bind sets a new click listener that holds this row's sticker, so recycled
                // views act on their current item.
                viewHolderStickers.clickableLayout.setOnClickListener(new SearchResultStickerClickListener(this, stickerItem));

                viewHolderStickers.title.setText(stickerItem.getTitle());

            }
            baseViewHolder.getItemViewType();
        }

        @Override
        public int getItemViewType(int position) {
            // Null means the progress row (type 1); any other entry is a sticker (type 0).
            return items.get(position) == null ? 1 : 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType only returns 0 or 1, so for this adapter's own types the default
            // branch is not reached.
            switch (viewType) {
                case 0:
                    return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
                case 1:
                    return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_screen_progress, parent, false));
                default:
                    break;
            }
            return null;
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class ProgressViewHolder extends BaseViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View view) {
                super(view);
                this.progressBar = view.findViewById(R.id.progressBar);
            }
        }

        public class StickerViewHolder extends BaseViewHolder {
            TextView title;
            ImageView thumbnail;
            SquareLayout clickableLayout;
            TextView divider;
            HorizontalScrollView scrollView;

            /**
             * The scroll view, divider and title are made visible here, since this shared item
             * layout is used in other places too.
             */
            public StickerViewHolder(View view) {
                super(view);
                this.title = view.findViewById(R.id.txtCattitle);
                this.thumbnail = view.findViewById(R.id.imgcat);
                this.clickableLayout = view.findViewById(R.id.squareClickableLayout);
                scrollView = view.findViewById(R.id.horizontalscroll);
                divider = view.findViewById(R.id.txtdivider);
                title = view.findViewById(R.id.txtCattitle);
                scrollView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True whenever an active network exists; whether it is fully connected is not checked.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) UserSerachResultActivity.this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Downloads one sticker by id in the background and then prepares it for adding. Building the
     * task shows a blocking progress dialog, which onPostExecute dismisses.
     */
    class StickerDownloadTask extends AsyncTask<String, Integer, String> {

        private String stickerId;
        private String label;
        ProgressDialog progressDialog;

        /**
         * message becomes the dialog message; label is only stored.
         */
        StickerDownloadTask(String stickerId, String label, String message) {
            this.stickerId = stickerId;
            this.label = label;
            // The dialog is shown by the constructor, so the task must be built on the UI thread,
            // and the dialog appears even before execute is called.
            progressDialog = new ProgressDialog(UserSerachResultActivity.this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {


            // The PNG is cached as <imageDirectory>/<stickerId>.png, for example id 42 gives
            // 42.png. The download only runs when that file is missing, so a repeated pick reuses
            // it.
            File sticker_path = new File(AppConstants.imageDirectory + "/" + stickerId + ".png");
            if (!sticker_path.exists()) {
                downloadFile(
                        "https://api.example/stickerv2/api/api.php?req=get_sticker&sticker_id=" + stickerId,
                        new File(AppConstants.imageDirectory + "/" + stickerId + ".png")
                );
            }

            // The returned string goes to onPostExecute, which only hands it to super.
            return "You are at PostExecut";
        }

        @Override
        @SuppressLint("WrongThread")
        protected void onPostExecute(String file_url) {
            progressDialog.dismiss();

            // decodeFile gives null for a missing or unreadable file. getWidth then throws, the
            // outer catch logs and tells it, and no next screen opens.
            android.graphics.Bitmap sticker = android.graphics.BitmapFactory.decodeFile(
                    AppConstants.imageDirectory + "/" + stickerId + ".png");
            try {
                // on below line we are creating a variable for a directory
                // which we are creating in our storage.
                File directory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // on below line we are creating a variable for a file which we are creating.
                File filepath = new File(directory, "temp" + ".webp");
                // Any earlier temp.webp in the app's external Downloads folder is removed, so an
                // existing file afterwards can only come from this run.
                if (filepath.exists()) {
                    filepath.delete();
                }
                // A square ARGB_8888 bitmap is sized width × width from the decoded sticker, and
                // the sticker is drawn into it at the origin.
                final android.graphics.Bitmap b_for_wa_emojis = android.graphics.Bitmap.createBitmap(sticker.getWidth(), sticker.getWidth(), android.graphics.Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b_for_wa_emojis);
                c.drawBitmap(sticker, 0f, 0f, null);

                try {
                    FileOutputStream fout = new FileOutputStream(filepath.toString());
                    // The sticker is scaled to 512 × 512 whatever its shape, then written as WebP
                    // at quality 100. An IOException here is ignored, and the exists check below
                    // decides whether to go on.
                    Bitmap bitmap = Bitmap.createScaledBitmap(sticker, 512, 512, true);
                    // Writing WebP Bitmap to FileOutputStream
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fout);

                    fout.close();

                } catch (IOException e) {
                }
                // The next screen opens only if the WebP was written. It gets type "search" and
                // the sticker id.
                if (filepath.exists()) {
                    Intent intent = new Intent(UserSerachResultActivity.this, AddToWAppActivity.class);
                    intent.putExtra("type", "search");
                    intent.putExtra("stickerID", stickerId);
                    UserSerachResultActivity.this.startActivity(intent);
                }
            } catch (Exception e) {
                DebugLog.log("Log", "ERROR " + e.getMessage());
                e.printStackTrace();
                Toast.makeText(UserSerachResultActivity.this, R.string.sticker_download_failed, Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(file_url);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Progress values are read as percentages of a maximum of 100.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
            super.onProgressUpdate(progress);
        }
    }

}

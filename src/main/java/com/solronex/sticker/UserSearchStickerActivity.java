/*
 * A sticker search screen. onCreate sets up the ad banner, bar colours and the image folder, then
 * initViews wires the views and, if a network is reported, posts one search request through a
 * lazily made Volley queue. Categories live in one list that CategoryAdapter holds by reference;
 * each category row builds its own horizontal StickerItemAdapter for its stickers.
 * DownloadStickerTask caches a sticker's PNG under the image directory, rewrites it as a 512x512
 * WebP and opens AddToWAppActivity. The queue is created in fetchStickers and stopped in
 * onDestroy.
 */
package com.solronex.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.helpers.DebugLog;
import com.solronex.sticker.support.AdConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import feed.StickerCategory;
import feed.StickerItem;

public class UserSearchStickerActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * CategoryAdapter keeps this same list object, so rows must be added to it rather than to a
     * new list; initViews replaces it only before the adapter is built.
     */
    ArrayList<StickerCategory> categories = new ArrayList<>();
    RecyclerView.Adapter adapter;
    Button refreshButton;
    RelativeLayout loadingLayout, noNetworkLayout, noRecordLayout;
    EditText searchInput;
    LinearLayout headerLayout;
    ImageView clearButton;
    int pageIndex = 0;
    String searchQuery = "", lastQuery = "";
    private int retryCount = 0;
    private int pageSize = 0;
    private int loadedCount = 0;
    boolean isLoading = false;
    TextView messageText;
    /**
     * Null until the first fetchStickers call, which creates it once and reuses it for later
     * requests.
     */
    RequestQueue queue;

    /**
     * Does nothing below API 23, where the status bar keeps its colour and icon style.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag (API 23) gives dark status bar icons; it is ORed in so
            // flags already on the view are kept.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Opaque white, behind the dark icons set above.
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Errors are printed and swallowed, never thrown; a failed copy deletes the file, so a caller
     * sees a failure only as a missing file.
     */
    private static void downloadFile(String fileURL, File file) {
        try {
            URL url = new URL(fileURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(true);
            conn.connect();
            // String.valueOf(file) is the File's path, so file is the destination itself and gets
            // overwritten; it is not a folder.
            try (FileOutputStream f = new FileOutputStream(new File(String.valueOf(file)));
                 InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = in.read(buffer)) > 0) {
                    f.write(buffer, 0, len1);
                }
            } finally {
                // In finally so the connection is released whether the copy ends normally or
                // throws.
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Dropping the partial file matters because DownloadStickerTask treats any existing
            // PNG as a finished download and would skip fetching it again.
            file.delete();
        }
    }

    /**
     * Runs once from onCreate, after setContentView. The loading and no-network layouts are looked
     * up before fetchStickers because it toggles their visibility. The request goes out before the
     * adapter exists, which works because Volley delivers its response on the main thread, and it
     * cannot get there until this method has returned.
     */
    private void initViews() {
        categories = new ArrayList<>();
        loadingLayout = findViewById(R.id.rel_screen_loder);
        noNetworkLayout = findViewById(R.id.relNoNetworkError);
        headerLayout = findViewById(R.id.layoutfixheader);
        searchInput = findViewById(R.id.inputtext);
        clearButton = findViewById(R.id.imagecler);
        noRecordLayout=findViewById(R.id.relnorecord);
        messageText=findViewById(R.id.txtMessage);
        messageText.setText("No any sticker found");
        if (isNetworkAvailable()) {
            fetchStickers();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
        // The text watcher is added further down, so this clear fires no watcher callback.
        searchInput.setText("");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the categories field itself, so rows added to that list later show
        // up once the adapter is notified.
        adapter = new CategoryAdapter(this, categories);
        recyclerView.setAdapter(adapter);
        refreshButton = findViewById(R.id.btnRefresh);
        refreshButton.setOnClickListener(new SearchClickListener(this));
        clearButton.setOnClickListener(new ClearSearchListener(this));
        searchInput.addTextChangedListener(new UserSearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public void loadAd(TextView messageText, AdView adView, Context thiscontext) {
        AdConfig adConfig = AdConfig.getInstance();
        // A banner is requested only when AdConfig reports a connection and no ad-free purchase is
        // recorded; otherwise the label and the ad view are both hidden, leaving no empty space.
        if (adConfig.isConnected(thiscontext) && !AdsManager.adsPurchased) {
            Bundle extras = new Bundle();
            // Network extras cap the ad content rating at the T level.
            extras.putString("max_ad_content_rating", "T");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(thiscontext.getResources().getString(R.string.admob_test_id));
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adView.loadAd(builder.build());
            // The listener receives the label and the view so it can change them once the ad loads
            // or fails.
            adView.setAdListener(new SearchAdListener(this, messageText, adView));
            return;
        }
        messageText.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever any network is active, without checking that it is actually connected.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Returns at once when AdConfig reports no connection, leaving the layouts as they were.
     */
    public void fetchStickers() {
        AdConfig adConfig = AdConfig.getInstance();
        if (!adConfig.isConnected(this)) {
            return;
        }
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        // The full-screen loader appears only while the list is empty, so a later fetch keeps
        // existing rows visible.
        if (categories.size() == 0) {
            loadingLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        }
        String url = "https://app.example/stickerv2/api/api.php";
        Request<String> searchStickerRequest = new SearchStickerRequest(this, Request.Method.POST, url, new SearchResponseListener(this), new SearchErrorListener(this));
        // 30000 ms timeout, one retry, multiplier 1.0: Volley grows the timeout by itself times
        // the multiplier, so the first attempt waits 30 s and the retry 60 s.
        searchStickerRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(searchStickerRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user_sticker);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AdView adView = findViewById(R.id.adView);
        loadAd(findViewById(R.id.txtMessageAds), adView, this);
        // Uses the AdsManager helper with false as its second argument.
        AdsManager.showInterstitial(this, false);
        File folder_new = new File(AppConstants.imageDirectory);
        if (!folder_new.exists()) {
            folder_new.mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // This call replaces every system UI flag on the toolbar with the light navigation bar
            // flag, so setLightStatusBar must come after it; it ORs the light status flag in, and
            // both flags survive.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Without this flag the window does not draw its own bar backgrounds, and the status
            // bar colour set next would not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screen's one request queue; its threads end with the screen.
        if (queue != null) {
            queue.stop();
        }
    }

    @Override
    protected void onStart() {
        // onStart runs after onCreate and on every return to this screen. The watcher is attached
        // by then, so clearing the field here does notify it.
        super.onStart();
        searchInput.setText("");
    }

    /**
     * The progress dialog is shown from the constructor, so it is visible as soon as the task is
     * created, before execute is called. It cannot be cancelled by touch or back until
     * onPostExecute dismisses it.
     */
    class DownloadStickerTask extends AsyncTask<String, Integer, String> {
        final UserSearchStickerActivity owner = UserSearchStickerActivity.this;
        ProgressDialog pDialog;
        private String stickerId;
        private String title;

        DownloadStickerTask(String stickerId, String title, String message) {
            this.stickerId = stickerId;
            this.title = title;
            pDialog = new ProgressDialog(UserSearchStickerActivity.this);
            pDialog.setMessage(message);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();

        }

        @Override
        protected String doInBackground(String... aurl) {
            // The PNG is named after the sticker id; if it already exists no network request is
            // made, so a file left over from an earlier download is reused as is.
            File file = new File(AppConstants.imageDirectory + "/" + stickerId + ".png");
            if (!file.exists()) {
                if (isNetworkAvailable()) {
                  downloadFile("https://app.example/stickerv2/api/api.php?req=get_sticker&sticker_id=" + stickerId, new File(AppConstants.imageDirectory + "/" + stickerId + ".png"));
                } else {
                    // doInBackground runs off the main thread, so the no-network reaction is
                    // posted to the UI thread. The method still returns normally, and
                    // onPostExecute then finds no PNG.
                    runOnUiThread( new NoNetworkRunnable(this));
                }
            }
            return "You are at PostExecut";
        }

        @SuppressLint("WrongThread")
        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();
            // decodeFile returns null when the PNG is missing or cannot be decoded; the getWidth
            // call below then throws, the catch logs and tells it, and no screen opens.
            Bitmap pictureBitmap = BitmapFactory.decodeFile(AppConstants.imageDirectory + "/" + stickerId + ".png");
            try {
                // A fixed temp.webp in the app's own downloads folder is deleted first, so the
                // existence check below only sees a file written during this run.
                File path = (UserSearchStickerActivity.this).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(path, "temp.webp");
                if (file.exists())
                    file.delete();

                Bitmap bmp = Bitmap.createBitmap(pictureBitmap.getWidth(), pictureBitmap.getWidth(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawBitmap(pictureBitmap, 0, 0, null);

                // Save the sticker as a 512x512 WebP for the add-to-WhatsApp screen
                try {
                    FileOutputStream fos = new FileOutputStream(file.toString());
                    // The bitmap is scaled to 512x512 whatever its shape: a 256x256 PNG is
                    // doubled, and a 600x300 one is squashed to a square.
                    Bitmap b3 = Bitmap.createScaledBitmap(pictureBitmap, 512, 512, true);
                    b3.compress(Bitmap.CompressFormat.WEBP, 100, fos);
                    fos.close();
                } catch (IOException ignored) {
                }

                // Opens the next screen only if the WebP was written; a swallowed IOException
                // above leaves nothing to open and shows no message.
                if (file.exists()) {
                    Intent intent = new Intent(UserSearchStickerActivity.this, AddToWAppActivity.class);
                    // The next screen gets the type "search" and the sticker id, the same id this
                    // task used to name its files.
                    intent.putExtra("type", "search");
                    intent.putExtra("stickerID", stickerId);
                    startActivity(intent);
                }
            } catch (Exception e) {
                DebugLog.log("Log", "ERROR " + e.getMessage());
                e.printStackTrace();
                Toast.makeText(UserSearchStickerActivity.this, R.string.sticker_download_failed, Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgress(progress[0]);
            super.onProgressUpdate(progress);
        }
    }

    /**
     * Each row stands for one StickerCategory with its own horizontal list of stickers; the list
     * it shows is the activity's categories list.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.BaseCategoryHolder> {

        private final int viewType;
        Activity activity;
        private Context context;
        private ArrayList<StickerCategory> categories;

        public CategoryAdapter(Context context, ArrayList<StickerCategory> categories) {
            viewType = 0;
            this.context = context;
            this.categories = categories;
            activity = (Activity) context;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public void onBindViewHolder(BaseCategoryHolder holder, int position) {

            // Only type 0 is bound, which is the only type onCreateViewHolder builds.
            if (holder.getItemViewType() == 0) {
                StickerCategory sec = categories.get(position);
                CategoryHolder userSearchHolder = (CategoryHolder) holder;
                userSearchHolder.nameText.setText(sec.getName());
                // A category with no stickers stays in the adapter but hides both of its layouts,
                // so it takes no visible space.
                if (sec.getStickers().isEmpty()) {
                    userSearchHolder.itemsLayout.setVisibility(View.GONE);
                    userSearchHolder.rootLayout.setVisibility(View.GONE);
                } else {
                    userSearchHolder.itemsLayout.setVisibility(View.VISIBLE);
                    userSearchHolder.rootLayout.setVisibility(View.VISIBLE);
                }

                userSearchHolder.moreText.setOnClickListener(new SearchTagClickListener(this, sec));
                // A new layout manager and a new sticker adapter are made on every bind, so a
                // recycled row's horizontal scroll state is not carried over to the next category.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserSearchStickerActivity.this, RecyclerView.HORIZONTAL, false);
                userSearchHolder.subRecycler.setLayoutManager(linearLayoutManager);
                StickerItemAdapter stickerItemAdapter = new StickerItemAdapter(UserSearchStickerActivity.this, sec.getStickers());
                userSearchHolder.subRecycler.setItemAnimator(new DefaultItemAnimator());
                userSearchHolder.subRecycler.setAdapter(stickerItemAdapter);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // For any non-null element this returns viewType, which the constructor fixes at 0.
            if (categories.get(position) instanceof StickerCategory)
                return viewType;
            return position;
        }

        @Override
        public BaseCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0: {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion, parent, false);
                    return new CategoryHolder(itemView);
                }
            }
            return null;
        }

        public class BaseCategoryHolder extends RecyclerView.ViewHolder {
            public BaseCategoryHolder(View itemView) {
                super(itemView);
            }
        }

        public class CategoryHolder extends BaseCategoryHolder {
            private TextView nameText, moreText;
            public RecyclerView subRecycler;
            private CircleImageView thumbImage;
            LinearLayout itemsLayout;
            RelativeLayout rootLayout;

            public CategoryHolder(View itemView) {
                super(itemView);
                subRecycler = itemView.findViewById(R.id.recycleview_subcategory);
                subRecycler.setHasFixedSize(true);
                nameText = itemView.findViewById(R.id.txtcatname);
                moreText = itemView.findViewById(R.id.txtmore);
                itemsLayout = itemView.findViewById(R.id.LLmain);
                rootLayout = itemView.findViewById(R.id.RRmain);
                thumbImage = itemView.findViewById(R.id.iimg_cat_thumb);
            }
        }

    }

    /**
     * The constructor casts its context to UserSearchStickerActivity, so it must be given this
     * activity; any other context throws ClassCastException.
     */
    public class StickerItemAdapter extends RecyclerView.Adapter<StickerItemAdapter.StickerItemHolder> {
        UserSearchStickerActivity activity;
        private ArrayList<StickerItem> items;
        private Context context;

        public StickerItemAdapter(Context context, ArrayList<StickerItem> items) {
            this.context = context;
            this.items = items;
            activity = (UserSearchStickerActivity) context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(StickerItemHolder holder, int position) {
            StickerItem stickerItem = items.get(position);
            // Spaces are percent-encoded before the path is appended to the base URL; for example
            // "pack one/a.png" becomes "pack%20one/a.png".
            String image_path = stickerItem.getPath().replace(" ", "%20");
            // An empty path skips the image load, but the click listener below is still set.
            if (!image_path.equals("")) {
                RequestBuilder<Drawable> request = Glide.with(context).load("https://app.example/stickerv2/" + image_path);
                request.placeholder(R.drawable.ic_thumb_placeholder);
                request.error(R.drawable.ic_thumb_placeholder);
                request.into(holder.thumbImage);
            }

            // The listener gets the encoded path together with the sticker item.
            holder.itemRoot.setOnClickListener(new StickerSearchClickListener(this, image_path, stickerItem));
        }

        @Override
        public StickerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_image, parent, false);
            return new StickerItemHolder(itemView);
        }

        public class StickerItemHolder extends RecyclerView.ViewHolder {
            ImageView thumbImage;
            View itemRoot;

            /**
             * Both the click target and the image come from the inflated suggestion item; RRmain
             * is the id of the whole tile.
             */
            public StickerItemHolder(View itemView) {
                super(itemView);
                itemRoot = itemView.findViewById(R.id.RRmain);
                thumbImage = itemView.findViewById(R.id.imgcat);
            }
        }
    }
}

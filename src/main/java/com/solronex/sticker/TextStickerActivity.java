/*
 * Edits the text shown on a two-column grid of sticker previews. The EditText starts with the app
 * name, and updateItems fills or rewrites the shared items list with StickerRow entries built from
 * the current text. A text watcher, a refresh icon listener and two runnables run from onCreate
 * are separate classes that receive this activity. A menu action opens TextStatusCategory with
 * request code 2, and a non-empty MESSAGE returned from it replaces the text and clears
 * AppConstants.pickedText. A banner ad loads under the same conditions as on the category screen.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.solronex.sticker.support.AdConfig;
import com.solronex.sticker.view.StickerFonts;

import java.util.ArrayList;

import feed.FeedAdapter;
import feed.StickerRow;

public class TextStickerActivity extends AppCompatActivity {
    FeedAdapter adapter;
    ArrayList<Object> items;
    RecyclerView recyclerView;
    EditText editText;
    ImageView refreshImage;
    private boolean pendingFlag = false;
    /**
     * Non-null means a native ad is in use; leaving with back then reports it to AdsManager.
     */
    com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd = null;

    // Light status bar with dark icons on Marshmallow and newer
    public static void makeStatusBarLight(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    private void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("");
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new TextStickerFinishClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            makeStatusBarLight(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Same rule as the category screen, written as an early return: offline or featureOneUnlocked
     * hides both views.
     */
    public void loadAds(TextView messageAds, AdView mAdView, Context context) {
        if (!AdConfig.getInstance().isConnected(context) || AdsManager.featureOneUnlocked) {
            messageAds.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        mAdView.loadAd(builder.build());
        mAdView.setAdListener(new TextStickerAdListener(this, messageAds, mAdView));
    }

    /**
     * Empty text leaves the list and adapter alone, and fromEffects true only notifies the
     * adapter. Otherwise an empty list gets four rows of the text, update true clears and refills
     * four rows, and every later StickerRow gets the new text.
     */
    public void updateItems(boolean fromEffects, boolean update) {
        String text = this.editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            int i = 0;
            if (!fromEffects) {
                if (this.items.isEmpty()) {
                    while (i < 4) {
                        this.items.add(new StickerRow(text));
                        i++;
                    }
                } else {
                    // Example: six entries and update false leave i at 0, so every StickerRow is
                    // retexted; update true makes four new rows and sets i to 4, so the loop below
                    // is skipped.
                    if (update) {
                        this.items.clear();
                        for (; i < 4; i++) {
                            this.items.add(new StickerRow(text));
                        }
                    }
                    // Starts after any rows just added
                    for (; i < this.items.size(); i++) {
                        // Entries of other types in the list are left unchanged.
                        if (this.items.get(i) instanceof StickerRow) {
                            ((StickerRow) this.items.get(i)).setText(text);
                        }
                    }
                }
            }
            this.adapter.notifyDataSetChanged();
            // refreshAdapter calls notifyDataSetChanged again, so each update notifies the adapter
            // twice.
            refreshAdapter();
        }
    }

    public void setupRecycler() {
        this.recyclerView = findViewById(R.id.recyclerView_1);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Two columns, with span sizes from AdSpanSizeLookup; this.adapter is read when the
        // recycler is set up, so it must already exist.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(this));
        layoutManager.setItemPrefetchEnabled(true);
        // Prefetching eight items lets the grid prepare upcoming rows before they scroll into
        // view.
        layoutManager.setInitialPrefetchItemCount(8);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request code is checked, so any returned intent with a non-empty MESSAGE sets
        // the text, whatever the result code.
        if (requestCode == 2 && intent != null) {
            String message = intent.getStringExtra("MESSAGE");
            if (message != null && !message.equals("")) {
                // setText fires the text watcher added in onCreate, so the previews follow the
                // picked text.
                this.editText.setText(message);
                // Clearing pickedText stops TextStatusCategory from finishing right away in
                // onResume the next time it opens.
                AppConstants.pickedText = "";
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.nativeAd != null) {
            AdsManager.onNativeAdUsed(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar();
        setSupportActionBar(toolbar);
        this.editText = findViewById(R.id.editText_1);
        StickerFonts.initialize(this);
        this.refreshImage = findViewById(R.id.imageRefresh);
        // Replaces the navigation listener set in setupToolbar, so TextStickerCloseListener is
        // what runs on up.
        toolbar.setNavigationOnClickListener(new TextStickerCloseListener(this));
        this.items = new ArrayList<>();
        // Set before the watcher is added below, so this starting text does not trigger it.
        this.editText.setText(getResources().getString(R.string.app_name));
        this.refreshImage.setOnClickListener(new TextStickerRefreshClickListener(this));
        loadAds(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);
        // runOnUiThread on the UI thread runs the runnable at once, so initialization finishes
        // before the watcher is added and the load runnable runs last.
        runOnUiThread(new TextStickerInitRunnable(this));
        this.editText.addTextChangedListener(new StickerTextWatcher(this));
        runOnUiThread(new TextStickerLoadRunnable(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_open_status, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_quotes) {
            startActivityForResult(new Intent(this, TextStatusCategory.class), 2);
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one input text rendered in 101 decorative styles, one per list row, with paste and clear
 * buttons, a banner ad and an interstitial. Each row holds its style number as a string. On bind,
 * TextStyler.styleByIndex turns styleName and that number into HTML, which is decoded to plain
 * text for display. When started with text selected in another app, the input is filled and
 * locked, and rows switch to a tap-to-pick mode with copy and share hidden. The adapter also draws
 * native ad rows, chosen by item type.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.TextStyler;
import com.solronex.sticker.support.AdConfig;

import java.util.ArrayList;

public class StylishTextActivity extends AppCompatActivity implements View.OnClickListener {

    EditText inputText;
    ImageView pasteButton;
    ImageView clearButton;
    /**
     * Holds "1" to "101" as strings; the adapter parses each one back to an int to use as the
     * style index.
     */
    ArrayList<Object> items;
    RecyclerView.Adapter adapter;
    /**
     * The text given to TextStyler for every row; it starts as "Style".
     */
    String styleName = "Style";
    private ClipboardManager clipboardManager;
    /**
     * Set once in onCreate when selected text arrives; the adapter reads it on every bind.
     */
    private boolean fromProcessText = false;

    /**
     * From Android 6.0 (M), adds the light-status-bar flag to the view's existing flags and paints
     * the status bar white; older versions are left unchanged.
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
        setContentView(R.layout.activity_stylish_text);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must come before the process-text handling below, because it assigns inputText.
        setupViews();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Stylish Font");
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new StylishTextCloseListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // This call replaces all system UI flags, so applyLightStatusBar must follow it to
            // keep the light-status flag.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            applyLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Android supplies this extra when the screen is picked from another app's text-selection
        // menu; on a normal launch it is null.
        CharSequence processText = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);

        // Text selected in another app: show it read-only
        if (processText != null && processText.length() > 0) {
            inputText.setText(processText);
            // TYPE_NULL stops the soft keyboard from editing the passed text.
            inputText.setInputType(InputType.TYPE_NULL);
            fromProcessText = true;
        }
    }

    private void setupViews() {
        inputText = findViewById(R.id.inputtext);
        // The watcher is attached before any text is set, so text from the intent, paste or clear
        // also reaches it.
        setupTextWatcher();

        pasteButton = findViewById(R.id.imgpest);
        pasteButton.setOnClickListener(this);
        clearButton = findViewById(R.id.imagecler);
        clearButton.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        items = new ArrayList<>();

        // Indices 1 through 101 inclusive give 101 rows, one per style.
        for (int i = 1; i <= 101; i++) {
            items.add("" + i);
        }

        adapter = new StylishAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // The list was already filled before the adapter was built; this notify runs after the
        // adapter is attached.
        refreshAdapter();

        AdsManager.showInterstitial(this, false);
        TextView admessage = findViewById(R.id.txtMessageAds);
        AdView adView = findViewById(R.id.adView);
        loadAds(admessage, adView, this);
    }

    private void setupTextWatcher() {
        inputText.addTextChangedListener(new StylishTextWatcher(this));
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void loadAds(TextView admessage, AdView adView, Context c) {
        // Hides the banner and its message when offline or when AdsManager reports feature one
        // unlocked; otherwise it requests a teen-rated ad.
        if (!AdConfig.getInstance().isConnected(c) || AdsManager.featureOneUnlocked) {
            admessage.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            return;
        }

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(c.getResources().getString(R.string.admob_test_id));
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new StylishTextAdListener(this, admessage, adView));
    }

    /**
     * Decodes HTML to plain text, dropping tags and decoding entities, so "A &amp; B" becomes "A &
     * B". From Android 7.0 (N) the overload with a mode flag is used; older versions use the
     * one-argument form.
     */
    public String toPlainText(String html) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(html)).toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgpest:
                // Only the first clip item's text is used. An empty clipboard, no items or a first
                // item without text leave the input unchanged, but the click animation still
                // plays.
                ClipData pasteData = clipboardManager.getPrimaryClip();
                if (pasteData == null || pasteData.getItemCount() == 0
                        || pasteData.getItemAt(0).getText() == null) {
                    break;
                }
                ClipData.Item item = pasteData.getItemAt(0);
                String pasteText = item.getText().toString();
                inputText.setText(pasteText);
                break;

            case R.id.imagecler:
                inputText.setText("");
                break;

            // Other views return before the animation, so only the paste and clear buttons
            // animate.
            default:
                return;
        }

        Animation image_click = AnimationUtils.loadAnimation(this, R.anim.image_click);
        view.startAnimation(image_click);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to onBackPressed; all other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public class StylishAdapter extends RecyclerView.Adapter<StylishAdapter.StylishBaseHolder> {
        private ArrayList<Object> items;
        Context context;
        /**
         * Gives code that holds only this adapter, such as the row click listeners it is passed
         * to, a reference to the enclosing activity.
         */
        final StylishTextActivity owner = StylishTextActivity.this;

        public StylishAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull StylishAdapter.StylishBaseHolder holder, int i) {
            // getItemViewType returns only 1 or 2, so at most one of the two branches runs: 2 for
            // native ads, 1 for style rows.
            int type = getItemViewType(i);
            if (type == 2) {
                bindNativeAd((UnifiedNativeAd) items.get(i), ((StylishAdapter.StylishAdHolder) holder).getAdView());
            }

            if (type == 1) {
                StylishTextHolder stylishHolder = (StylishTextHolder) holder;
                // The item string is both the label and the style index: "7" shows as "7. " and
                // selects style 7 through Integer.parseInt.
                String position = (String) items.get(i);
                stylishHolder.countText.setText(position + ". ");
                String stylishText = TextStyler.styleByIndex(styleName, Integer.parseInt(position));
                // The styler returns HTML; decoding it gives the plain text that is shown.
                String decodedStylishText = Html.fromHtml(stylishText).toString();
                stylishHolder.textView.setText(decodedStylishText);

                // Copy is removed from the layout (GONE), while share only becomes INVISIBLE and
                // keeps its space; the whole row becomes the click target. The copy and share
                // listeners below are still attached.
                if (fromProcessText) {
                    stylishHolder.copyButton.setVisibility(View.GONE);
                    stylishHolder.shareButton.setVisibility(View.INVISIBLE);
                    stylishHolder.layout.setOnClickListener(new ProcessTextClickListener(this, stylishHolder));
                }

                stylishHolder.copyButton.setOnClickListener(new TextCopyClickListener(this, stylishHolder));
                stylishHolder.shareButton.setOnClickListener(new StylishShareClickListener(this, stylishHolder));
            }
        }

        /**
         * Headline, body and call-to-action are always set. Icon, star rating and advertiser are
         * shown only when the ad supplies them and are hidden otherwise, so a recycled row does
         * not keep a previous ad's values.
         */
        private void bindNativeAd(UnifiedNativeAd admobNativeAd, UnifiedNativeAdView adView) {
            ((TextView) adView.getHeadlineView()).setText(admobNativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(admobNativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(admobNativeAd.getCallToAction());
            NativeAd.Image icon = admobNativeAd.getIcon();

            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (admobNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(admobNativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (admobNativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(admobNativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called last, after every asset view is filled, to attach the ad to this view.
            adView.setNativeAd(admobNativeAd);
        }

        @Override
        public int getItemViewType(int position) {
            // Any UnifiedNativeAd item is an ad row (2); everything else, including the number
            // strings that setupViews adds, is a style row (1).
            if (items.get(position) instanceof UnifiedNativeAd) {
                return 2;
            }
            return 1;
        }

        @NonNull
        @Override
        public StylishAdapter.StylishBaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case 1:
                    View sticker = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.item_home_recycleview
                            , viewGroup, false);
                    return new StylishTextHolder(sticker);

                case 2:
                    View bannerAd = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.item_feed_file_view_ads
                            , viewGroup, false);
                    return new StylishAdHolder(bannerAd);
            }

            // Only types 1 and 2 are produced, so this return is not reached for the adapter's own
            // types.
            return null;
        }

        public class StylishBaseHolder extends RecyclerView.ViewHolder {
            public StylishBaseHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Registers each asset view with the UnifiedNativeAdView once, when the holder is created,
         * so that bindNativeAd can fetch them through the view's getters.
         */
        public class StylishAdHolder extends StylishBaseHolder {
            private UnifiedNativeAdView adView;

            public StylishAdHolder(View itemView) {
                super(itemView);

                adView = itemView.findViewById(R.id.ad_view);

                adView.setMediaView(adView.findViewById(R.id.ad_media));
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

        public class StylishTextHolder extends StylishBaseHolder {
            TextView textView;
            private TextView countText;
            private ImageView copyButton;
            private ImageView shareButton;
            /**
             * The row container that becomes the click target in process-text mode.
             */
            private LinearLayout layout;

            public StylishTextHolder(View itemView) {
                super(itemView);

                this.textView = itemView.findViewById(R.id.textstyletext);
                this.countText = itemView.findViewById(R.id.txtcount);
                this.copyButton = itemView.findViewById(R.id.imgcopy);
                this.shareButton = itemView.findViewById(R.id.imgshare);
                this.layout = itemView.findViewById(R.id.llmainlayout);
            }
        }
    }
}

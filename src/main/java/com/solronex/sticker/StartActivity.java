/*
 * Runs the app's home screen. onCreate styles the system bars, builds a two-column grid of eight
 * sticker menu tiles, and shows a privacy-consent dialog until AppSettings records acceptance. It
 * also stores the package signature hash in AppConstants.keyData, posts a request to the sticker
 * API, and builds the exit dialog ahead of time. A random promo banner and the premium crown are
 * refreshed on every onResume. Back presses by non-premium users open the prebuilt exit dialog,
 * and public helpers end the activity directly, after an interstitial, or after a short animation.
 * Tile clicks, dialog buttons and network replies are handled by separate Start* listener classes
 * that are each given this activity.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.support.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import feed.AppSettings;
import feed.MenuItemModel;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import androidx.core.content.res.ResourcesCompat;

public class StartActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    MainPageAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    ArrayList<MenuItemModel> menuItems = new ArrayList<>();
    LinearLayout clickLayout;
    LottieAnimationView crownView;
    ImageView iconView;
    Button callButton;
    private TextView appNameView, appDescView;
    private static Context appContext;
    AppSettings appSettings;
    ImageView howToUseView;
    /**
     * Compared with "yes" in onBindViewHolder to decide whether the Search tile is coloured and
     * enabled; the empty default gives the grey tile.
     */
    String adFlag = "";
    /**
     * Stays -1 until updatePromo first runs; afterwards holds 0 to 4, the banner last shown.
     */
    int randomIndex = -1;
    /**
     * Static field holding the dialog created in showPrivacyDialog; it stays null when the policy
     * was already accepted.
     */
    static AlertDialog privacyDialog;
    /**
     * Assigned only in buildExitDialog at the end of onCreate; showExitDialog depends on that
     * having run.
     */
    AlertDialog exitDialog;
    UnifiedNativeAd nativeAd;

    // ================================================================
    //  ACTIVITY -- Entry Point
    // ================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

//        Styling Toolbar According to Update
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {      // For Android Version Orio and greater than orio (API 26)

            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // Light navigation bar
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            // Must come after the navigation-bar call: setSystemUiVisibility on the toolbar
            // replaces all flags, and applyLightStatusBar then ORs the light-status flag onto
            // them, so the other order would wipe the status flag.
            applyLightStatusBar(toolbar, StartActivity.this);

        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   // For Android Version Lollypop and greater than lollypop (API 21)
            Window window = this.getWindow();

            // This flag lets the window paint its own status bar, which is what makes
            // setStatusBarColor on the next line take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Customizing Crown Icon
        crownView = findViewById(R.id.lottie_crown);

        crownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Premium Activity
                Intent intent = new Intent(StartActivity.this, GetPremiumActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            }
        });

        howToUseView = findViewById(R.id.imghowtoused);
        howToUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, HowtoUsedActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            }
        });

        // Toolbar Title Is hide
        getSupportActionBar().setTitle("");

        // The application context, so the static field keeps no destroyed activity alive.
        appContext = getApplicationContext();
        appSettings = new AppSettings(this);
        // Copies the stored ads flag into the static AdsManager.adsFlag before any dialog or ad is
        // set up below.
        AdsManager.adsFlag = appSettings.getAdsFlag();

        // Show UPDATE_PRIVACY Dialog
        showPrivacyDialog();

        // Adding menu items
        menuItems.add(createMenuItem(" PERSONAL \n STICKER"));
        // Tile order matters because onBindViewHolder picks each colour by position, so Search
        // must stay at index 6 and Rate at index 7; the embedded newline splits each title over
        // two lines.
        menuItems.add(createMenuItem(" IMAGE \n STICKER"));
        menuItems.add(createMenuItem(" SHAPE \n STICKER"));
        menuItems.add(createMenuItem("TEXT \n STICKER"));
        menuItems.add(createMenuItem("STYLISH \n TEXT"));
        menuItems.add(createMenuItem("MY \n STICKER"));
        menuItems.add(createMenuItem("SEARCH \nSTICKER"));
        menuItems.add(createMenuItem("RATE \nAPP"));


        // Promo banner views
        clickLayout = findViewById(R.id.LLclcik);
        callButton = findViewById(R.id.btncall);
        appNameView = findViewById(R.id.txtappname);
        appDescView = findViewById(R.id.txtappdesc);
        iconView = findViewById(R.id.imgicon);

        //Setting up 2 columns of Menu Items
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new MainPageAdapter(this, menuItems);
        // Span example: with eight items, position 0 fills a row alone, and positions 1 to 7 pair
        // up as (1,2), (3,4), (5,6), leaving 7 alone in the last row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //-------position 0 should take span size of 2 i.e. whole space
                return (position == 0) ? 2 : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        //Checking the Signature Key
        try {
            android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Runs once per signature: each pass overwrites keyData with that signature's hashCode
            // and sends its own API request, so with several signatures the last hash is the one
            // kept.
            for (Signature signature : info.signatures) {
                AppConstants.keyData = String.valueOf(signature.hashCode());
                requestStickerApi();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, keyData is left unchanged and no API request is sent.
            e.printStackTrace();
        }

        // Show Promo
        updatePromo();

        //Click Event on promo banner
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, GetPremiumActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            }
        });

        //Click Event on Call Button
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:+15555550100"));
                startActivity(intent);
            }
        });

        // Built here, before any back press, so exitDialog exists when onBackPressed calls
        // showExitDialog and the native ad has time to load.
        buildExitDialog();

    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, so a new random banner is picked
        // and the crown is re-checked against the current premium setting each time.
        super.onResume();

        // Show Promo
        updatePromo();
        // Update crown visibility
        updateCrownVisibility();
    }

    // ================================================================
    //  MENU CREATION
    // ================================================================

    /**
     * Builds a MenuItemModel with the given title.
     */
    private MenuItemModel createMenuItem(String title) {
        MenuItemModel item = new MenuItemModel();
        item.setTitle(title);
        return item;
    }

    // ================================================================
    //  MENU ADAPTER  (RecyclerView data provider)
    // ================================================================

    public class MainPageAdapter extends RecyclerView.Adapter<MainPageAdapter.ItemViewHolder> {
        Context context;
        StartActivity activity = StartActivity.this;
        private List<MenuItemModel> items;
        private Typeface typeface;

        /**
         * Keeps the activity's own list rather than a copy, and loads the title font once here so
         * every bind reuses it.
         */
        public MainPageAdapter(Context context, List<MenuItemModel> items) {
            this.items = items;
            this.context = context;

            // Load menu-item title font
            typeface = ResourcesCompat.getFont(context, R.font.qanelassoftextrabold);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_page, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            // Every bind sets text, font, colour and click listener again, because holders are
            // recycled and would otherwise keep another position's state.
            MenuItemModel item = items.get(position);

            holder.titleView.setText(item.getTitle());
            holder.titleView.setTypeface(typeface);

            // --- Fixed background colors (item 6 is handled below) ---
            if (position == 0) {
                // Position 6 is left out of this chain; its colour is set by the block below.
                holder.itemLayout.setBackgroundColor(Color.parseColor("#6134B5")); // Personal Sticker
            } else if (position == 1) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#CE1E71")); // Image Sticker
            } else if (position == 2) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#0086FF")); // Shape Sticker
            } else if (position == 3) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#6DB746")); // Text Sticker
            } else if (position == 4) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#9C27B0")); // Stylish Text
            } else if (position == 5) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#0097A7")); // My Sticker
            } else if (position == 7) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#cc3300")); // Rate App
            }

            // --- Menu item 6 (Search Sticker) -- special logic ---
            if (adFlag.equals("yes") && isNetworkAvailable()) {
                // The Search tile turns pink, clickable and enabled only when adFlag is "yes" and
                // a network is connected; otherwise it is only greyed, and its click listener is
                // still attached below.
                if (position == 6) {
                    holder.itemLayout.setClickable(true);
                    holder.itemLayout.setEnabled(true);
                    holder.itemLayout.setBackgroundColor(Color.parseColor("#ff33cc"));
                }
            } else {
                if (position == 6) {
                    holder.itemLayout.setBackgroundColor(Color.parseColor("#CCCCCC"));
                }
            }

            // A new listener per bind carries the adapter and the position, so the click handler
            // knows which tile was pressed.
            holder.itemLayout.setOnClickListener(new StartMenuClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView titleView;
            LinearLayout itemLayout;

            public ItemViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.txttitle);
                itemLayout = v.findViewById(R.id.item_linear_layout);
                imageView = v.findViewById(R.id.imgbank);
            }
        }
    }

    // ================================================================
    //  HAMBURGER / TOOLBAR OVERFLOW MENU
    // ================================================================

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource into the action bar
        getMenuInflater().inflate(R.menu.menu_start_activity, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // --- More Apps ---
        if (item.getItemId() == R.id.action_moreapp) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        // --- Privacy Policy ---
        if (item.getItemId() == R.id.action_pp) {
            Uri uri = Uri.parse("http://policy.example/google/Sticker%20Maker.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        // --- Send Feedback ---
        if (item.getItemId() == R.id.action_feedback) {
            try {
                // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; if none can
                // take it, the catch shows a toast instead of crashing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Sticker Maker app Feedback");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "No mail app found on your device!", Toast.LENGTH_SHORT).show();
            }
        }

        // --- Share App ---
        if (item.getItemId() == R.id.action_share) {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            // getPackageName() builds the store link for whatever package this build runs as.
            share.putExtra(Intent.EXTRA_TEXT, "Hey, I just found this awesome app on google play store. To make personal sticker for Whatsapp.\n\n https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        }

        if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }

        // --- Rate App ---
        if (item.getItemId() == R.id.action_rate) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }

        // Reached for every item, including those handled above, since no branch returns early.
        return super.onOptionsItemSelected(item);
    }

    // ================================================================
    //  BACK PRESS
    // ================================================================

    @Override
    public void onBackPressed() {
        // Premium users skip the exit dialog and leave through the normal back handling.
        boolean membership = appSettings.isPremium();

        if (membership == true) {
            super.onBackPressed();      // premium — exit freely
        } else {
            showExitDialog();           // free user — show exit dialog
        }
    }

    // ================================================================
    //  PRIVACY DIALOG
    // ================================================================

    private void showPrivacyDialog() {
        // Runs only until AppSettings reports the policy accepted, so the dialog is not built once
        // consent is stored.
        if (!appSettings.isPrivacyAccepted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_privacy_policy, null);

            final TextView acceptButton = dialogView.findViewById(R.id.txtBtnRateNewVersionPlayStore);
            final TextView declineButton = dialogView.findViewById(R.id.txtBtnNONewVersionPlayStore);
            final LinearLayout agreementRow = dialogView.findViewById(R.id.llAgrementClick);
            final CheckBox checkBox = dialogView.findViewById(R.id.checkbox);
            final WebView webViewPrivacyPolicy = dialogView.findViewById(R.id.webView);
            final ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);

            builder.setView(dialogView);
            privacyDialog = builder.create();
            // The dialog is shown first and the page loads into its WebView afterwards;
            // StartWebViewClient receives the progress bar so it can update it.
            privacyDialog.show();

            webViewPrivacyPolicy.setWebViewClient(new StartWebViewClient(this, progressBar));

            if (isNetworkAvailable()) {
                webViewPrivacyPolicy.loadUrl("http://policy.example/google/Sticker%20Maker.html");
            } else {
                // Offline, the spinner is hidden because no page will load, but the dialog still
                // offers its buttons.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, "No network present.", Toast.LENGTH_SHORT).show();
            }

            // Touches outside are ignored, but a back press still cancels the dialog, which routes
            // to StartCancelFinishListener.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setOnCancelListener(new StartCancelFinishListener(this));

            // Sets the starting button colours from the checkbox's inflated state: checked darkens
            // Accept, unchecked greys Accept and darkens Decline. The two listeners below get both
            // buttons so they can flip the colours on later changes.
            if (checkBox.isChecked()) {
                acceptButton.setTextColor(Color.parseColor("#21484A"));
                declineButton.setTextColor(Color.parseColor("#9d9d9d"));
            } else {
                acceptButton.setTextColor(Color.parseColor("#9d9d9d"));
                declineButton.setTextColor(Color.parseColor("#21484A"));
            }

            checkBox.setOnCheckedChangeListener(new StartNetworkToggleListener(this, checkBox, acceptButton, declineButton));
            agreementRow.setOnClickListener(new StartToggleClickListener(this, checkBox, acceptButton, declineButton));
            declineButton.setOnClickListener(new StartFinishClickListener(this));
            // Accept is given the checkbox, so its handler can read the current ticked state when
            // pressed.
            acceptButton.setOnClickListener(new StartDismissClickListener(this, checkBox));
        }
    }

    // ================================================================
    //  PROMO BANNER — shows one of 5 app promos at random
    // ================================================================

    private void updatePromo() {
        Random randomGenerator = new Random();
        // nextInt(5) yields 0 to 4 with equal odds, one per case below, so every run sets the
        // icon, name and description together.
        randomIndex = randomGenerator.nextInt(5);

        switch (randomIndex) {
            case 0:
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_resume));
                appNameView.setText("Video Downloader for Instagram");
                appDescView.setText("Best Video Downloader");
                break;
            case 1:
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gallery_app));
                appNameView.setText("Weather");
                appDescView.setText("Weather Forecast");
                break;
            case 2:
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdf_app));
                appNameView.setText("Video Downloader For TikTok");
                appDescView.setText("Easy Video Downloader");
                break;
            case 3:
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_app));
                appNameView.setText("Video Downloader For Instagram");
                appDescView.setText("New Video Downloader");
                break;
            case 4:
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_document_viewer));
                appNameView.setText("Fire Booster, Cleaner");
                appDescView.setText("Make Your Phone Faster");
                break;
        }
    }

    // ================================================================
    //  PREMIUM CROWN — show/hide based on membership
    // ================================================================

    void updateCrownVisibility() {
        // Returns early if called before onCreate has assigned these fields.
        if (crownView == null || appSettings == null) return;

        Boolean hasResumeFeature = appSettings.isCrownEnabled();
        Boolean isPremium = appSettings.isPremium();

        // Net effect: the crown shows only when the crown feature is on and the user is not
        // premium. Visibility switches only between GONE and VISIBLE; for example, feature on,
        // free user and crown GONE makes it VISIBLE.
        if (hasResumeFeature) {
            if (!isPremium) {
                if (crownView.getVisibility() == View.GONE) {
                    crownView.setVisibility(View.VISIBLE);
                }
            } else if (crownView.getVisibility() == View.VISIBLE) {
                crownView.setVisibility(View.GONE);
            }
        } else if (crownView.getVisibility() == View.VISIBLE) {
            crownView.setVisibility(View.GONE);
        }
    }

    // ================================================================
    //  EXIT DIALOG WITH AD
    // ================================================================

    public void showExitDialog() {
        // Throws if buildExitDialog has not run, since exitDialog is assigned only there.
        exitDialog.show();
    }

    public void proceed() {
        // Calls the superclass directly, bypassing this class's onBackPressed, which would reopen
        // the exit dialog for free users.
        super.onBackPressed();
    }

    public void continueWithoutAd() {
        proceed();
    }

    public void showInterstitialThenExit() {
        // With no interstitial, or when isLoaded() returns false, the activity goes back at once.
        if (AdsManager.interstitialAd == null || !AdsManager.interstitialAd.isLoaded()) {
            super.onBackPressed();
            return;
        }
        // The listener is attached before show so every event from this showing reaches
        // StartInterstitialAdListener.
        AdsManager.interstitialAd.setAdListener(new StartInterstitialAdListener(this));
        AdsManager.interstitialAd.show();
    }

    public void showExitAnimation() {
        // This dialog cannot be cancelled by the user; the step that follows is left to
        // StartFinishRunnable, posted 1200 ms later.
        final Dialog dialog = new Dialog(this, R.style.AppTheme);
        dialog.setContentView(R.layout.exit_lay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        try {
            // new Handler() binds to the calling thread's looper, so when called from the UI the
            // runnable runs on the main thread.
            new Handler().postDelayed(new StartFinishRunnable(this), 1200);
        } catch (Exception e) {
            // Ignore
        }
    }

    public void buildExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_cloase_app, null);

        final FrameLayout adContainer = dialogView.findViewById(R.id.framAdsContainer);
        final Button okButton = dialogView.findViewById(R.id.btnExit);
        final Button exitButton = dialogView.findViewById(R.id.btnSpicalClick);

        // Load native ad into the exit dialog
        if (AdsManager.isNetworkAvailable(this) && !AdsManager.featureThreeUnlocked) {
            // The ad is requested only while online and while AdsManager.featureThreeUnlocked is
            // false; loading starts at build time so it can finish before the dialog is shown.
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_ads_id));

            adLoaderBuilder.forUnifiedNativeAd(new StartNativeAdLoader(this, adContainer));

            AdLoader adLoader = adLoaderBuilder.withAdListener(new StartAdListener(this)).build();
            // addTestDevice marks the device id from resources as a test device for this request.
            adLoader.loadAd(new AdRequest.Builder()
                    .addTestDevice(getResources().getString(R.string.admob_test_id))
                    .build());
        }

        exitButton.setOnClickListener(new StartExitAnimationClickListener(this));
        okButton.setOnClickListener(new StartDialogDismissListener(this));

        builder.setView(dialogView);
        exitDialog = builder.create();
        // Cancelling the dialog, for example by a back press, goes to StartCancelListener instead
        // of only closing it.
        exitDialog.setOnCancelListener(new StartCancelListener(this));
    }

    /**
     * Fills the ad's asset views, then setNativeAd registers the ad with the view. Headline, body
     * and call-to-action are cast and set without checks, so the layout must provide all three.
     * Icon, rating and advertiser are optional: each view is hidden when the ad lacks that asset
     * and set visible again when it has one.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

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

    // ================================================================
    //  NETWORK HELPER
    // ================================================================

    public boolean isNetworkAvailable() {
        // Counts the active network as available only once it is connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // ================================================================
    //  STICKER API
    // ================================================================

    public void requestStickerApi() {
        // Skips the request entirely when AdConfig reports no connection, so nothing is queued
        // offline.
        AdConfig adConfig = AdConfig.getInstance();
        if (!adConfig.isConnected(this)) {
            return;
        }

        // Each call creates a new Volley queue.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://api.example/stickerv2/api/api.php";

        // A POST request whose success and error paths go to StartResponseListener and
        // StartErrorListener, each given this activity.
        Request<String> stringRequest = new StartStatusRequest(this, Request.Method.POST, url,
                new StartResponseListener(this),
                new StartErrorListener(this));

        // The retry values are passed to the request exactly as written.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        // With Volley's DefaultRetryPolicy these values give a first attempt with a 30000 ms
        // timeout and one retry, whose timeout grows by 30000 × 1.0 to 60000 ms.
        queue.add(stringRequest);
    }

    // ================================================================
    //  HELPER
    // ================================================================

    public static void applyLightStatusBar(View view, Activity activity) {
        // Below API 23 nothing changes; from 23 on, the OR keeps flags already set on the view and
        // adds the light status-bar flag, and the white bar colour goes with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }
}

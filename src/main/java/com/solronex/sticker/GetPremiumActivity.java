/*
 * Shows the premium purchase screen in one of two layouts, chosen in onCreate from
 * AppSettings.isPremium(). onCreate also builds a BillingClient: purchase updates go to
 * PurchaseUpdateListener, and the connection result goes to BillingSetupListener. A tap on the buy
 * text checks the network, then queries one in-app product only while billingReady is true. The
 * product results go to PurchaseUpdateListener2.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.support.SignatureVerifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import feed.AppSettings;

public class GetPremiumActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "GetPremiumActivity";
    TextView getPremiumText;
    LinearLayout messageOneLayout, messageTwoLayout, getPremiumLayout;
    TextView premiumDoneText, premiumDoneShortText;
    ImageView premiumImage;
    AppSettings premiumChecker;
    LottieAnimationView animationView;
    /**
     * Set to true in onCreate when no network is found at creation. This class never sets it back
     * to false.
     */
    Boolean networkMissing = false;
    /**
     * Starts false, and none of this class's own methods changes it. So the product query in
     * onClick stays blocked until another object that holds this activity sets it to true.
     */
    Boolean billingReady = false;
    BillingClient billingClient;

    /**
     * On API 23 and above, the light-status-bar flag is ORed into the view's existing flags so
     * they are kept, and the status bar is set to white. Older versions are left unchanged because
     * the flag needs API 23.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Checks the signed purchase data against the app's public key. An IOException is logged and
     * counted as a failed check, so the caller gets false instead of an exception.
     */
    boolean verifyPurchase(String signedData, String signature) {
        try {
            return SignatureVerifier.verifyPurchase(AppConstants.publicKey, signedData, signature);
        } catch (IOException e) {
            Log.e("Main", "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new GetPremiumCloseListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // This replaces all of the toolbar's system UI flags with the light navigation bar
            // flag. It must come before setLightStatusBar, which adds its flag to the current
            // ones; in the reverse order the light status bar flag would be wiped out.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * premiumChecker is created here, and onCreate needs it right after this call. The view
     * lookups only work after setContentView.
     */
    void initViews() {
        premiumChecker = new AppSettings(this);
        getPremiumLayout = findViewById(R.id.llGetPremium);
        getPremiumText = findViewById(R.id.txtGetPreminum);
        getPremiumText.setOnClickListener(this);

        messageOneLayout = findViewById(R.id.llMessageOne);
        messageTwoLayout = findViewById(R.id.llMessageTwo);

        premiumDoneText = findViewById(R.id.preminum_done);
        premiumDoneShortText = findViewById(R.id.premium_done_short_text);
        animationView = findViewById(R.id.animation_view);

        premiumImage = findViewById(R.id.imgPremiumImage);

    }

    /**
     * Showing this state also clears the premium state: the done texts and the animation go away,
     * and the buy layout and both messages come back.
     */
    void showNonPremiumState() {
        getPremiumLayout.setVisibility(View.VISIBLE);

        messageOneLayout.setVisibility(View.VISIBLE);
        messageTwoLayout.setVisibility(View.VISIBLE);

        premiumDoneText.setVisibility(View.GONE);
        premiumDoneShortText.setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
        premiumImage.setVisibility(View.VISIBLE);

        premiumImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.premium_women));

    }

    void showPremiumState() {
        // INVISIBLE rather than GONE, so the buy layout still takes up its space, while the two
        // message layouts are removed from the layout.
        getPremiumLayout.setVisibility(View.INVISIBLE);

        messageOneLayout.setVisibility(View.GONE);
        messageTwoLayout.setVisibility(View.GONE);

        premiumDoneText.setVisibility(View.VISIBLE);
        premiumDoneShortText.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();

        premiumImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.premium_man));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The billing connection is closed only on the back-key path. super runs first and
        // finishes the activity.
        billingClient.endConnection();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtGetPreminum) {
            if (!AdsManager.isNetworkAvailable(this)) {
                Toast.makeText(this, "No network connection", Toast.LENGTH_SHORT).show();
                return;
            }

            //Check billingClientInitialized
            if (billingReady) {
                final List<String> skuList = new ArrayList<>();
                // The single product ID queried is AppConstants.appFolderName, as the "inapp"
                // product type.
                skuList.add(AppConstants.appFolderName);
                SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                paramsBuilder.setSkusList(skuList);
                paramsBuilder.setType("inapp");
                billingClient.querySkuDetailsAsync(paramsBuilder.build(), new PurchaseUpdateListener2(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premium);
        setupToolbar();

        initViews();
        // This must follow initViews, because both premiumChecker and the views it toggles are set
        // there.
        if (premiumChecker.isPremium()) {
            //User is Premium
            showPremiumState();
        } else {
            showNonPremiumState();
        }

        if (!AdsManager.isNetworkAvailable(this)) {
            networkMissing = true;
        }

        // startConnection returns at once. The setup result arrives later in BillingSetupListener,
        // so billingClient is non-null from here on but may not be connected yet.
        BillingClient.Builder billingBuilder = BillingClient.newBuilder(this);
        billingBuilder.enablePendingPurchases();
        billingBuilder.setListener(new PurchaseUpdateListener(this));
        billingClient = billingBuilder.build();
        billingClient.startConnection(new BillingSetupListener(this));
    }

    public void onImageClick(View view) {
        // Reads the in-app purchases the client has on record. This method does not act on the
        // list.
        billingClient.queryPurchases("inapp").getPurchasesList();
    }

}

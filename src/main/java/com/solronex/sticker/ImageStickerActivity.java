/*
 * Lets the user pick a gallery image, pad it to a square and place it in a SomeViewNew editor,
 * where it can be moved or rotated. The bitmap field is the state the parts share:
 * onActivityResult and RotateImageTask write it, and the rotate click and onBackPressed read it to
 * decide what to do. onCreate wires the four cards to onClick, keeps the editor disabled until an
 * image arrives, and requests a banner ad. Pressing back with an image loaded opens a warning
 * dialog that may carry a native ad, instead of leaving at once.
 */
package com.solronex.sticker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solronex.sticker.freehandcrop.SomeViewNew;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.support.AdConfig;

import java.io.IOException;

public class ImageStickerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Editor view that receives the square bitmap; it stays unclickable and disabled until a pick
     * succeeds.
     */
    SomeViewNew stickerView;
    String imagePath;
    ImageView moveImage;
    TextView moveText;
    CardView backCard, galleryCard, moveCard, rotateCard;
    /**
     * Null until the first successful pick. A non-null value makes back show the warning and lets
     * rotate run.
     */
    Bitmap bitmap;
    boolean lightBackground = false;
    /**
     * Replaced by a new dialog on every showBackWarning call.
     */
    AlertDialog dialog;

    /**
     * Matrix.postRotate turns clockwise on screen, so 90 swaps the sides: 800x600 becomes 600x800.
     * The final true turns on filtering while the pixels are resampled.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Does nothing below API 23. The OR keeps the view's other system UI flags and adds dark
     * status bar icons on a white bar.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Headline, body and call-to-action are always filled, so their views must be registered
     * first. Icon, rating and advertiser are hidden when absent. setNativeAd comes last, after
     * every view holds its content.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd,
                                  UnifiedNativeAdView adView) {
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

    // Centers the bitmap on a transparent square canvas, shrinking it first if it does not fit
    private Bitmap makeSquareBitmap(Bitmap bitmap, int expectedSize) {
        Bitmap finalImage = Bitmap.createBitmap(expectedSize, expectedSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalImage);
        // Width is fitted first, and height is checked again afterwards. For 1000x2000 into 500,
        // scaleToWidth gives 500x1000, then scaleToHeight gives 250x500.
        bitmap = (bitmap.getWidth() > expectedSize) ? scaleToWidth(
                bitmap, expectedSize) : bitmap;
        bitmap = (bitmap.getHeight() > expectedSize) ? scaleToHeight(
                bitmap, expectedSize) : bitmap;
        // Offsets use integer division. An 800x600 image on an 800 canvas lands at (0, 100), and
        // an odd gap drops its spare pixel.
        canvas.drawBitmap(bitmap, (expectedSize - bitmap.getWidth()) / 2,
                (expectedSize - bitmap.getHeight()) / 2, null);
        return finalImage;
    }

    public Bitmap scaleToWidth(Bitmap input, final int newWidth) {
        // Keeps the aspect ratio. For 1000x600 at width 500, scale is 0.6 and the new height is
        // 300.
        float scale = (float) input.getHeight() / input.getWidth();
        int newHeight = Math.round(scale * newWidth);
        return Bitmap.createScaledBitmap(input, newWidth, newHeight, true);
    }

    public void loadAd(TextView adMessage, AdView adView, Context context) {

        // The banner is requested only when connected and featureOneUnlocked is false. Otherwise
        // both the message and the ad view are hidden.
        if (AdConfig.getInstance().isConnected(context) && !AdsManager.featureOneUnlocked) {
            Bundle bundle = new Bundle();
            // Extra for the AdMob adapter that caps ad content at the "T" rating.
            bundle.putString("max_ad_content_rating", "T");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            AdRequest request = builder.build();

            adView.loadAd(request);
            // The listener is attached only after loadAd has been called on this branch.
            adView.setAdListener(new ImageStickerAdListener(this, adMessage, adView));

        } else {
            adMessage.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }

    public Bitmap scaleToHeight(Bitmap input, final int newHeight) {
        // Mirror of scaleToWidth. For 600x1000 at height 500, the new width is 300.
        float scale = (float) input.getWidth() / input.getHeight();
        int newWidth = Math.round(scale * newHeight);
        return Bitmap.createScaledBitmap(input, newWidth, newHeight, true);
    }

    public void showBackWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_sticker_back_warning, null);

        FrameLayout adsContainer = dialogView.findViewById(R.id.framAdsContainer);
        // The stay button is the view with id btnExit, and the leave button is btnSpicalClick.
        Button btnStay = dialogView.findViewById(R.id.btnExit);
        Button btnLeave = dialogView.findViewById(R.id.btnSpicalClick);

        builder.setView(dialogView);
        dialog = builder.create();

        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.item_feed_file_view_ads, null);
        UnifiedNativeAd nativeAd = AdsManager.getNativeAd();

        // With no cached native ad, the container keeps its inflated content, but both buttons and
        // the cancel listener still receive the null ad.
        if (nativeAd != null) {
            // Registration must come before populateNativeAd, which reads these views back by
            // their getters.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            populateNativeAd(nativeAd, adView);
            // Clears the container so the new ad view is its only child.
            adsContainer.removeAllViews();
            adsContainer.addView(adView);
        }

        btnLeave.setOnClickListener(new ImageStickerLeaveListener(this, nativeAd));
        btnStay.setOnClickListener(new ImageStickerStayListener(this, nativeAd));

        dialog.setOnCancelListener(new ImageStickerCancelListener(this, nativeAd));

        dialog.show();
    }

    // Switches the move card between its two looks and turns image moving on or off
    void toggleColors() {

        // A black card means moving is on, and a white card means it is off. lightBackground true marks
        // the off state, so the first call from onCreate leaves moving off.
        if (lightBackground) {
            moveCard.setBackgroundColor(Color.BLACK);
            moveText.setTextColor(Color.WHITE);
            moveImage.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            stickerView.setImageMove(true);
            lightBackground = false;
        } else {
            moveCard.setBackgroundColor(Color.WHITE);
            moveText.setTextColor(Color.BLACK);
            moveImage.setColorFilter(ContextCompat.getColor(this, R.color.colorblack), PorterDuff.Mode.SRC_IN);
            stickerView.setImageMove(false);
            lightBackground = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the gallery pick started in onClick; any other result is ignored.
        if (requestCode != 0) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri pickedImage = data.getData();

            String[] filePath = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
            // Takes the first row's DATA column as the file path of the picked image, when the
            // provider has one; the picture itself is read by its Uri below.
            if (cursor != null) {
                int column = cursor.getColumnIndex(filePath[0]);
                if (column >= 0 && cursor.moveToFirst()) {
                    imagePath = cursor.getString(column);
                }
                cursor.close();
            }

            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedImage);

                // The larger side is the square's size, so makeSquareBitmap never has to scale
                // here, only pad.
                int expectedSize = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();

                bitmap = makeSquareBitmap(bitmap, expectedSize);

                // The editor is enabled only once it holds a bitmap.
                stickerView.setBitmap(bitmap);
                stickerView.setClickable(true);
                stickerView.setEnabled(true);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (bitmap != null) {
            showBackWarning();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardMove:
                toggleColors();
                break;

            case R.id.cardGallery:
                // Without storage permission, this click only asks for it, with request code 3.
                // The picker opens only on the branch where permission is already held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
                }

                break;

            case R.id.cardBack:
                onBackPressed();
                break;

            case R.id.cardRotate:
                // The rotate card shows a toast instead when no image is loaded.
                if (bitmap != null) {
                    new RotateImageTask().execute();
                } else {
                    Toast.makeText(this, "Add image first.", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_sticker);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        moveText = findViewById(R.id.txtMove);
        moveImage = findViewById(R.id.imgMove);

        moveCard = findViewById(R.id.cardMove);
        moveCard.setOnClickListener(this);

        galleryCard = findViewById(R.id.cardGallery);
        galleryCard.setOnClickListener(this);

        backCard = findViewById(R.id.cardBack);
        backCard.setOnClickListener(this);

        rotateCard = findViewById(R.id.cardRotate);
        rotateCard.setOnClickListener(this);

        stickerView = findViewById(R.id.our_imageview_second);
        // Disabled until onActivityResult or RotateImageTask hands the view a bitmap.
        stickerView.setClickable(false);
        stickerView.setEnabled(false);

        AdsManager.showInterstitial(this, false);
        loadAd(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);

        // Sets the starting white card with moving off, since lightBackground begins false.
        toggleColors();

        // On API 26 and up, the navigation bar gets its colour and light icons, and the status bar
        // turns light. On API 21 to 25, only the status bar colour is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // setSystemUiVisibility replaces the toolbar's flags with this one flag instead of
            // adding to them.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(stickerView, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * onPreExecute shows a progress dialog on the UI thread, doInBackground rotates the shared
     * bitmap field off it, and onPostExecute hands the result to the editor. The dialog is created
     * before the work starts, so it is never null when dismissed.
     */
    class RotateImageTask extends AsyncTask<Void, Integer, String> {

        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(Void... voids) {
            // Each run adds another 90 degrees, and four runs return to the start. The picked
            // image is square, so its size stays the same.
            bitmap = rotateBitmap(bitmap, 90);
            return "You are at PostExecute";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            stickerView.invalidate();
            // The view is enabled again after the rotated bitmap is set.
            stickerView.setBitmap(bitmap);
            stickerView.setClickable(true);
            stickerView.setEnabled(true);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageStickerActivity.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
        }
    }
}

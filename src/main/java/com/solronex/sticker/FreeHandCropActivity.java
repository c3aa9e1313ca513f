/*
 * Freehand crop screen: it pads a picture onto a transparent square bitmap and hands it to a
 * SomeView crop view. The first picture is decoded from the file path in the picname extra. The
 * gallery card can replace it through a pick intent whose result arrives in onActivityResult, and
 * the rotate card turns the current bitmap 90 degrees on a background task. The move card switches
 * the crop view's image moving on and off. A banner ad is requested only when AdConfig reports a
 * connection and AdsManager shows the feature is not unlocked.
 */
package com.solronex.sticker;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.solronex.sticker.freehandcrop.SomeView;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.support.AdConfig;

import java.io.IOException;

public class FreeHandCropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Working picture, made square before it is handed to the crop view; gallery picks and
     * rotation both replace it.
     */
    Bitmap bitmap;
    TextView moveLabel;
    ImageView moveIcon;
    CardView moveCard;
    CardView backCard;
    CardView rotateCard;
    CardView galleryCard;
    String imagePath;
    SomeView cropView;
    /**
     * True while the move card is white with black text, which is the state where image moving is
     * turned off.
     */
    boolean lightBackground = false;

    /**
     * Rotates through a Matrix, and createBitmap reframes the result, so a 90 degree turn of a
     * 400x300 bitmap returns a filtered 300x400 bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons on the white status bar; API 23 and up only.
     */
    public static void applyLightStatusBar(View view, Activity activity) {
        // Below API 23 the view and the status bar are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    // Centers the bitmap on a transparent square canvas, shrinking it to fit if needed
    private Bitmap makeSquare(Bitmap bitmap, int size) {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Width is fitted before height; for example 1200x900 into size 1000 becomes 1000x750,
        // needs no height scaling, and is drawn at (0,125).
        if (bitmap.getWidth() > size) {
            bitmap = scaleToWidth(bitmap, size);
        }
        if (bitmap.getHeight() > size) {
            bitmap = scaleToHeight(bitmap, size);
        }
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2, (size - bitmap.getHeight()) / 2, null);
        return output;
    }

    /**
     * Keeps the aspect ratio by rounding height/width times the new width: 800x600 scaled to width
     * 400 gives 400x300.
     */
    public Bitmap scaleToWidth(Bitmap in, int width) {
        return Bitmap.createScaledBitmap(in, width, Math.round(((float) in.getHeight() / in.getWidth()) * width), true);
    }

    /**
     * When an ad is requested, FreeHandCropAdListener handles the load result; otherwise the
     * placeholder text and the banner are both hidden.
     */
    public void loadAd(TextView adPlaceHolder, AdView mAdView, Context context) {
        if (AdConfig.getInstance().isConnected(context) && !AdsManager.featureOneUnlocked) {
            Bundle extras = new Bundle();
            // Asks AdMob for ads rated T or lower through the max_ad_content_rating extra.
            extras.putString("max_ad_content_rating", "T");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            mAdView.loadAd(builder.build());
            mAdView.setAdListener(new FreeHandCropAdListener(this, adPlaceHolder, mAdView));
            return;
        }
        adPlaceHolder.setVisibility(View.GONE);
        mAdView.setVisibility(View.GONE);
    }

    /**
     * Keeps the aspect ratio by rounding width/height times the new height: 600x800 scaled to
     * height 400 gives 300x400.
     */
    public Bitmap scaleToHeight(Bitmap in, int height) {
        return Bitmap.createScaledBitmap(in, Math.round(((float) in.getWidth() / in.getHeight()) * height), height, true);
    }

    /**
     * Each call flips to the other state. onCreate calls it once while the flag is still false, so
     * the screen opens with a white card and image moving off.
     */
    void toggleMoveMode() {
        if (this.lightBackground) {
            this.moveCard.setBackgroundColor(Color.BLACK);
            this.moveLabel.setTextColor(Color.WHITE);
            this.moveIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            this.cropView.setImageMove(true);
            this.lightBackground = false;
            return;
        }
        this.moveCard.setBackgroundColor(Color.WHITE);
        this.moveLabel.setTextColor(Color.BLACK);
        this.moveIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorblack), PorterDuff.Mode.SRC_IN);
        this.cropView.setImageMove(false);
        this.lightBackground = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 is the gallery pick.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && intent != null) {
            Uri data = intent.getData();
            // The path is read from the _data column and kept in imagePath, when the provider has
            // one; the picture itself is read by its Uri below.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data, projection, null, null, null);
            if (cursor != null) {
                int column = cursor.getColumnIndex(projection[0]);
                if (column >= 0 && cursor.moveToFirst()) {
                    this.imagePath = cursor.getString(column);
                }
                cursor.close();
            }
            try {
                this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                // The side of the square is the larger dimension here, so an 800x600 pick lands on
                // an 800x800 canvas without any scaling.
                int width = this.bitmap.getWidth();
                int height = this.bitmap.getHeight();
                if (width > height) {
                    height = width;
                }
                this.bitmap = makeSquare(this.bitmap, height);
                this.cropView.setBitmap(this.bitmap);
                this.cropView.setClickable(true);
                this.cropView.setEnabled(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardBack:
                onBackPressed();
                return;
            case R.id.cardGallery:
                // Without the storage write permission, this click only requests it with request
                // code 3 and does not open the gallery.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    return;
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
                    return;
                }
            case R.id.cardMove:
                toggleMoveMode();
                return;
            case R.id.cardRotate:
                // Rotation needs a bitmap; without one the click shows a toast and starts no task.
                if (this.bitmap == null) {
                    Toast.makeText(this, "Add image first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                new RotateTask().execute(new Void[0]);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_free_hand_crop);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.moveLabel = findViewById(R.id.txtMove);
        this.moveIcon = findViewById(R.id.imgMove);
        this.moveCard = findViewById(R.id.cardMove);
        this.moveCard.setOnClickListener(this);
        this.galleryCard = findViewById(R.id.cardGallery);
        this.galleryCard.setOnClickListener(this);
        this.backCard = findViewById(R.id.cardBack);
        this.backCard.setOnClickListener(this);
        this.rotateCard = findViewById(R.id.cardRotate);
        this.rotateCard.setOnClickListener(this);
        // The crop view stays disabled until a bitmap has been set on it.
        this.cropView = findViewById(R.id.our_imageview_second);
        this.cropView.setClickable(false);
        this.cropView.setEnabled(false);
        toggleMoveMode();
        this.bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("picname"));
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        // Here the side of the square is the smaller dimension, so an 800x600 file is shrunk to
        // 600x450 and drawn at (0,75) on a 600x600 canvas.
        if (height > width) {
            height = width;
        }
        this.bitmap = makeSquare(this.bitmap, height);
        this.cropView.setBitmap(this.bitmap);
        this.cropView.setClickable(true);
        this.cropView.setEnabled(true);
        AdsManager.showInterstitial(this, false);
        loadAd(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);
        // Any RuntimeException from the repeated setBitmap or from the window styling is
        // swallowed, so onCreate still finishes.
        try {
            this.cropView.setBitmap(this.bitmap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
                // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR was added on API 26.
                toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                applyLightStatusBar(this.cropView, this);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required before setStatusBarColor takes effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (RuntimeException unused) {
        }
    }

    /**
     * Rotates the shared bitmap by 90 degrees off the main thread behind a progress dialog.
     * onPreExecute, doInBackground and onPostExecute run in that order, and only onPreExecute and
     * onPostExecute touch views.
     */
    class RotateTask extends AsyncTask<Void, Integer, String> {
        private ProgressDialog progressDialog;

        RotateTask() {
        }

        @Override
        protected String doInBackground(Void... voidArr) {
            try {
                // On OutOfMemoryError the field keeps its old bitmap, and onPostExecute still
                // hands it to the crop view again; the returned string is only passed to super.
                FreeHandCropActivity.this.bitmap = FreeHandCropActivity.rotateBitmap(FreeHandCropActivity.this.bitmap, 90.0f);
                return "You are at PostExecute";
            } catch (OutOfMemoryError unused) {
                return "You are at PostExecute";
            }
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            FreeHandCropActivity.this.cropView.invalidate();
            FreeHandCropActivity.this.cropView.setBitmap(FreeHandCropActivity.this.bitmap);
            FreeHandCropActivity.this.cropView.setClickable(true);
            FreeHandCropActivity.this.cropView.setEnabled(true);
            // The dialog made in onPreExecute is dismissed only if it is still showing.
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(FreeHandCropActivity.this);
            this.progressDialog.setMessage("Please wait.");
            this.progressDialog.show();
        }
    }
}

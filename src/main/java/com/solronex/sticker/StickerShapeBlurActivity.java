package com.solronex.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.shape.ShapeAdapter;
import com.solronex.sticker.shape.TouchImageView;
import com.solronex.sticker.support.AdConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shape sticker screen: a photo seen through a chosen shape, blurred as set. Home starts it with
 * type "home" and the sticker's image path and gets the result path back in MESSAGE; the start
 * screen starts it with type "start", the photo is picked here and the result goes on to
 * AddToWAppActivity as temp.webp.
 */
public class StickerShapeBlurActivity extends AppCompatActivity implements View.OnClickListener {

    // The three arrays go by the same position: the cell's thumbnail, the mask (only its alpha is
    // used) and the outline drawn over the shape. Masks and outlines are in drawable-nodpi, so
    // they decode at their own size on every screen density.
    public static int[] thumbnailResourceIds = {R.drawable.shape_thumb_circle, R.drawable.shape_thumb_heart,
            R.drawable.shape_thumb_star, R.drawable.shape_thumb_square, R.drawable.shape_thumb_triangle};
    public static int[] maskResourceIds = {R.drawable.shape_mask_circle, R.drawable.shape_mask_heart,
            R.drawable.shape_mask_star, R.drawable.shape_mask_square, R.drawable.shape_mask_triangle};
    public static int[] frameResourceIds = {R.drawable.shape_frame_circle, R.drawable.shape_frame_heart,
            R.drawable.shape_frame_star, R.drawable.shape_frame_square, R.drawable.shape_frame_triangle};

    public static TouchImageView shapeImageView;
    public static ShapeAdapter shapeAdapter;
    public static Bitmap originalBitmap;
    public static Bitmap blurredBitmap;
    public static int previewWidth;
    public static int previewHeight;
    public static boolean shapeSelected;
    public static int pendingCount;

    public float zoomScale = 1.0f;
    boolean imageSelected;
    String label;
    String type;
    TextView blurText;
    View blurView;

    /**
     * Box blur of the given radius, one pass along the rows and one along the columns; the edge
     * pixels repeat outwards.
     */
    static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        blurRows(pixels, turned, width, height, radius);
        blurRows(turned, pixels, height, width, radius);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // Blurs each row of in and writes it as a column of out, so two calls give back the layout.
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int pixel = in[row + Math.min(Math.max(i, 0), width - 1)];
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[row + Math.max(x - radius, 0)];
                int entering = in[row + Math.min(x + radius + 1, width - 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    public void loadAd(TextView adMessage, AdView adView, Context context) {
        // A banner is requested only when ads are enabled and feature one is not unlocked.
        if (AdConfig.getInstance().isConnected(context) && !AdsManager.featureOneUnlocked) {
            Bundle bundle = new Bundle();
            bundle.putString("max_ad_content_rating", "T");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            adView.loadAd(builder.build());
            adView.setAdListener(new AdVisibilityListener(this, adMessage, adView));
        } else {
            adMessage.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }

    void showImageSourceDialog() {
        CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo");
        builder.setItems(items, new ImageSourceDialogListener(this, items));
        builder.show();
    }

    void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /**
     * The photo seen through the shape: maskBitmap drawn with the paint whose shader is the
     * (blurred) photo, on a transparent bitmap of the photo's size.
     */
    Bitmap createShapeBitmap() {
        shapeImageView.drawMask();
        Bitmap result = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(shapeImageView.maskBitmap, 0, 0, shapeImageView.maskPaint);
        return result;
    }

    void save() {
        if (originalBitmap == null) {
            Toast.makeText(this, "Add image first.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!shapeSelected) {
            Toast.makeText(this, "Choose a shape first.", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap result = createShapeBitmap();
        try {
            if ("home".equals(type)) {
                // Home swaps the sticker's drawable for the file named in MESSAGE.
                File file = new File(AppConstants.rootPath, "shapetemp.png");
                FileOutputStream out = new FileOutputStream(file);
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", file.getAbsolutePath());
                setResult(10, intent);
                finish();
            } else {
                // Like the image sticker: the shape trimmed, centred on a 512x512 square, as
                // temp.webp for AddToWAppActivity.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream out = new FileOutputStream(file);
                toSticker(result).compress(Bitmap.CompressFormat.WEBP, 100, out);
                out.close();
                Intent intent = new Intent(this, AddToWAppActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("stickerID", "");
                startActivity(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save.", Toast.LENGTH_SHORT).show();
        }
    }

    // Cuts the bitmap to the bounds of its visible pixels and fits them on a transparent 512 square.
    private static Bitmap toSticker(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        Bitmap sticker = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        if (right < 0) {
            return sticker;
        }
        Bitmap trimmed = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        float scale = 512.0f / Math.max(trimmed.getWidth(), trimmed.getHeight());
        int scaledWidth = Math.max(1, Math.round(trimmed.getWidth() * scale));
        int scaledHeight = Math.max(1, Math.round(trimmed.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(trimmed, scaledWidth, scaledHeight, true);
        new Canvas(sticker).drawBitmap(scaled, (512 - scaledWidth) / 2, (512 - scaledHeight) / 2, null);
        return sticker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The targets take the placed shape off a new photo, so it must be chosen again.
        shapeSelected = false;
        if (requestCode == 1) {
            // The camera returns a small bitmap in "data". Photos are never enlarged, larger ones
            // are fitted into 1024x1024.
            Glide.with(this).asBitmap().load((Bitmap) data.getExtras().get("data"))
                    .downsample(DownsampleStrategy.CENTER_INSIDE).into(new BlurImageTarget(this, 1024, 1024));
        } else if (requestCode == 2) {
            Glide.with(this).asBitmap().load(data.getData())
                    .downsample(DownsampleStrategy.CENTER_INSIDE).into(new BlurImageTarget(this, 1024, 1024));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardGallery:
                showImageSourceDialog();
                break;
            case R.id.cardSave:
                save();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_shape_blur);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The static state belongs to this screen only: a new screen starts without photo or shape.
        originalBitmap = null;
        blurredBitmap = null;
        shapeSelected = false;
        pendingCount = 0;

        shapeImageView = findViewById(R.id.shapeImageView);

        RecyclerView shapeList = findViewById(R.id.shapeList);
        shapeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapeAdapter = new ShapeAdapter(this, shapeList);
        shapeList.setAdapter(shapeAdapter);

        blurView = findViewById(R.id.blurView);
        blurText = findViewById(R.id.txtBlur);
        blurText.setOnClickListener(new ShapeBlurInvalidateClickListener(this));
        SeekBar blurSeekBar = findViewById(R.id.blurSeekBar);
        blurSeekBar.setOnSeekBarChangeListener(new ShapeBlurSeekBarListener(this));

        findViewById(R.id.cardGallery).setOnClickListener(this);
        findViewById(R.id.cardSave).setOnClickListener(this);

        AdsManager.showInterstitial(this, false);
        loadAd(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);

        type = getIntent().getStringExtra("type");
        String path = getIntent().getStringExtra("path");
        if ("home".equals(type)) {
            Glide.with(this).asBitmap().load(path)
                    .downsample(DownsampleStrategy.CENTER_INSIDE).into(new BlurBitmapTarget(this, 1024, 1024));
        } else {
            showImageSourceDialog();
        }
    }

    /**
     * Blurs the photo by the SeekBar's radius off the main thread; the blurred copy then fills the
     * view and the shape.
     */
    class BlurTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            if (originalBitmap == null) {
                return null;
            }
            return blur(originalBitmap, shapeImageView.blurRadius);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                return;
            }
            blurredBitmap = result;
            shapeImageView.blurShader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shapeImageView.maskPaint.setShader(shapeImageView.blurShader);
            shapeImageView.setImageBitmap(blurredBitmap);
            shapeImageView.invalidate();
        }
    }
}

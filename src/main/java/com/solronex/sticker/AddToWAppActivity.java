/*
 * Shows a sticker decoded from temp.webp in the app's external downloads folder and lets the user
 * add it to a WhatsApp sticker pack, share it, save it to Pictures or report it. updatePreview
 * rebuilds stickerBitmap from originalBitmap each time, applying addWhiteOutline and then
 * drawShadow as the flags ask. The WhatsApp button runs SendStickerTask, which picks a pack number
 * and slot from StickerPackRepository and writes the bitmap through saveWebp. It then either asks
 * WhatsApp to enable the pack, with the answer arriving in onActivityResult under request code
 * 200, or calls onStickerAdded directly for a pack already added. onStickerAdded advances the pack
 * counters and the ad counters kept in AppSettings.
 */
package com.solronex.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import feed.AppSettings;
import feed.StorageHelper;

public class AddToWAppActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Text shown by showVideoAdDialog, which onClick opens when the added count is exactly 5 and
     * feature two is locked.
     */
    String adMessage = "Hi, you have added more than 5 sticker into WhatsApp please watch full video \n advertisement after you can add new sticker into WhatsApp";
    /**
     * Read by updatePreview to decide whether the outline, the shadow or both are applied.
     */
    boolean addBorder = false, addShadow = false;
    /**
     * Filled from the "type" extra in onCreate. Only the value "search" makes the report menu item
     * visible. The default of "" keeps the item hidden.
     */
    String type = "";
    String stickerId = "";
    ImageView  previewImage;
    LinearLayout whatsAppButton;
    /**
     * originalBitmap is the untouched decode of temp.webp. stickerBitmap is the processed copy
     * that is previewed, sent, shared and saved.
     */
    Bitmap stickerBitmap = null,originalBitmap;
    /**
     * Persistent counters: added count gates the video ad in onClick, and action count plus the
     * ads-removed flag decide interstitials in onStickerAdded.
     */
    AppSettings stickerCounter;
    /**
     * Created once in onCreate and shown by sendReport. SendStickerTask uses its own dialog of the
     * same name.
     */
    ProgressDialog progressDialog;
    /**
     * Set each time the report dialog is built, and read later by ReportSubmitListener.
     */
    EditText reportInput;
    LinearLayout openWaLayout;
    SwitchCompat borderSwitch, shadowSwitch;
    /**
     * Makes a white outline 10 px wide. Stretching the source over a canvas 20 px larger and
     * painting white with SRC_ATOP produces a white silhouette, which only covers pixels that are
     * not transparent. The source is then drawn unscaled at (10,10) on top. For a 512x512 source
     * the canvas is 532x532 and the scale is 532/512 ≈ 1.039.
     */
    private Bitmap addWhiteOutline(Bitmap src) {
        Bitmap dest;
        try {
            dest = Bitmap.createBitmap(src.getWidth() + 20, src.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dest);
            float scaleX = (src.getWidth()+20) / ((float)(src.getWidth()));
            float scaleY = (src.getHeight()+20) / ((float)(src.getHeight()));
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scaleX, scaleY);
            canvas.drawBitmap(src, scaleMatrix, null);
            // SRC_ATOP keeps the destination alpha, so only the stretched shape turns white and
            // the transparent surroundings stay clear.
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            canvas.drawBitmap(src, 10, 10, null);
            return dest;
        } catch (Exception e) {
            return src;
        }
    }

    /**
     * Does nothing below API 23. On newer versions it ORs the light-status-bar flag into the
     * view's current flags, so flags set earlier on the same view survive.
     */
    public static void setLightStatusBar(View view, Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Writes the bitmap as WebP at 512x512, lowering quality in steps of 10 until the encoded size
     * drops below 100000 bytes. Returns false when the file cannot be opened or written.
     */
    private static boolean saveWebp(String filename, Bitmap bitmap) {
        FileOutputStream out = null;
        ByteArrayOutputStream bos = null;

        try {
            out = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
       // The sticker is always scaled to 512x512 before encoding, whatever its shape, so a
       // non-square preview is stretched.
       bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, true);
        // Starting at 100000 guarantees at least one pass, because 100000/1000 is 100, and the
        // first pass encodes at quality 100. Integer division ends the loop once the size is 99999
        // bytes or less.
        int imagesize = 100000;
        int value = 100;
        // lower the quality until the sticker is below 100 KB
        while(imagesize/1000>=100)
        {
            bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.WEBP, value, bos);
            byte[] array = bos.toByteArray();
            imagesize=array.length;
            value-=10;
            Log.w("IMAGE SIZE IS NOW",imagesize+"");
        }
          try {
            // Only the last encoding, the first one under the limit, is written to the file.
            out.write(bos.toByteArray());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                out.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        return true;
    }

    /**
     * Reports whether the package manager knows the package. A NameNotFoundException is the only
     * "not installed" signal.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packagename,PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Shows a progress dialog that cannot be cancelled, loads a rewarded video with a teen content
     * rating passed as AdMob network extras, and then attaches a listener that receives the dialog
     * and the ad instance.
     */
    final void showRewardedAd(){
        final ProgressDialog progressBar = new ProgressDialog(AddToWAppActivity.this);
        progressBar.setMessage("Please wait video advertisement is loading...");
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.setCancelable(false);
        progressBar.show();
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", "T");
        RewardedVideoAd rewardedVideoAds = MobileAds.getRewardedVideoAdInstance(this);
        String adUnitId = AddToWAppActivity.this.getResources().getString(R.string.admob_rewardedvideoads);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AddToWAppActivity.this.getResources().getString(R.string.admob_test_id));
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        rewardedVideoAds.loadAd(adUnitId, builder.build());

        rewardedVideoAds.setRewardedVideoAdListener(new AddToWAppRewardedAdListener(this, rewardedVideoAds, progressBar));
    }



    /**
     * setSupportActionBar must run before getSupportActionBar, otherwise there is no action bar to
     * title. The navigation (up) tap goes to AddToWAppCloseClickListener.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("Sticker Preview");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AddToWAppCloseClickListener(this));
    }

    /**
     * Shows a dialog that the user cannot cancel. Only the yes text has a handler, and the back
     * key goes to AddToWAppBackKeyListener, so the dialog closes through those listeners alone.
     */
    final void showNoInternetDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.dialog_no_internert, null);
        alertDialog.setView(view1);
        final AlertDialog alert = alertDialog.create();
        TextView txtNo = (TextView) view1.findViewById(R.id.txtno);
        TextView txtYes = (TextView) view1.findViewById(R.id.txtyes);
        TextView textdesc = (TextView) view1.findViewById(R.id.textdesc);
        textdesc.setText("You are not connected to the Internet.\n\n PLEASE TURN ON");
        txtYes.setOnClickListener(new AddToWAppDialogDismissListener(this, alert));
        alert.setCancelable(false);
        alert.setOnKeyListener(new AddToWAppBackKeyListener(this, alert));
        alert.show();
    }

    /**
     * Same dialog pattern as showNoInternetDialog, but it shows adMessage and hands the yes tap to
     * AddToWAppDialogClickListener.
     */
    private void showVideoAdDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.dialog_video_ads, null);
        alertDialog.setView(view1);
        final AlertDialog alert = alertDialog.create();
        TextView txtNo = (TextView) view1.findViewById(R.id.txtno);
        TextView txtYes = (TextView) view1.findViewById(R.id.txtyes);
        TextView textdesc = (TextView) view1.findViewById(R.id.textdesc);
        textdesc.setText(""+adMessage);
        txtYes.setOnClickListener(new AddToWAppDialogClickListener(this, alert));
        alert.setCancelable(false);
        alert.setOnKeyListener(new AddToWAppKeyListener(this, alert));
        alert.show();
    }





    /*Border Shadow*/
    public Bitmap drawShadow(final Bitmap sourceBitmap, final int height, final int width, final int color, final int size,  final float dx, final float dy) {
        try {
            final Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            final Matrix scaleToFit = new Matrix();
            final RectF src = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            // Shrinking the target by the offset keeps the shifted copy inside the canvas. With
            // updatePreview's values on a 532x532 bitmap, the target is 529x529.
            final RectF dst = new RectF(0, 0, width - dx, height - dy);
            scaleToFit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            final Matrix dropShadow = new Matrix(scaleToFit);
            dropShadow.postTranslate(dx, dy);
            final Canvas maskCanvas = new Canvas(resultBitmap);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskCanvas.drawBitmap(sourceBitmap, scaleToFit, paint);
            // SRC_OUT keeps new pixels only where the mask is still empty, so the shadow shows
            // only beside the image and not behind it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            maskCanvas.drawBitmap(sourceBitmap, dropShadow, paint);
            final BlurMaskFilter filter = new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setMaskFilter(filter);
            paint.setFilterBitmap(true);
            final Bitmap ret = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas retCanvas = new Canvas(ret);
            retCanvas.drawBitmap(resultBitmap, 0, 0, paint);
            retCanvas.drawBitmap(sourceBitmap, scaleToFit, null);
            // The mask is recycled only after it has been drawn into ret, so the returned bitmap
            // does not depend on it.
            resultBitmap.recycle();
            return ret;
        } catch (Exception e) {
            // On failure the unshadowed source is returned, so updatePreview still has an image to
            // show.
            return sourceBitmap;
        }
    }

    /**
     * Three outcomes: online with feature one locked loads a banner and attaches
     * AddToWAppAdListener; online with feature one unlocked hides the label and banner; offline
     * hides them as well.
     */
    public void loadBannerAd(final TextView txtMessageAds, final AdView adView, Context context) {
        if(com.solronex.sticker.support.AdConfig.getInstance().isConnected(context)){
            if(!com.solronex.sticker.helpers.AdsManager.featureOneUnlocked) {
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                adView.loadAd(builder.build());
                adView.setAdListener(new AddToWAppAdListener(this, txtMessageAds, adView));
            }else{
                txtMessageAds.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
            }

        }else {
            txtMessageAds.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }



    /**
     * Always starts again from originalBitmap, so switching an effect off removes it and repeated
     * toggles never stack outlines. The outline is added before the shadow, so the shadow also
     * surrounds the white edge.
     */
    public void updatePreview(){
        stickerBitmap = null;
        stickerBitmap = originalBitmap;
        if(addBorder){
            // If originalBitmap is null, addWhiteOutline catches the failure and returns null. The
            // null check below then skips the shadow and the preview is cleared.
            stickerBitmap = addWhiteOutline(stickerBitmap);
        }
        if(addShadow && stickerBitmap != null){
            // Black shadow with blur radius 8, offset 3 px right and 3 px down, on a canvas the
            // same size as the current bitmap.
            stickerBitmap = drawShadow(stickerBitmap,stickerBitmap.getHeight(),stickerBitmap.getWidth(),Color.BLACK,8,3.0f, 3.0f);
        }
        previewImage.setImageBitmap(stickerBitmap);
    }

    /**
     * Posts the report text through a StickerBlockRequest and shows the shared progress dialog
     * first. Offline, it only shows a toast and sends nothing.
     */
    public void sendReport(String message)
    {
        if(!com.solronex.sticker.support.AdConfig.getInstance().isConnected(this)){
            Toast.makeText(this, "No Network Present",Toast.LENGTH_SHORT).show();
            return;
        }
        // A new Volley queue is created for each report.
        RequestQueue queue = Volley.newRequestQueue(this);
        progressDialog.show();
        Request<String> stickerBlockRequest = new StickerBlockRequest(this,
                Request.Method.POST,
                "https://backend.example/api/api.php", new AddToWAppResponseListener(this), new AddToWAppErrorListener(this), message);
        // 30000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 30000 ms.
        stickerBlockRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(stickerBlockRequest);
    }

    /**
     * Called once WhatsApp has accepted the pack, or directly when the pack was already added.
     * "identifier" holds the current pack number (default 1), and the pack number as a key holds
     * that pack's next sticker slot.
     */
    void onStickerAdded() {
        openWaLayout.setVisibility(View.VISIBLE);
        int stickerpackCount = com.solronex.sticker.sp.StickerPackRepository.getIntPref("identifier", 1);
        int currentstickerCount = com.solronex.sticker.sp.StickerPackRepository.getIntPref(String.valueOf(stickerpackCount), 1);
        currentstickerCount++;
        com.solronex.sticker.sp.StickerPackRepository.setIntPref(String.valueOf(stickerpackCount), currentstickerCount);
        // Once the pack holds 30 stickers that are not deleted, later stickers go into a new pack
        // number. For example, pack 2 with 30 stickers moves "identifier" to 3.
        if (com.solronex.sticker.sp.StickerPackRepository.countNotDeletedStickers(this, stickerpackCount) >= 30) {
            stickerpackCount++;
            com.solronex.sticker.sp.StickerPackRepository.setIntPref("identifier", stickerpackCount);
        }
        stickerCounter.setAddedCount(stickerCounter.getAddedCount()+1);
        // Checked before the action count is raised. An interstitial appears at counts 6, 9, 12
        // and so on, but only while ads are not removed. Count 3 is skipped by the "> 5" rule.
        if ((stickerCounter.getActionCount() % 3 == 0) && stickerCounter.getAdsRemoved() == 0 && stickerCounter.getActionCount() > 5) {
            showInterstitial();
        }
        stickerCounter.setActionCount(stickerCounter.getActionCount()+1);
    }

    void showInterstitial(){
        com.solronex.sticker.helpers.AdsManager.showInterstitial(this, true);
    }

    /**
     * Menu item kept from onCreateOptionsMenu so its visibility matches the screen type.
     */
    MenuItem reportItem;
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code SendStickerTask uses for the WhatsApp enable-pack intent.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel that carries data comes with a validation message, which is only
                // logged. A cancel without data is reported to the user as a WhatsApp version
                // problem.
                if (data != null) {
                    final String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                       com.solronex.sticker.helpers.DebugLog.log("Validation failed", "Validation failed:" + validationError);
                    }
                }
                else {
                    Toast.makeText(this, "Error!, Could not add this sticker pack. Please install the latest version of WhatsApp before adding sticker pack.", Toast.LENGTH_SHORT).show();
                }
            }
            // Only a confirmed add advances the counters.
            if(resultCode == Activity.RESULT_OK) {
                onStickerAdded();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the WhatsApp button is handled here. Other views registered with this listener are
        // ignored.
        if(v.getId() == R.id.ll_wa_buttom)
        {
            if(isPackageInstalled("com.whatsapp")) {
                // The ad gate applies only when the added count is exactly 5. At any other count,
                // including 6 and above, the task starts straight away.
                if(stickerCounter.getAddedCount() == 5){
                    if(com.solronex.sticker.helpers.AdsManager.featureTwoUnlocked){
                        // The current stickerBitmap, with any outline or shadow, is what gets
                        // saved and sent.
                        new SendStickerTask(stickerBitmap).execute();
                    }else {
                        showVideoAdDialog();
                    }
                }else{
                    new SendStickerTask(stickerBitmap).execute();
                }

            }else {
                Toast.makeText(this, "WhatsApp is not currently installed on your phone",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Runs the file write off the main thread and then talks to WhatsApp on the main thread. Its
     * own progressDialog is created in onPreExecute, before doInBackground and onPostExecute use
     * it.
     */
    private class SendStickerTask extends AsyncTask<String, Void, String> {
        Bitmap bitmap =null;
        public SendStickerTask(Bitmap bitmap1) {
            this.bitmap = bitmap1;
        }

        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            int currentIdentifier = com.solronex.sticker.sp.StickerPackRepository.getIntPref("identifier", 1);
            int currentPackSize = com.solronex.sticker.sp.StickerPackRepository.getIntPref(String.valueOf(currentIdentifier), 1);
            String result = "Executed";
            // If the current pack is not yet added to WhatsApp and its slot counter is 2 or more,
            // a new pack number is started before writing.
            if (!com.solronex.sticker.sp.StickerPackChecker.isPackAdded(AddToWAppActivity.this, String.valueOf(com.solronex.sticker.sp.StickerPackRepository.getIntPref("identifier", 1)))) {
                if(currentPackSize >= 2){
                    com.solronex.sticker.sp.StickerPackRepository.setIntPref("identifier", currentIdentifier+1);
                }
            }
            if(bitmap != null) {
                if (!StorageHelper.isInitialized(AddToWAppActivity.this)) {
                    StorageHelper.initialize(AddToWAppActivity.this);
                }
                // Called for its effect of creating the app's downloads folder on external
                // storage. The returned path is not used.
                AddToWAppActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // Read again because the check above may have moved "identifier" forward.
                currentIdentifier = com.solronex.sticker.sp.StickerPackRepository.getIntPref("identifier", 1);
                currentPackSize = com.solronex.sticker.sp.StickerPackRepository.getIntPref(String.valueOf(currentIdentifier), 1);
                // File name is "<pack>-<slot>.webp". For example, pack 3 at slot 4 gives
                // "3-4.webp", and a fresh install gives "1-1.webp", because both preferences
                // default to 1.
                String stickerFileName = currentIdentifier + "-" + currentPackSize + ".webp";
                File stickerFile = new File(com.solronex.sticker.helpers.AppConstants.rootPath, stickerFileName);
                // An old file in the same slot is removed so the new sticker replaces it.
                if (stickerFile.exists()) {
                    stickerFile.delete();
                }
                if (!saveWebp(stickerFile.toString(), bitmap)) {
                    result = "Error";
                }
            }else {
                // A null bitmap, such as when temp.webp could not be decoded, is treated as a
                // failed send.
                result = "Error";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast toast;
            if (result.equals("Executed")) {
                // A pack not yet added needs WhatsApp's enable-pack screen, whose answer is
                // handled in onActivityResult. A pack already added only needs its content
                // refreshed.
                if (!com.solronex.sticker.sp.StickerPackChecker.isPackAdded(AddToWAppActivity.this, String.valueOf(com.solronex.sticker.sp.StickerPackRepository.getIntPref("identifier", 1)))) {
                    Intent intent = new Intent();
                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                    intent.putExtra("sticker_pack_id", String.valueOf(com.solronex.sticker.sp.StickerPackRepository.getIntPref("identifier", 1)));
                    // The authority must match the sticker content provider so that WhatsApp can
                    // read the pack id sent above.
                    intent.putExtra("sticker_pack_authority", "com.solronex.sticker.sp.StickerContentProvider");
                    intent.putExtra("sticker_pack_name", "Sticker");
                    try {
                        startActivityForResult(intent, 200);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AddToWAppActivity.this, R.string.app_name, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // No result comes back from WhatsApp on this path, so the counters are
                    // advanced here.
                    onStickerAdded();
                    Uri stickerPackUri = Uri.parse( "content://com.solronex.sticker.sp.StickerContentProvider/metadata/");
                    // Queries the provider's metadata path and closes the cursor right away. The
                    // rows are never read.
                    Cursor cursor = AddToWAppActivity.this.getContentResolver().query(stickerPackUri, null, null, null, null);
                    if (cursor != null) {
                        cursor.close();
                    }
                    toast = Toast.makeText(AddToWAppActivity.this, "Stickerpack updated, please close and re-open WhatsApp.", Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
            }
             // Reached only when doInBackground returned "Error".
             toast = Toast.makeText(AddToWAppActivity.this, "Error Finish", Toast.LENGTH_SHORT);
            toast.show();
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(AddToWAppActivity.this);
            progressDialog.setMessage("Sending to WhatsApp.");
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_wapp);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupToolbar();
        // Shared by sendReport. Taps outside do not close it, but the back key is not blocked.
        progressDialog = new ProgressDialog(AddToWAppActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);

        // Both extras are optional. Missing keys keep the defaults "" for type and stickerID.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")){
            type = getIntent().getExtras().getString("type");
        }
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("stickerID")){
            stickerId = getIntent().getExtras().getString("stickerID");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            // This replaces the toolbar's UI flags with the light navigation flag alone. It must
            // come before setLightStatusBar, which ORs the status-bar flag into the existing
            // flags. The reverse order would drop the status-bar flag.
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(toolbar,this);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        openWaLayout = findViewById(R.id.open_wa);

        stickerCounter = new AppSettings(this);
        previewImage = findViewById(R.id.img_preview);
        whatsAppButton = findViewById(R.id.ll_wa_buttom);
        whatsAppButton.setOnClickListener(this);
        openWaLayout.setOnClickListener(new WhatsAppLaunchClickListener(this));

        // Only the look changes when WhatsApp is missing. The button stays clickable, and onClick
        // then shows a toast.
        if(isPackageInstalled("com.whatsapp")){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                whatsAppButton.setBackgroundDrawable(ContextCompat.getDrawable(this , R.drawable.btn_green));
            } else {
                whatsAppButton.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_green));
            }
        }else{
            whatsAppButton.setBackgroundColor(getResources().getColor(R.color.darkdisabel));
        }

        try {
            // The sticker comes from temp.webp in the app's downloads folder. decodeFile returns
            // null for a missing or unreadable file, which leaves both bitmaps null.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
            stickerBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Kept as the base for updatePreview, so effects are always applied to the unmodified
            // image.
            originalBitmap = stickerBitmap;
            previewImage.setImageBitmap(stickerBitmap);
        } catch (Exception e) {
        }
        // The false argument is passed to AdsManager.showInterstitial, while onStickerAdded passes
        // true.
        com.solronex.sticker.helpers.AdsManager.showInterstitial(this, false);
        loadBannerAd(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);
        borderSwitch = findViewById(R.id.Switchborder);
        shadowSwitch = findViewById(R.id.Switchshadow);
        borderSwitch.setOnCheckedChangeListener(new AddToWAppBorderSwitchListener(this));
        shadowSwitch.setOnCheckedChangeListener(new AddToWAppShadowSwitchListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.how_to_used, menu);
        reportItem = menu.findItem(R.id.action_report);
        if (type.equals("search")) {
            reportItem.setVisible(true);
        }else {
            reportItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (item.getItemId() == R.id.action_pp) {
            startActivity(new Intent(AddToWAppActivity.this, HowtoUsedActivity.class));
            return true;
        }else if (item.getItemId() == R.id.action_share ){
            // When offline, the share branch falls through to the superclass handler without a
            // message.
            if(com.solronex.sticker.support.NetworkUtil.isAvailable(AddToWAppActivity.this)){
                try {
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                            + "/Sticker Maker/";
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Always the same file name, so each share overwrites the previous one.
                    File file = new File(path, "sticker_maker.png");
                    if (file.exists()) {
                        file.delete();
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    }
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    share.setType("image/*");
                    startActivity(Intent.createChooser(share, "Share image via..."));
                }catch (Exception ex){
                    ex.printStackTrace();
                    Toast.makeText(AddToWAppActivity.this, "Not sharing at that time", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }else if (item.getItemId() == R.id.menu_downloaded) {
            try {
                String imageLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        + "/Sticker Maker/";
                File dir = new File(imageLocation);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The name is built from day, month, year, hour (12-hour hh), minutes and seconds,
                // so two saves in the same second write to the same file.
                String imageName = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
                File newFile = new File(imageLocation, "Sticker_" + imageName + ".png");
                try (FileOutputStream output = new FileOutputStream(newFile)) {
                    // A false return from compress is turned into an exception, so the user sees
                    // "Could not save." rather than a success toast.
                    if (!stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                        throw new IOException("PNG not written");
                    }
                    output.flush();
                }
                if (newFile.exists()) {
                    // A media scan is requested so that the new PNG appears in the gallery.
                    com.solronex.sticker.support.MediaScanClient client = new com.solronex.sticker.support.MediaScanClient(newFile.toString());
                    MediaScannerConnection connection = new MediaScannerConnection(this, client);
                    client.setConnection(connection);
                    connection.connect();
                }
                Toast.makeText(AddToWAppActivity.this, "Image Download, You can view into gallery.", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(AddToWAppActivity.this, "Could not save.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }else if (item.getItemId() == R.id.action_report) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddToWAppActivity.this);
            alertDialog.setTitle("Report this sticker");

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.item_report_stickers, null);
            reportInput = dialogLayout.findViewById(R.id.input);
            // Text input uses the email-address keyboard variation.
            reportInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            alertDialog.setView(dialogLayout);
            alertDialog.setPositiveButton("Ok", new AddToWAppReportOkListener(this));
            alertDialog.setNegativeButton(android.R.string.cancel, new AddToWAppDialogCancelListener(this));

            AlertDialog dialog = alertDialog.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Buttons exist only after show(). Replacing the positive handler here stops the
            // dialog from closing on its own, so empty input can be rejected while the dialog
            // stays open.
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setOnClickListener(new AddToWAppActivity.ReportSubmitListener(dialog));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the report text. Empty input shows an error and leaves the dialog open. Otherwise
     * the dialog closes and the text goes to sendReport.
     */
    class ReportSubmitListener implements View.OnClickListener {
        /**
         * Closed only after the message passes validation.
         */
        private final Dialog dialog;

        public ReportSubmitListener(Dialog dialog) {
            this.dialog = dialog;
        }


        @Override
        public void onClick(View v) {
            // Reads the activity's reportInput, which the action_report branch assigned before
            // attaching this listener.
            if (reportInput.getText().toString().length() == 0) {
                reportInput.setError("Please enter a message.");
            } else {
                dialog.dismiss();
                sendReport(reportInput.getText().toString());
            }
        }
    }
}

/*
 * Runs the sticker editor screen. A square canvas (stickerCanvas) holds image children
 * (StickerView) and text children (ClipartTextView), and horizontal pickers for emojis,
 * backgrounds, fonts and colours feed it through their adapters' click listeners. Each child added
 * here gets its id from nextStickerId, and that id is stored in selectedStickerId; every setter,
 * crop launcher and result handler finds its target by scanning the canvas for that id. Tool
 * buttons start other screens for a result, and onActivityResult decodes the returned image and
 * either adds a new child or replaces the selected child's drawable. onCreate must bind views
 * before any setup method runs, because each setup ends in hideAllPanels, which touches the bound
 * views.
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
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.helpers.DebugLog;
import com.solronex.sticker.helpers.view.SquareRelativeLayout;
import com.solronex.sticker.sp.StickerPackRepository;
import com.solronex.sticker.support.AdConfig;
import com.solronex.sticker.support.FileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import feed.LayerAdapter;
import feed.LayerTouchCallback;
import feed.OnStartDragListener;

/**
 * Acts as the click listener for the tool buttons that bindViews registers, all dispatched through
 * one switch in onClick. It is also the drag starter that layer rows call, which passes the row on
 * to itemTouchHelper.
 */
public class Home extends AppCompatActivity implements View.OnClickListener,OnStartDragListener {
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult. The gallery
     * pick has no constant here; onActivityResult matches it by the literal 0.
     */
    private final int FREE_HAND_CROP = 2;
    private final int TAGS_AND_DOWNLOAD = 3;
    private final int REMOVE_BACKGROUND = 5;
    final int MY_STICKERS = 6;
    /**
     * Set to uCrop's own request code because UCrop.start(activity) launches its screen with that
     * code, so the crop result arrives under CROPPER.
     */
    private final int CROPPER = UCrop.REQUEST_CROP;
    private final int SHAPE_BLUR = 10;
    /**
     * These two codes go to ActivityCompat.requestPermissions, not to startActivityForResult.
     * WRITE_STORAGE_PERMISSION_REQUEST shares the value 3 with TAGS_AND_DOWNLOAD, but permission
     * results come back through a separate callback, so onActivityResult never receives this code.
     */
    final int WRITE_STORAGE_PERMISSION_REQUEST = 3;
    final int READ_STORAGE_PERMISSION_REQUEST = 4;
    private final int REQUEST_ADD_STICKER_PACK = 200;
    LinearLayout bottomSheetLayout;
    /**
     * Obtained from bottomSheetLayout in bindViews; setupBottomSheet registers the sheet callback
     * on it, so it is null until bindViews has run.
     */
    BottomSheetBehavior bottomSheet;
    RelativeLayout textControlLayout, imageControlLayout, mainClickLayout;
    TextView txtDivider;
    ImageView addEmojiButton, addBackgroundButton, saveButton, addTextButton, textColourButton, textFontButton, textSizeButton, textEditButton, addMoreButton,
            textAlignButton, layerClickButton, galleryButton, removeButton, alignCenterButton, squareCropButton, bgRemoveButton,
            alignLeftButton, alignRightButton, shapeCreateButton,freehandCropButton;
    RecyclerView fontRecycler, colorRecycler, backgroundRecycler, emojiRecycler, layerRecycler;
    /**
     * Backing list for layerAdapter. updateLayers clears this same list object, refills it from
     * the canvas children with the topmost first, and then notifies the adapter.
     */
    ArrayList<Object> layers;
    SquareRelativeLayout stickerCanvas;
    ItemTouchHelper itemTouchHelper;
    LinearLayout layerViewLayout, alignLayout;
    LayerAdapter layerAdapter;
    TextView noLayersText;
    SeekBar textSizeSeekBar;
    /**
     * Next id to hand out. Each add does setId(nextStickerId++), so the first child added gets
     * 1000, the next 1001 and so on, and no two children added by this class share an id.
     */
    int nextStickerId = 1000;
    /**
     * Id of the child the editing tools act on. It starts at 1001, which no child carries until a
     * second child has been added, and each add in this class overwrites it with the new child's
     * id. On an empty canvas the tools therefore find nothing and do nothing.
     */
    int selectedStickerId = (nextStickerId + 1);
    /**
     * Built anew on each back press while the canvas has children; the field holds the latest
     * dialog.
     */
    AlertDialog exitDialog;
    private TextView adsMessage;

    /**
     * Fills the text colour strip. Entries are ARGB strings with full alpha; ColorAdapter drops
     * the alpha on bind and gives its click listener a six-digit "#RRGGBB" string. The list order
     * is the order shown in the strip.
     */
    private void setupColorPicker() {
        ArrayList<String> colours = new ArrayList<>();
        colours.add("#ffe74c3c");
        colours.add("#ff939393");
        colours.add("#ff000000");
        colours.add("#ff0e6ac7");
        colours.add("#ff007aff");
        colours.add("#fffb5c75");
        colours.add("#ff053d63");
        colours.add("#ffefd0b3");
        colours.add("#ffa44e54");
        colours.add("#ffc7114e");
        colours.add("#ffffd700");
        colours.add("#ffffff00");
        colours.add("#ffffb6c1");
        colours.add("#ffffc0cb");
        colours.add("#ffff69b4");
        colours.add("#ffff4500");
        colours.add("#ffff6347");
        colours.add("#ffff1493");
        colours.add("#ffff0000");
        colours.add("#ffff00ff");
        colours.add("#ffffa500");
        colours.add("#ffffa07a");
        colours.add("#ffff7f50");
        colours.add("#ffff8c00");
        colours.add("#fffa8072");
        colours.add("#fff4a460");
        colours.add("#fff5deb3");
        colours.add("#fff0e68c");
        colours.add("#ffeee8aa");
        colours.add("#fff08080");
        colours.add("#ffee82ee");
        colours.add("#ffe6e6fa");
        colours.add("#ffe9967a");
        colours.add("#ffe0ffff");
        colours.add("#ffdda0dd");
        colours.add("#ffdeb887");
        colours.add("#ffdc143c");
        colours.add("#ffdcdcdc");
        colours.add("#ffdb7093");
        colours.add("#ffdaa520");
        colours.add("#ffffffff");
        colours.add("#ffda70d6");
        colours.add("#ffd8bfd8");
        colours.add("#ffd3d3d3");
        colours.add("#ffcd853f");
        colours.add("#ffd2b48c");
        colours.add("#ffcd5c5c");
        colours.add("#ffd2691e");
        colours.add("#ffc71585");
        colours.add("#ffbdb76b");
        colours.add("#ffc0c0c0");
        colours.add("#ffbc8f8f");
        colours.add("#ffb8860b");
        colours.add("#ffba55d3");
        colours.add("#ffb0e0e6");
        colours.add("#ffb22222");
        colours.add("#ffafeeee");
        colours.add("#ffb0c4de");
        colours.add("#ffadff2f");
        colours.add("#ffa9a9a9");
        colours.add("#ffb0c4de");
        colours.add("#ffa52a2a");
        colours.add("#ff9acd32");
        colours.add("#ffa0522d");
        colours.add("#ff9932cc");
        colours.add("#ff98fb98");
        colours.add("#ff9370db");
        colours.add("#ff9400d3");
        colours.add("#ff8b4513");
        colours.add("#ff90ee90");
        colours.add("#ff8b008b");
        colours.add("#ff8fbc8f");
        colours.add("#ff87ceeb");
        colours.add("#ff8b0000");
        colours.add("#ff8a2be2");
        colours.add("#ff808000");
        colours.add("#ff808080");
        colours.add("#ff800000");
        colours.add("#ff7fffd4");
        colours.add("#ff800080");
        colours.add("#ff7fff00");
        colours.add("#ff7b68ee");
        colours.add("#ff2f4f4f");
        colours.add("#ff228b22");
        colours.add("#ff2e8b57");
        colours.add("#ff1e90ff");
        colours.add("#ff20b2aa");
        colours.add("#ff00ffff");
        colours.add("#ff191970");
        colours.add("#ff00ff00");
        colours.add("#ff00bfff");
        colours.add("#ff008080");
        colours.add("#ff008000");
        colours.add("#ff0000ff");
        colours.add("#ff00ff7f");
        colours.add("#ff00ced1");
        colours.add("#ff00fa9a");
        colours.add("#ff006400");
        colours.add("#ff00008b");
        colours.add("#ff008b8b");
        colours.add("#ff0000cd");
        // The strip scrolls sideways. hideAllPanels then leaves it hidden until the colour button
        // in onClick shows it.
        ColorAdapter adapter = new ColorAdapter(this, colours);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setAdapter(adapter);
        hideAllPanels();
    }

    /**
     * Lists font resource ids in display order. FontAdapter loads each typeface with
     * ResourcesCompat.getFont only when its row is bound, so this list holds ids, not loaded
     * fonts.
     */
    private void setupFonts() {
        ArrayList<Integer> fonts = new ArrayList<>();
        fonts.add(R.font.actionjackson);
        fonts.add(R.font.alphaclouds);
        fonts.add(R.font.alphawood);
        fonts.add(R.font.aubrey);
        fonts.add(R.font.audiowide);
        fonts.add(R.font.burgerdoodletwoft);
        fonts.add(R.font.cabin_sketch);
        fonts.add(R.font.caviardreams);
        fonts.add(R.font.cookie);
        fonts.add(R.font.cookieregular);
        fonts.add(R.font.earwigfactory);
        fonts.add(R.font.fontnormal);
        fonts.add(R.font.freckle);
        fonts.add(R.font.frijole);
        fonts.add(R.font.gunmetal);
        fonts.add(R.font.harrypotter);
        fonts.add(R.font.jammes);
        fonts.add(R.font.kaushan);
        fonts.add(R.font.komikatext);
        fonts.add(R.font.leckerli_one);
        fonts.add(R.font.monoton);
        fonts.add(R.font.pacifico);
        fonts.add(R.font.perspective);
        fonts.add(R.font.qanelassoftextrabold);
        fonts.add(R.font.quicksandbold);
        fonts.add(R.font.roboto_bold);
        fonts.add(R.font.runescapeuf);
        fonts.add(R.font.rye);
        fonts.add(R.font.seaside);
        fonts.add(R.font.sweetlove);
        fonts.add(R.font.tahu);
        fonts.add(R.font.thekidsmraker);
        fonts.add(R.font.typeface1);
        fonts.add(R.font.typeface4);
        fonts.add(R.font.typeface5);
        fonts.add(R.font.typeface6);
        fonts.add(R.font.typeface7);
        fonts.add(R.font.typeface8);
        fonts.add(R.font.typeface9);
        fonts.add(R.font.unlock_1);

        FontAdapter adapter = new FontAdapter(this, fonts);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontRecycler.setAdapter(adapter);
        hideAllPanels();
    }

    /**
     * Progress runs from 0 to 200. syncSeekBar writes a text child's getSeekProgress() minus 30
     * into this bar, so a stored value of 80 shows as 50.
     */
    private void setupSeekBar() {
        textSizeSeekBar.setMax(200);
        textSizeSeekBar.setOnSeekBarChangeListener(new HomeSeekBarListener(this));
    }

    /**
     * Returns a value in [min, max] with both ends included. For 100 and 1000, nextInt(901) gives
     * 0 to 900, and adding 100 gives 100 to 1000. A new Random is made on each call.
     */
    private int randomInRange(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Rotates about the origin with postRotate, then createBitmap sizes the output to the rotated
     * bounds. For 90 or 270 degrees, a 400x300 source comes back as 300x400. The true flag filters
     * while resampling.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, final float degreesToRotate) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(degreesToRotate);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Copies the ad's assets into the views that onBackPressed registered on the ad view
     * beforehand, so it must be called only after those setters. Headline, body and call to action
     * are set without null checks. setNativeAd comes last, once every asset view holds its
     * content.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        ((TextView) (unifiedNativeAdView.getHeadlineView())).setText((nativeAd.getHeadline()));
        ((TextView) (unifiedNativeAdView.getBodyView())).setText(nativeAd.getBody());
        ((Button) (unifiedNativeAdView.getCallToActionView())).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();

        // Icon, star rating and advertiser are optional in a native ad. When one is missing, its
        // view is set to GONE so the layout closes up around it.
        if (icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) (unifiedNativeAdView.getIconView())).setImageDrawable(icon.getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if ((nativeAd.getStarRating()) == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) (unifiedNativeAdView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) (unifiedNativeAdView.getAdvertiserView())).setText((nativeAd.getAdvertiser()));
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Adds the picture this activity was launched with. In START mode (launched with ACTION_MAIN)
     * the path comes from the "directaddimage" extra. In PICK mode the picture comes from
     * EXTRA_STREAM, but only once both write and read storage permissions are granted. When either
     * permission is missing, this call only requests it and returns without adding anything.
     * Whenever a picture is added, the new child becomes the selected sticker.
     */
    private void handleIncomingIntent() {
        if (AppConstants.launchMode.equals("START")) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing or empty path skips the add and shows no message.
                String filepath = extras.getString("directaddimage");
                if (!TextUtils.isEmpty(filepath)) {
                    imageControlLayout.setVisibility(View.VISIBLE);
                    // decodeFile reads the path directly, so the extra must name a readable image
                    // file on the device.
                    Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    // Each route that adds an image repeats the same sequence: set the drawable,
                    // add the view to the canvas, assign the next id, make it the selection,
                    // record the source path and attach a click listener.
                    final StickerView sticker = new StickerView(Home.this);
                    sticker.setImageView(drawable);
                    stickerCanvas.addView(sticker);
                    // The id is assigned after addView. The tool methods compare children against
                    // this id, and selectedStickerId is set to it so later tools act on the new
                    // child.
                    sticker.setId(nextStickerId++);
                    selectedStickerId = sticker.getId();
                    // The recorded path is what the free-hand crop, background removal, square
                    // crop and shape screens receive, so it must point to the file the image came
                    // from.
                    sticker.setImagePath(filepath);
                    sticker.setOnClickListener(new HomeViewClickListener(this));
                }
            }
        } else {
            // Write permission is checked first, and read permission only once write is granted. A
            // user missing both is therefore asked for one at a time across launches.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_STORAGE_PERMISSION_REQUEST);

            } else {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_STORAGE_PERMISSION_REQUEST);

                } else {
                    File cropphotos = null;
                    Intent receivedIntent = getIntent();
                    if (!"*/*".equals(receivedIntent.getType())) {
                        Uri receivedUri = receivedIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (receivedUri != null) {
                            // The Uri's own path is used only as a non-empty gate. The bitmap is
                            // decoded from the local File that FileUtils.getFilePath returns for
                            // the Uri.
                            String myFileFullPath = receivedUri.getPath();
                            try {
                                // An IOException while resolving the Uri is printed, and nothing
                                // is added to the canvas.
                                cropphotos = FileUtils.getFilePath(this, receivedUri);
                                if (!TextUtils.isEmpty(myFileFullPath)) {
                                    imageControlLayout.setVisibility(View.VISIBLE);
                                    Bitmap bitmap = BitmapFactory.decodeFile(cropphotos.getPath());
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                    final StickerView sticker = new StickerView(Home.this);
                                    sticker.setImageView(drawable);
                                    stickerCanvas.addView(sticker);
                                    sticker.setId(nextStickerId++);
                                    selectedStickerId = sticker.getId();
                                    // The recorded path is the resolved local file, not the Uri's
                                    // path, so the edit screens receive the same file that was
                                    // decoded here.
                                    sticker.setImagePath(cropphotos.getPath());
                                    sticker.setOnClickListener(new HomeViewClickListener(this));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(this, "Not supported this file", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Thirty background drawables in display order. Besides binding them, BackgroundAdapter is
     * where removeButton gets its listener.
     */
    private void setupBackgrounds() {
        ArrayList<Integer> backgrounds = new ArrayList<>();
        backgrounds.add(R.drawable.back_1);
        backgrounds.add(R.drawable.back_2);
        backgrounds.add(R.drawable.back_3);
        backgrounds.add(R.drawable.back_4);
        backgrounds.add(R.drawable.back_5);
        backgrounds.add(R.drawable.back_6);
        backgrounds.add(R.drawable.back_7);
        backgrounds.add(R.drawable.back_8);
        backgrounds.add(R.drawable.back_9);
        backgrounds.add(R.drawable.back_10);
        backgrounds.add(R.drawable.back_11);
        backgrounds.add(R.drawable.back_12);
        backgrounds.add(R.drawable.back_13);
        backgrounds.add(R.drawable.back_14);
        backgrounds.add(R.drawable.back_15);
        backgrounds.add(R.drawable.back_16);
        backgrounds.add(R.drawable.back_17);
        backgrounds.add(R.drawable.back_18);
        backgrounds.add(R.drawable.back_19);
        backgrounds.add(R.drawable.back_20);
        backgrounds.add(R.drawable.back_21);
        backgrounds.add(R.drawable.back_22);
        backgrounds.add(R.drawable.back_23);
        backgrounds.add(R.drawable.back_24);
        backgrounds.add(R.drawable.back_25);
        backgrounds.add(R.drawable.back_26);
        backgrounds.add(R.drawable.back_27);
        backgrounds.add(R.drawable.back_28);
        backgrounds.add(R.drawable.back_29);
        backgrounds.add(R.drawable.back_30);

        BackgroundAdapter adapter = new BackgroundAdapter(this, backgrounds);
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundRecycler.setAdapter(adapter);
        hideAllPanels();
    }

    /**
     * bottomSheet is null until BottomSheetBehavior.from runs in bindViews, so this must be called
     * after that line, as bindViews does.
     */
    private void setupBottomSheet() {
        bottomSheet.addBottomSheetCallback(new HomeSheetCallback(this));
    }

    /**
     * Looks up every panel, picker and tool button in activity_home and registers this activity as
     * the click listener for the tool buttons; onClick dispatches them by view id. removeButton
     * gets no listener here, because BackgroundAdapter sets one when it binds a row. The canvas
     * and mainClickLayout get their listeners in onCreate, and the layer button gets its listener
     * in setupLayers.
     */
    private void bindViews() {
        textControlLayout = findViewById(R.id.relativetextcontrol);
        imageControlLayout = findViewById(R.id.relativeimagecontrol);
        fontRecycler = findViewById(R.id.font_recycler_view);
        colorRecycler = findViewById(R.id.color_recycler_view);
        emojiRecycler = findViewById(R.id.recyclerviewemoji);
        backgroundRecycler = findViewById(R.id.recyclerviewbackground);
        stickerCanvas = findViewById(R.id.laybg);
        addEmojiButton = findViewById(R.id.imgaddemoji);
        addEmojiButton.setOnClickListener(this);
        saveButton = findViewById(R.id.imgsave);
        saveButton.setOnClickListener(this);
        addBackgroundButton = findViewById(R.id.imgaddbackground);
        addBackgroundButton.setOnClickListener(this);
        alignLayout = findViewById(R.id.LLmain_align);
        addTextButton = findViewById(R.id.imgaddtext);
        addTextButton.setOnClickListener(this);
        textAlignButton = findViewById(R.id.imgtextaligment);
        textAlignButton.setOnClickListener(this);
        textColourButton = findViewById(R.id.imgtextcolour);
        textColourButton.setOnClickListener(this);
        textFontButton = findViewById(R.id.imgtextfont);
        textFontButton.setOnClickListener(this);
        textSizeButton = findViewById(R.id.imgtextsize);
        textSizeButton.setOnClickListener(this);
        textSizeSeekBar = findViewById(R.id.seekbartextsize);
        // MULTIPLY blends the accent colour into the existing progress drawable rather than
        // replacing it.
        textSizeSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        // setupSeekBar uses textSizeSeekBar, so it is called only after the lookup above.
        setupSeekBar();
        textEditButton = findViewById(R.id.imgtextedit);
        textEditButton.setOnClickListener(this);
        galleryButton = findViewById(R.id.imggallery);
        galleryButton.setOnClickListener(this);
        removeButton = findViewById(R.id.imgremove);
        addMoreButton = findViewById(R.id.imgaddmore);
        addMoreButton.setOnClickListener(this);
        txtDivider = findViewById(R.id.txtdivider);
        // The divider starts hidden; showTextPanel makes it visible together with the text
        // controls.
        txtDivider.setVisibility(View.GONE);
        mainClickLayout = findViewById(R.id.RRmainclick);
        alignLeftButton = findViewById(R.id.img_align_left);
        alignLeftButton.setOnClickListener(this);
        alignCenterButton = findViewById(R.id.img_align_center);
        alignCenterButton.setOnClickListener(this);
        alignRightButton = findViewById(R.id.img_align_right);
        alignRightButton.setOnClickListener(this);
        freehandCropButton = findViewById(R.id.img_freehand_crop);
        freehandCropButton.setOnClickListener(this);
        squareCropButton = findViewById(R.id.img_square_crop);
        squareCropButton.setOnClickListener(this);
        bgRemoveButton = findViewById(R.id.img_bg_remove);
        bgRemoveButton.setOnClickListener(this);
        shapeCreateButton = findViewById(R.id.img_shape_create);
        shapeCreateButton.setOnClickListener(this);
        bottomSheetLayout = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws when the view's layout params carry no
        // BottomSheetBehavior, so bottom_sheet must be a CoordinatorLayout child declared with
        // that behaviour.
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        setupBottomSheet();
    }

    /**
     * The order of this list is the order of the emoji strip. It is also the position EmojiAdapter
     * passes to its click listener along with the loaded drawable.
     */
    private void setupEmojis() {
        ArrayList<Integer> stickers = new ArrayList<>();
        stickers.add(R.drawable.em_0);
        stickers.add(R.drawable.em_3);
        stickers.add(R.drawable.glass_1);
        stickers.add(R.drawable.em_4);
        stickers.add(R.drawable.em_5);
        stickers.add(R.drawable.em_6);
        stickers.add(R.drawable.em_7);
        stickers.add(R.drawable.snappy_1);
        stickers.add(R.drawable.glass_2);
        stickers.add(R.drawable.snappy_2);
        stickers.add(R.drawable.glass_3);
        stickers.add(R.drawable.text_11);
        stickers.add(R.drawable.text_12);
        stickers.add(R.drawable.snappy_3);
        stickers.add(R.drawable.glass_4);
        stickers.add(R.drawable.snappy_4);
        stickers.add(R.drawable.love_5);
        stickers.add(R.drawable.love_6);
        stickers.add(R.drawable.em_10);
        stickers.add(R.drawable.em_11);
        stickers.add(R.drawable.em_12);
        stickers.add(R.drawable.em_13);
        stickers.add(R.drawable.snappy_5);
        stickers.add(R.drawable.glass_5);
        stickers.add(R.drawable.snappy_6);
        stickers.add(R.drawable.snappy_7);
        stickers.add(R.drawable.love_1);
        stickers.add(R.drawable.snappy_8);
        stickers.add(R.drawable.snappy_9);
        stickers.add(R.drawable.love_2);
        stickers.add(R.drawable.snappy_10);
        stickers.add(R.drawable.love_3);
        stickers.add(R.drawable.snappy_11);
        stickers.add(R.drawable.love_4);
        stickers.add(R.drawable.snappy_12);
        stickers.add(R.drawable.snappy_13);
        stickers.add(R.drawable.snappy_14);
        stickers.add(R.drawable.snappy_15);
        stickers.add(R.drawable.em_8);
        stickers.add(R.drawable.em_9);
        stickers.add(R.drawable.em_14);
        stickers.add(R.drawable.text_1);
        stickers.add(R.drawable.text_2);
        stickers.add(R.drawable.text_3);
        stickers.add(R.drawable.text_4);
        stickers.add(R.drawable.em_15);
        stickers.add(R.drawable.em_16);
        stickers.add(R.drawable.em_17);
        stickers.add(R.drawable.em_18);
        stickers.add(R.drawable.em_20);
        stickers.add(R.drawable.em_21);
        stickers.add(R.drawable.em_22);

        stickers.add(R.drawable.funny_1);
        stickers.add(R.drawable.funny_2);
        stickers.add(R.drawable.funny_3);
        stickers.add(R.drawable.em_23);
        stickers.add(R.drawable.emoji_1);
        stickers.add(R.drawable.emoji_2);
        stickers.add(R.drawable.emoji_3);

        stickers.add(R.drawable.em_24);
        stickers.add(R.drawable.em_25);
        stickers.add(R.drawable.em_26);

        stickers.add(R.drawable.text_5);
        stickers.add(R.drawable.text_6);
        stickers.add(R.drawable.text_7);
        stickers.add(R.drawable.text_8);
        stickers.add(R.drawable.text_9);
        stickers.add(R.drawable.em_28);
        stickers.add(R.drawable.em_29);
        stickers.add(R.drawable.em_30);

        stickers.add(R.drawable.funny_5);
        stickers.add(R.drawable.funny_6);
        stickers.add(R.drawable.funny_7);
        stickers.add(R.drawable.funny_8);
        stickers.add(R.drawable.funny_9);
        stickers.add(R.drawable.funny_10);

        stickers.add(R.drawable.em_31);
        stickers.add(R.drawable.em_32);
        stickers.add(R.drawable.em_33);

        stickers.add(R.drawable.emoji_4);
        stickers.add(R.drawable.emoji_5);
        stickers.add(R.drawable.emoji_6);

        stickers.add(R.drawable.em_1);
        stickers.add(R.drawable.em_2);

        stickers.add(R.drawable.text_10);

        stickers.add(R.drawable.text_13);
        stickers.add(R.drawable.funny_11);
        stickers.add(R.drawable.funny_12);
        stickers.add(R.drawable.funny_13);

        stickers.add(R.drawable.emoji_10);
        stickers.add(R.drawable.emoji_11);

        stickers.add(R.drawable.emoji_7);
        stickers.add(R.drawable.emoji_8);
        stickers.add(R.drawable.emoji_9);

        stickers.add(R.drawable.funny_4);

        stickers.add(R.drawable.clip_1);
        stickers.add(R.drawable.clip_2);

        stickers.add(R.drawable.clip_13);
        stickers.add(R.drawable.clip_3);
        stickers.add(R.drawable.clip_4);
        stickers.add(R.drawable.clip_5);
        stickers.add(R.drawable.clip_6);
        stickers.add(R.drawable.clip_7);
        stickers.add(R.drawable.clip_8);

        stickers.add(R.drawable.clip_9);
        stickers.add(R.drawable.clip_10);
        stickers.add(R.drawable.clip_11);
        stickers.add(R.drawable.clip_12);
        stickers.add(R.drawable.clip_15);
        stickers.add(R.drawable.clip_17);
        stickers.add(R.drawable.clip_19);
        stickers.add(R.drawable.clip_21);
        stickers.add(R.drawable.clip_22);
        stickers.add(R.drawable.clip_23);

        stickers.add(R.drawable.clip_25);
        stickers.add(R.drawable.clip_28);
        stickers.add(R.drawable.clip_30);
        stickers.add(R.drawable.clip_31);
        stickers.add(R.drawable.clip_32);

        stickers.add(R.drawable.clip_33);
        stickers.add(R.drawable.clip_34);
        stickers.add(R.drawable.clip_35);
        stickers.add(R.drawable.clip_36);
        stickers.add(R.drawable.clip_37);

        stickers.add(R.drawable.clip_38);
        stickers.add(R.drawable.clip_39);
        stickers.add(R.drawable.clip_40);
        stickers.add(R.drawable.clip_41);
        stickers.add(R.drawable.clip_42);
        stickers.add(R.drawable.clip_43);
        stickers.add(R.drawable.clip_44);
        stickers.add(R.drawable.clip_46);
        stickers.add(R.drawable.clip_47);
        stickers.add(R.drawable.clip_48);

        stickers.add(R.drawable.clip_49);
        stickers.add(R.drawable.clip_50);
        stickers.add(R.drawable.clip_51);
        stickers.add(R.drawable.clip_52);
        stickers.add(R.drawable.clip_53);

        stickers.add(R.drawable.clip_54);
        stickers.add(R.drawable.clip_55);
        stickers.add(R.drawable.clip_56);

        stickers.add(R.drawable.clip_58);
        stickers.add(R.drawable.clip_59);

        // Same horizontal strip setup as the other pickers; the strip stays hidden until
        // showEmojiPanel.
        EmojiAdapter adapter = new EmojiAdapter(this, stickers);
        emojiRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        emojiRecycler.setAdapter(adapter);
        hideAllPanels();
    }

    /**
     * Builds the layer list panel. It must run after bindViews, because LayerAdapter receives
     * stickerCanvas. The panel starts hidden, and layerClickButton gets its own listener here
     * instead of going through onClick.
     */
    private void setupLayers() {
        layers = new ArrayList<>();
        noLayersText = findViewById(R.id.txtNoLayers);
        layerRecycler = findViewById(R.id.recycler_view_layer);
        layerViewLayout = findViewById(R.id.ll_layer_view);
        layerClickButton = findViewById(R.id.img_layer_click);
        hideLayerView();

        layerClickButton.setOnClickListener(new HomeToggleClickListener(this));
        layerAdapter = new LayerAdapter(layers, this, stickerCanvas);
        // The callback is built around layerAdapter. The ItemTouchHelper made from it is the one
        // onStartDrag uses, so it must be attached before any row asks to drag.
        LayerTouchCallback callback = new LayerTouchCallback(layerAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layerRecycler);

        layerRecycler.setAdapter(layerAdapter);

    }

    /**
     * Applies only to the text child whose id equals selectedStickerId. Image children and other
     * text children are skipped, and with no match nothing happens. autoCalc is a boxed Boolean,
     * so passing null throws on unboxing. When it is true, the size is also passed to
     * setRemoveAutoSize.
     */
    void setStickerTextSize(int size, Boolean autoCalc) {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                    ClipartTextView t = (ClipartTextView) stickerCanvas.getChildAt(i);
                    t.setTextSize(size);
                    if (autoCalc) {
                        t.setRemoveAutoSize(size);
                    }
                }
            }
        }
    }

    /**
     * Same id scan as setStickerTextSize: only the selected text child receives the typeface, and
     * an image selection changes nothing.
     */
    void setStickerTypeface(Typeface typeface) {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                    ClipartTextView t = (ClipartTextView) stickerCanvas.getChildAt(i);
                    t.setTextFont(typeface);
                }
            }
        }
    }

    /**
     * Has three outcomes. Offline, it hides both the message and the banner. Online with
     * featureOneUnlocked, it also hides both. Otherwise it builds and loads a banner request and
     * installs a listener that is given both views.
     */
    public void loadAds(final TextView txtAds, AdView mAdView, Context context) {
        if (AdConfig.getInstance().isConnected(context)) {
            if (AdsManager.featureOneUnlocked) {
                txtAds.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
            } else {
                Bundle extras = new Bundle();
                // Network extras for AdMobAdapter carry a maximum ad content rating of "T" with
                // the request.
                extras.putString("max_ad_content_rating", "T");
                AdRequest.Builder builder = new AdRequest.Builder();
                // The test device id is read from the admob_test_id string resource, so it can
                // change without touching this code.
                builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                mAdView.loadAd(builder.build());
                mAdView.setAdListener(new HomeAdListener(this, txtAds, mAdView));
            }
        } else {
            txtAds.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by layer rows. ItemTouchHelper starts a drag only for a view holder of the
        // recycler it was attached to in setupLayers.
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * The save button calls this before capturing the canvas, so every image and text child runs
     * hideControls first and the layer panel is hidden.
     */
    public void refreshStickers() {
        hideLayerView();
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                StickerView sticker = (StickerView) stickerCanvas.getChildAt(i);
                sticker.hideControls();
            }
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                ClipartTextView sticker = (ClipartTextView) stickerCanvas.getChildAt(i);
                sticker.hideControls();
            }
        }
    }

    /**
     * Accepts only "center", "left" or "right". Any other string changes nothing, and null throws
     * from equals. Left and right keep vertical centring by adding CENTER_VERTICAL.
     */
    void setTextAlignment(String aligment) {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                    ClipartTextView t = (ClipartTextView) stickerCanvas.getChildAt(i);
                    if (aligment.equals("center")) {
                        t.setTextGravity(Gravity.CENTER);
                    } else if (aligment.equals("left")) {
                        t.setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else if (aligment.equals("right")) {
                        t.setTextGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    }
                }
            }
        }
    }

    /**
     * Replaces the text of the selected text child. It does nothing when the selection is an image
     * or no child matches.
     */
    void setStickerText(String text) {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                    ((ClipartTextView) stickerCanvas.getChildAt(i)).setText(text);
                }
            }
        }
    }

    /**
     * ColorAdapter gives its listener six-digit strings such as "#E74C3C". This method passes the
     * string to setTextColour without parsing it.
     */
    void setStickerTextColour(String color) {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                    ((ClipartTextView) stickerCanvas.getChildAt(i)).setTextColour(color);
                }
            }
        }
    }

    /**
     * Opens the same dialog layout used for inserting text, prefilled with the selected child's
     * text, or "" when there is none. The OK listener receives the EditText to read. show() does
     * not block, so the panels switch to the text panel while the dialog is still open.
     */
    void showTextEditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enter text here...");
        LayoutInflater inflater = this.getLayoutInflater();
        final View frameView = inflater.inflate(R.layout.dialog_text_insert_edit, null);
        builder.setView(frameView);
        final EditText txtInput = frameView.findViewById(R.id.editenter_text);
        txtInput.setText(getSelectedText());
        builder.setPositiveButton("OK", new HomeTextEditOkListener(this, txtInput));
        builder.setNegativeButton("Cancel", new DialogDismissListener(this));
        AlertDialog alertdialog = builder.create();
        alertdialog.show();
        hideAllPanels();
        showTextPanel();
    }

    /**
     * Starts with an empty field. OK goes to AddTextDialogListener and Cancel to
     * HomeTextInsertCancelListener, and each receives the EditText. The panels switch to the text
     * controls right away, as in the edit dialog.
     */
    void showTextInsertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enter text here...");
        LayoutInflater inflater = this.getLayoutInflater();
        final View frameView = inflater.inflate(R.layout.dialog_text_insert_edit, null);
        builder.setView(frameView);
        final EditText txtInput = frameView.findViewById(R.id.editenter_text);
        builder.setPositiveButton("OK", new AddTextDialogListener(this, txtInput));
        builder.setNegativeButton("Cancel", new HomeTextInsertCancelListener(this, txtInput));
        AlertDialog alertdialog = builder.create();
        alertdialog.show();
        hideAllPanels();
        showTextPanel();
    }

    /**
     * Returns the text of the first text child whose id is selectedStickerId. It returns "" when
     * the selection is an image or nothing matches, so the edit dialog then opens empty.
     */
    String getSelectedText() {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                    if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                        return ((ClipartTextView) stickerCanvas.getChildAt(i)).getText();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Hides every picker strip, the text and image control bars, the divider, the align row, and
     * the remove and add-more buttons. textSizeSeekBar and the layer panel are left as they are;
     * the text tool buttons and hideLayerView handle those.
     */
    void hideAllPanels() {
        fontRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        textControlLayout.setVisibility(View.GONE);
        backgroundRecycler.setVisibility(View.GONE);
        emojiRecycler.setVisibility(View.GONE);
        removeButton.setVisibility(View.GONE);
        addMoreButton.setVisibility(View.GONE);
        txtDivider.setVisibility(View.GONE);
        alignLayout.setVisibility(View.GONE);
        imageControlLayout.setVisibility(View.GONE);
    }

    /**
     * Only a VISIBLE panel is set to GONE; an INVISIBLE or GONE panel is left unchanged.
     */
    void hideLayerView() {
        if (layerViewLayout.getVisibility() == View.VISIBLE) {
            layerViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles results in two stages. The first if-else chain picks at most one branch among
     * gallery, square crop, crop error, free-hand crop and my stickers. The independent ifs below
     * then check the pack, tag-download, background-removal and shape results.
     * incrementStickerCount sits between the two stages and runs on every result, cancelled or
     * not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 0) && (resultCode == RESULT_OK) && (data != null)) {
            Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Queries only the MediaStore DATA column for the picked Uri and reads the first row.
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            try {
                // A provider without a file path gives the picture by its Uri: it is copied first.
                if (picturePath == null) {
                    picturePath = FileUtils.getFilePath(this, uri).getPath();
                }
                imageControlLayout.setVisibility(View.VISIBLE);
                // Decoding and EXIF rotation run in PhotoLoadTask, which adds the sticker when it
                // finishes. picturePath is recorded as the sticker's path, not the rotated copy
                // the task writes.
                new PhotoLoadTask(this, picturePath).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == CROPPER && resultCode == RESULT_OK) {
            try {
                StickerView sticker = null;
                for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                    if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                        if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                            sticker = (StickerView) stickerCanvas.getChildAt(i);
                            break;
                        }
                    }
                }
                if (sticker != null && data != null) {
                    // The output Uri is the temp.png under rootPath that onClick gave uCrop as its
                    // destination, so each square crop writes over the same file.
                    final Uri resultUri = UCrop.getOutput(data);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                    // Only the drawable changes. The sticker keeps its recorded image path, so a
                    // later crop or background removal starts again from the file recorded when it
                    // was added.
                    sticker.setImageView(drawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        } else if (requestCode == FREE_HAND_CROP) {
            try {
                StickerView sticker = null;
                for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                    if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                        if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                            sticker = (StickerView) stickerCanvas.getChildAt(i);
                            break;
                        }
                    }
                }
                if (sticker != null && data != null) {
                    // The free-hand result is read from imageDir/profile.jpg, where the crop screen
                    // writes it, not from the returned intent. data only has to be non-null.
                    File root = getDir("imageDir", Context.MODE_PRIVATE);
                    File mypath = new File(root, "profile.jpg");
                    FileInputStream in = new FileInputStream(mypath);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                    sticker.setImageView(drawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == MY_STICKERS && data != null) {
            final String imagePath = data.getStringExtra("IMAGES");
            final String type = data.getStringExtra("type");
            if (!TextUtils.isEmpty(imagePath)) {
                if (type.equals("done")) {
                    imageControlLayout.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    final StickerView sticker = new StickerView(Home.this);
                    sticker.setImageView(drawable);
                    stickerCanvas.addView(sticker);
                    sticker.setId(nextStickerId++);
                    selectedStickerId = sticker.getId();
                    sticker.setImagePath(imagePath);
                    sticker.setOnClickListener(new HomeMyStickerClickListener(this));

                }
            }
        }
        // Runs after every result, whatever the request or result code.
        StickerPackRepository.incrementStickerCount();
        if (requestCode == REQUEST_ADD_STICKER_PACK) {
            // A cancelled result with a "validation_error" extra shows that message in a toast; a
            // plain cancel shows nothing.
            if (resultCode == RESULT_CANCELED && data != null) {
                final String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    Toast.makeText(this, "" + "Validation failed:"
                            + validationError, Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Runs for any result code. It hides the pickers, the text bar and both panel buttons
        // directly rather than through hideAllPanels, so the divider, the align row and the image
        // control bar keep their state unless an image is added.
        if (requestCode == TAGS_AND_DOWNLOAD) {
            fontRecycler.setVisibility(View.GONE);
            colorRecycler.setVisibility(View.GONE);
            fontRecycler.setVisibility(View.GONE);
            textControlLayout.setVisibility(View.GONE);
            backgroundRecycler.setVisibility(View.GONE);
            emojiRecycler.setVisibility(View.GONE);
            addMoreButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
            try {
                // "imgname" is a base name: "cat" loads imageDirectory/cat.png. An empty or missing
                // name adds nothing.
                String imageName = data != null ? data.getStringExtra("imgname") : null;
                if (!TextUtils.isEmpty(imageName)) {
                    imageControlLayout.setVisibility(View.VISIBLE);
                    File filename = new File(AppConstants.imageDirectory, imageName + ".png");
                    FileInputStream file = new FileInputStream(filename);
                    Bitmap bitmap = BitmapFactory.decodeStream(file);
                    file.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    final StickerView sticker = new StickerView(Home.this);
                    sticker.setImageView(drawable);
                    stickerCanvas.addView(sticker);
                    sticker.setId(nextStickerId++);
                    selectedStickerId = sticker.getId();
                    sticker.setImagePath(filename.getPath());
                    // The recorded path is the png decoded above, inside imageDirectory, so later
                    // edit screens read that file.
                    sticker.setOnClickListener(new HomeRefreshClickListener(this));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs whenever an intent comes back, whatever the result code. The new image path arrives
        // in "MESSAGE". A missing extra makes new File(null) throw a NullPointerException, which
        // the IOException catch does not handle.
        if (requestCode == REMOVE_BACKGROUND) {
            if (data != null) {
                try {
                    StickerView sticker = null;
                    for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                        if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                            if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                                sticker = (StickerView) stickerCanvas.getChildAt(i);
                                break;
                            }
                        }
                    }
                    if (sticker != null && data != null) {
                        String imgPath = data.getStringExtra("MESSAGE");
                        File mypath = new File(imgPath);
                        FileInputStream in = new FileInputStream(mypath);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // The old drawable is cleared before the new one is set. The recorded path
                        // stays the original file.
                        sticker.setImageView(null);
                        sticker.setImageView(drawable);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The shape/blur screen returns under SHAPE_BLUR (10) and is handled exactly like
        // background removal: the path comes in "MESSAGE" and only the drawable changes.
        if (requestCode == SHAPE_BLUR) {
            if (data != null) {
                try {
                    StickerView sticker = null;
                    for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                        if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                            if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                                sticker = (StickerView) stickerCanvas.getChildAt(i);
                                break;
                            }
                        }
                    }
                    if (sticker != null && data != null) {
                        String imgPath = data.getStringExtra("MESSAGE");
                        File mypath = new File(imgPath);
                        FileInputStream in = new FileInputStream(mypath);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        sticker.setImageView(null);
                        sticker.setImageView(drawable);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An empty canvas leaves the screen normally. Otherwise a warning dialog opens, with a native
     * ad placed in its container when AdsManager has one. Both buttons and the cancel action get
     * listeners built with that ad, which may be null.
     */
    @Override
    public void onBackPressed() {
        if (stickerCanvas.getChildCount() == 0) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View frameView = inflater.inflate(R.layout.dialog_sticker_back_warning, null);
            FrameLayout frameLayout = frameView.findViewById(R.id.framAdsContainer);
            Button btnClose = frameView.findViewById(R.id.btnExit);
            Button btnSpecialClick = frameView.findViewById(R.id.btnSpicalClick);
            builder.setView(frameView);
            exitDialog = builder.create();
            // The ad view is inflated on every back press, and its asset views are registered
            // before populateNativeAd reads them through the getters.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.getLayoutInflater()
                    .inflate(R.layout.item_feed_file_view_ads, null);
            UnifiedNativeAd nativeAd = AdsManager.getNativeAd();
            if (nativeAd != null) {
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                populateNativeAd(nativeAd, adView);
                // The container is emptied first so it holds only this ad view. Without an ad, it
                // keeps whatever the dialog layout declares.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
            btnSpecialClick.setOnClickListener(new HomeAdDismissListener(this, nativeAd));
            btnClose.setOnClickListener(new HomeAdCloseListener(this, nativeAd));
            this.exitDialog.setOnCancelListener(new HomeAdCancelListener(this, nativeAd));
            this.exitDialog.show();
        }
    }

    /**
     * Dispatches the tool buttons registered in bindViews by view id. The four text tools share
     * one row: colour, alignment, font and size each show their own control and hide the other
     * three.
     */
    @Override
    public void onClick(View v) {
        switch ((v.getId())) {
            case R.id.imgaddemoji:
                hideAllPanels();
                showEmojiPanel();
                hideLayerView();
                break;
            case R.id.imgaddbackground:
                hideLayerView();
                hideAllPanels();
                showBackgroundPanel();
                break;
            case R.id.imgsave:
                hideLayerView();
                refreshStickers();
                hideAllPanels();
                // getChildCount counts every child, text or image, so a single text child is
                // enough to allow saving.
                if (stickerCanvas.getChildCount() == 0) {
                    Toast.makeText(this, "First,create the sticker.", Toast.LENGTH_SHORT).show();
                } else {
                    // Capture the canvas into a bitmap and save it as a 512x512 WebP file
                    Bitmap newImageWebP = null;
                    try {
                        // buildDrawingCache renders the canvas into its cache. The cache is
                        // destroyed after the write so the next save renders the canvas as it then
                        // stands.
                        stickerCanvas.buildDrawingCache();
                        Bitmap bmp = stickerCanvas.getDrawingCache();
                        File cpyFile = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        File Webpfile = new File(cpyFile, "temp.webp");
                        // A leftover temp.webp from an earlier save is deleted first, so the
                        // exists() check below reflects only this attempt.
                        if (Webpfile.exists())
                            Webpfile.delete();
                        Bitmap myWebPBitmap = Bitmap.createBitmap(stickerCanvas.getWidth(), stickerCanvas.getWidth(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(myWebPBitmap);
                        canvas.drawBitmap(bmp, 0, 0, null);
                        try {
                            FileOutputStream fw = new FileOutputStream(Webpfile.toString());
                            // The capture is scaled to exactly 512x512 whatever its size, with
                            // filtering on; a 1080x1080 canvas shrinks by a factor of 512/1080.
                            newImageWebP = Bitmap.createScaledBitmap(bmp, 512, 512, true);

                            // compress returns false when encoding fails, and the file is then
                            // removed so it does not count as saved.
                            boolean written = newImageWebP.compress(Bitmap.CompressFormat.WEBP, 100, fw);
                            fw.close();
                            if (!written) {
                                Webpfile.delete();
                            }
                        } catch (IOException e) {
                        }
                        stickerCanvas.destroyDrawingCache();
                        stickerCanvas.setDrawingCacheEnabled(false);
                        // A failed write leaves no file (the catch above, or the delete after a failed
                        // compress); the next screen then does not open and the user is told.
                        if (Webpfile.exists()) {
                            // AddToWAppActivity opens with empty "type" and "stickerID" extras. It
                            // is started without a request code, so no result comes back here.
                            Intent intent = new Intent(Home.this, AddToWAppActivity.class);
                            intent.putExtra("type", "");
                            intent.putExtra("stickerID", "");
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "Could not save.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        DebugLog.log("Log", "ERROR " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.imgaddtext:
                showTextInsertDialog();
                hideLayerView();
                break;
            case R.id.imgtextcolour:
                // Shows only the colour strip: the size bar, font strip and align row are hidden
                // so one text control is open at a time.
                textSizeSeekBar.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                alignLayout.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.VISIBLE);
                break;
            case R.id.imgtextaligment:
                textSizeSeekBar.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                alignLayout.setVisibility(View.VISIBLE);
                break;
            // The three align buttons act on the selected text child through setTextAlignment and
            // leave the panels as they are.
            case R.id.img_align_left:
                setTextAlignment("left");
                break;
            case R.id.img_align_right:
                setTextAlignment("right");
                break;
            case R.id.img_align_center:
                setTextAlignment("center");
                break;
            case R.id.imgtextfont:
                textSizeSeekBar.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.VISIBLE);
                alignLayout.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                break;
            case R.id.imgtextsize:
                // Shows only the size bar. Its position is whatever the bar last held, since
                // syncSeekBar is not called here.
                textSizeSeekBar.setVisibility(View.VISIBLE);
                fontRecycler.setVisibility(View.GONE);
                alignLayout.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                break;
            case R.id.imgtextedit:
                showTextEditDialog();
                break;
            // Offers the two image sources in a framework AlertDialog rather than the AppCompat
            // one used elsewhere. HomeImageSourceListener receives the same item array.
            case R.id.imggallery:
                hideLayerView();
                CharSequence[] items = {"Choose from Gallery", "Choose from My Stickers"};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("Select");
                builder.setItems(items, new HomeImageSourceListener(this, items));
                builder.show();
                break;
            case R.id.imgaddmore:
                // The pick made on the tag and download screen comes back under TAGS_AND_DOWNLOAD
                // as "imgname" and is added as a new child.
                Intent addIntent = new Intent(this, TagandDownloadActivity.class);
                startActivityForResult(addIntent, TAGS_AND_DOWNLOAD);
                break;
            case R.id.img_freehand_crop:
                // Free-hand crop needs the selected child to be an image; a text child or no match
                // shows "Not found". The image's recorded path is sent as "picname", and
                // onActivityResult reads the result from profile.jpg.
                StickerView sticker = null;
                for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                    if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                        if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                            sticker = (StickerView) stickerCanvas.getChildAt(i);
                            break;
                        }
                    }
                }
                if (sticker != null) {
                    Intent intent = new Intent(Home.this, FreeHandCropActivity.class);
                    intent.putExtra("picname", sticker.getImagePath());
                    startActivityForResult(intent, FREE_HAND_CROP);
                } else {
                    Toast.makeText(this, "Not found", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_bg_remove:
                // Same lookup as the free-hand crop. The recorded path goes out as "picname", and
                // the new image path comes back in "MESSAGE" under REMOVE_BACKGROUND.
                StickerView sticker2 = null;
                for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                    if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                        if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                            sticker2 = (StickerView) stickerCanvas.getChildAt(i);
                            break;
                        }
                    }
                }
                if (sticker2 != null) {
                    Intent intent = new Intent(Home.this, BGRemoveActivity.class);
                    intent.putExtra("picname", sticker2.getImagePath());
                    startActivityForResult(intent, REMOVE_BACKGROUND);
                } else {
                    Toast.makeText(this, "Not found", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_square_crop:
                // Square crop asks uCrop to read the image's recorded file and write a PNG to
                // rootPath/temp.png. start(Home.this) delivers the result under REQUEST_CROP,
                // which equals CROPPER.
                StickerView sticker3 = null;
                for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                    if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                        if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                            sticker3 = (StickerView) stickerCanvas.getChildAt(i);
                            break;
                        }
                    }
                }
                if (sticker3 != null) {
                    selectedStickerId = sticker3.getId();
                    Uri sourceUri = Uri.fromFile(new File((sticker3.getImagePath())));
                    File refreshFile = new File((sticker3.getImagePath()));
                    refreshFile.renameTo(refreshFile);
                    File file = new File(AppConstants.rootPath + "/temp.png");
                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                    UCrop.of(sourceUri, Uri.fromFile(file))
                            .withOptions(options)
                            .start(Home.this);
                } else {
                    Toast.makeText(this, "Not found", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_shape_create:
                // The shape screen receives "type" as "home" and the image's recorded "path", and
                // its result returns under SHAPE_BLUR.
                StickerView sticker4 = null;
                for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                    if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                        if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                            sticker4 = (StickerView) stickerCanvas.getChildAt(i);
                            break;
                        }
                    }
                }
                if (sticker4 != null) {
                    selectedStickerId = sticker4.getId();
                    Intent intent = new Intent(Home.this, StickerShapeBlurActivity.class);
                    intent.putExtra("type", "home");
                    intent.putExtra("path", sticker4.getImagePath());
                    startActivityForResult(intent, SHAPE_BLUR);
                } else {
                    Toast.makeText(this, "Not found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The order matters. The layout and toolbar come first, then the launch mode, the view
     * bindings, the picker and layer setups, the canvas listeners and the ads. The incoming intent
     * is handled last, so the canvas and control bars exist when the launch image is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getAction must be non-null here, since indexOf is called on it. An action containing
        // ACTION_MAIN gives "START" and any other action gives "PICK". The result is stored in the
        // shared AppConstants.launchMode, which handleIncomingIntent reads.
        AppConstants.launchMode = getIntent().getAction().indexOf(Intent.ACTION_MAIN) != -1 ? "START" : "PICK";
        bindViews();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow file:// URIs to be passed to other apps
            try {
                // Looked up by reflection because disableDeathOnFileUriExposure is not part of the
                // public SDK. The method is static, hence the null receiver, and any failure is
                // only printed.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adsMessage = findViewById(R.id.txtMessageAds);
        setupLayers();
        setupEmojis();
        setupBackgrounds();
        setupColorPicker();
        setupFonts();
        // Taps on the canvas and on the surrounding layout get their own listeners rather than the
        // onClick switch.
        stickerCanvas.setOnClickListener(new HomeCanvasClickListener(this));
        mainClickLayout.setOnClickListener(new HomeViewClickListener(this));
        hideAllPanels();
        AdsManager.showInterstitial(this, false);
        loadAds(findViewById(R.id.txtMessageAds), findViewById(R.id.adView), this);
        // Runs after loadAds, so an image added at launch appears with the rest of the screen
        // already set up.
        handleIncomingIntent();
        // On O and above, this sets the navigation bar colour, puts the light navigation flag on
        // the toolbar and applies setLightStatusBar. From Lollipop up to O, only the status bar
        // colour is set. Older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar(mainClickLayout, this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Rebuilds the layer list from image and text children only, then reverses it. Children draw
     * in order, so the last child is on top, and reversing puts the topmost first: children A, B,
     * C become rows C, B, A.
     */
    void updateLayers() {
        layers.clear();
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                layers.add(stickerCanvas.getChildAt(i));
            }
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                layers.add(stickerCanvas.getChildAt(i));
            }
        }
        Collections.reverse(layers);
        layerAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves the editor; called by the exit dialog's exit button.
     */
    void exitApp() {
        finish();
    }

    /**
     * From M upward, ORs the light status bar flag into the view's existing flags, keeping any
     * already set, and paints the status bar white. Below M nothing changes.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Sets the bar from the selected text child's stored progress minus 30, so 80 shows as 50.
     * SeekBar clamps to its range, so stored values under 30 show 0 and values above 230 show 200.
     */
    void syncSeekBar() {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                if (stickerCanvas.getChildAt(i) instanceof ClipartTextView) {
                    if (stickerCanvas.getChildAt(i).getId() == selectedStickerId) {
                        ClipartTextView t = (ClipartTextView) stickerCanvas.getChildAt(i);
                        textSizeSeekBar.setProgress(t.getSeekProgress() - 30);
                    }
                }
            }
        }
    }

    /**
     * The remove button is shown with the backgrounds, and its listener comes from
     * BackgroundAdapter's binds. Add-more is hidden because it goes with the emoji strip.
     */
    void showBackgroundPanel() {
        backgroundRecycler.setVisibility(View.VISIBLE);
        removeButton.setVisibility(View.VISIBLE);
        addMoreButton.setVisibility(View.GONE);
    }

    /**
     * Add-more appears beside the emoji strip and opens the tag and download screen.
     */
    void showEmojiPanel() {
        emojiRecycler.setVisibility(View.VISIBLE);
        addMoreButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals the text control bar and divider. The individual text controls inside it are
     * switched by the text tool buttons in onClick.
     */
    void showTextPanel() {
        textControlLayout.setVisibility(View.VISIBLE);
        txtDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a gallery picture off the main thread. onPreExecute shows the progress dialog;
     * doInBackground decodes the file, rotates it by its EXIF orientation and writes a JPEG copy;
     * onPostExecute adds the result as the new selected sticker. AsyncTask runs onPreExecute and
     * onPostExecute on the main thread, so only those two touch views.
     */
    class PhotoLoadTask extends AsyncTask<Void, Integer, String> {
        final Home home = Home.this;
        private Context context;
        private ProgressDialog progressDialog;
        String imagePath;
        String tag = PhotoLoadTask.class.getSimpleName();
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * thread's writes visible to onPostExecute.
         */
        Bitmap resultBitmap = null;

        public PhotoLoadTask(Context context, String imagePath) {
            this.context = context;
            this.imagePath = imagePath;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The returned string is always ""; onPostExecute ignores it and reads resultBitmap
            // instead.
            String result = "";
            Bitmap sourceBitmap = BitmapFactory.decodeFile(imagePath);
            ExifInterface exif;
            try {
                exif = new ExifInterface(imagePath);
                // Rotate the bitmap according to its EXIF orientation
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                // Only the three pure rotations are handled. Mirrored orientations, normal and
                // undefined keep the bitmap as decoded.
                switch (exifOrientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        sourceBitmap = rotateBitmap(sourceBitmap, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        sourceBitmap = rotateBitmap(sourceBitmap, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        sourceBitmap = rotateBitmap(sourceBitmap, 270);
                        break;
                }
                // The file name carries a number from randomInRange(100, 1000), for example
                // rootPath/temp457.jpg.
                File outputFile = new File(AppConstants.rootPath + "/temp" +  randomInRange(100, 1000) + ".jpg");
                FileOutputStream outputStream = new FileOutputStream(outputFile);
                resultBitmap = sourceBitmap;
                // Written as JPEG at quality 100. The sticker's recorded path stays imagePath, not
                // this copy.
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // progressDialog is non-null here because onPreExecute created it before the
            // background work began.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // Uses the bitmap after rotation, so the sticker shows the corrected orientation.
                // Any failure while adding is printed, and no sticker appears.
                Drawable drawable = new BitmapDrawable(getResources(), resultBitmap);
                final StickerView sticker = new StickerView(Home.this);
                sticker.setImageView(drawable);
                stickerCanvas.addView(sticker);
                sticker.setId(nextStickerId++);
                selectedStickerId = sticker.getId();
                sticker.setImagePath(imagePath);
                sticker.setOnClickListener(new HomePhotoClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }
    }

    /**
     * Adapter for the emoji strip. selectedPosition starts at -1, which matches no row, so every
     * border starts plain. Each bind draws the selected border only on the row whose position
     * equals it.
     */
    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiHolder> {
        final Home home = Home.this;
        int selectedPosition = -1;
        private Context context;
        private ArrayList<Integer> stickers;

        public EmojiAdapter(Context context, ArrayList<Integer> stickers) {
            this.stickers = stickers;
            this.context = context;
        }

        @NonNull
        @Override
        public EmojiAdapter.EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_emoji_recyler_item, parent, false);
            return new EmojiAdapter.EmojiHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiAdapter.EmojiHolder holder, final int position) {
            // The drawable is loaded on every bind. The same instance is shown in the row and
            // handed to the click listener along with the position.
            Drawable image = ContextCompat.getDrawable(context, stickers.get(position));
            holder.image.setImageDrawable(image);
            holder.image.setOnClickListener(new HomeStickerAddListener(this, image, position));
            if (selectedPosition == position) {
                holder.border.setBackground(ContextCompat.getDrawable(context, R.drawable.style_round_border_selected));
            } else {
                holder.border.setBackground(ContextCompat.getDrawable(context, R.drawable.style_round_border));
            }
        }

        @Override
        public int getItemCount() {
            return stickers.size();
        }

        /**
         * Holds the row's border, image and square container. Only the border's background changes
         * with selection.
         */
        public class EmojiHolder extends RecyclerView.ViewHolder {
            private ImageView image;
            SquareRelativeLayout container;
            LinearLayout border;

            public EmojiHolder(@NonNull View itemView) {
                super(itemView);
                border = itemView.findViewById(R.id.llSelectedBorder);
                image = itemView.findViewById(R.id.img);
                container = itemView.findViewById(R.id.relativelayout);
            }
        }
    }

    /**
     * Adapter for the background strip. It uses the same row layout and selected-border logic as
     * EmojiAdapter, but its listener receives the position instead of a drawable.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundHolder> {
        final Home home = Home.this;
        int selectedPosition = -1;
        ArrayList<Integer> backgrounds;
        private Context context;

        public BackgroundAdapter(Context context, ArrayList<Integer> backgrounds) {
            this.backgrounds = backgrounds;
            this.context = context;
        }

        @NonNull
        @Override
        public BackgroundAdapter.BackgroundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_emoji_recyler_item, parent, false);
            return new BackgroundAdapter.BackgroundHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BackgroundAdapter.BackgroundHolder holder, final int position) {
            Drawable image = ContextCompat.getDrawable(context, backgrounds.get(position));
            holder.image.setImageDrawable(image);
            holder.image.setOnClickListener(new HomeBackgroundClickListener(this, position));
            if (selectedPosition == position) {
                holder.border.setBackground(ContextCompat.getDrawable(context, R.drawable.style_round_border_selected));
            } else {
                holder.border.setBackground(ContextCompat.getDrawable(context, R.drawable.style_round_border));
            }
            // Each bind replaces the activity-wide remove button's listener with a new one built
            // from this adapter. The button therefore has a listener only after at least one row
            // has been bound.
            removeButton.setOnClickListener(new HomeBackgroundResetListener(this));
        }

        @Override
        public int getItemCount() {
            return backgrounds.size();
        }

        public class BackgroundHolder extends RecyclerView.ViewHolder {
            private ImageView image;
            SquareRelativeLayout container;
            private LinearLayout border;

            public BackgroundHolder(@NonNull View itemView) {
                super(itemView);
                border = itemView.findViewById(R.id.llSelectedBorder);
                image = itemView.findViewById(R.id.img);
                container = itemView.findViewById(R.id.relativelayout);
            }
        }
    }

    /**
     * Adapter for the font strip. Each row previews its own typeface, loaded with
     * ResourcesCompat.getFont on every bind.
     */
    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
        final Home home = Home.this;
        int selectedPosition = -1;
        ArrayList<Integer> fonts;
        Context context;

        public FontAdapter(Context context, ArrayList<Integer> fonts) {
            this.fonts = fonts;
            this.context = context;
        }

        @NonNull
        @Override
        public FontAdapter.FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_font_view, parent, false);
            return new FontAdapter.FontHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final FontAdapter.FontHolder holder, final int position) {
            Typeface typeface = ResourcesCompat.getFont(context, fonts.get(position));
            holder.fontName.setTypeface(typeface);
            holder.fontName.setOnClickListener(new HomeFontClickListener(this, position));
            // The row matching selectedPosition gets the highlight drawable. Every other row is
            // reset to transparent, because recycled rows may still carry the highlight from an
            // earlier bind.
            if (selectedPosition == position) {
                holder.container.setBackgroundResource(R.drawable.my_custom_background);
            } else {
                holder.container.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }

        public class FontHolder extends RecyclerView.ViewHolder {
            TextView fontName;
            RelativeLayout container;

            public FontHolder(@NonNull View itemView) {
                super(itemView);
                fontName = itemView.findViewById(R.id.title);
                container = itemView.findViewById(R.id.RRmain);
            }
        }
    }

    /**
     * Adapter for the text colour strip. Each row shows an opaque swatch and gives its listener
     * the colour as a six-digit hex string plus its position.
     */
    public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
        final Home home = Home.this;
        int selectedPosition = -1;
        private Context context;
        private ArrayList<String> colors;

        public ColorAdapter(Context context, ArrayList<String> colors) {
            this.colors = colors;
            this.context = context;
        }

        @NonNull
        @Override
        public ColorAdapter.ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_colour_view, parent, false);
            return new ColorAdapter.ColorHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ColorAdapter.ColorHolder holder, final int position) {
            // Drops the alpha and formats the rest as six uppercase hex digits: "#ffe74c3c" parses
            // to 0xFFE74C3C, masking with 0xFFFFFF leaves 0xE74C3C, and "#%06X" gives "#E74C3C".
            // Reparsing a six-digit string yields an opaque colour.
            String hexColor = String.format("#%06X", (0xFFFFFF & Color.parseColor(colors.get(position))));
            holder.colorSwatch.setBackgroundColor(Color.parseColor(hexColor));
            holder.colorSwatch.setOnClickListener(new HomeTextColourClickListener(this, hexColor, position));
            if (selectedPosition == position) {
                holder.container.setBackgroundResource(R.drawable.my_custom_background);
            } else {
                // Clearing to transparent is needed because recycled rows may keep the highlight
                // from a row bound earlier.
                holder.container.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        public class ColorHolder extends RecyclerView.ViewHolder {

            ImageView colorSwatch;
            RelativeLayout container;

            public ColorHolder(@NonNull View itemView) {
                super(itemView);
                colorSwatch = itemView.findViewById(R.id.image_colors_new);
                container = itemView.findViewById(R.id.RRcolor);
            }
        }
    }

}

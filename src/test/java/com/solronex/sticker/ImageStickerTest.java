/*
 * Drives ImageStickerActivity under Robolectric from picking a picture to starting
 * AddToWAppActivity, and checks loading of a picture picked by a file Uri. A MediaStore shadow,
 * installed for every test here by the class's Config, makes getBitmap decode the Uri's real
 * contents. The Gallery provider answers a content Uri with one row naming a cached PNG and serves
 * that file. The main test picks a 200x100 picture and checks that it is padded to a square and
 * rotated. It then traces a closed outline on stickerView, saves through the dialog and checks the
 * back-press warning.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageStickerTest.DecodingMedia.class)
public class ImageStickerTest {

    /** Robolectric answers getBitmap with a blank 100x100 bitmap; this decodes the picture. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Replaces the static getBitmap; reading through the resolver works both for content Uris
         * served by Gallery and for file Uris, and decodeStream returns null for data it cannot
         * decode.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The gallery: one picture, answered as MediaStore answers a picked image. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it before the provider is registered; query and openFile both
         * read it, and both throw while it is still null.
         */
        static File picture;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the Uri and every filter and always returns one row whose _data column holds
            // the picture's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the same file read-only for any Uri or mode, so openInputStream on a content
            // Uri of this authority reads the picture.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pickRotateTraceAndAddToWhatsApp() throws Exception {
        // AsyncTask work now runs inline on the calling thread, so such work the screen starts has
        // finished by the time each call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImageStickerActivity activity = Robolectric.buildActivity(ImageStickerActivity.class).setup().get();
        // Rotating before any picture is loaded only shows a toast.
        activity.findViewById(R.id.cardRotate).performClick();
        assertEquals("Add image first.", ShadowToast.getTextOfLatestToast());

        // A 200x100 picture, red on the left, blue on the right, picked from the gallery.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Blue 200x100 with red over columns 0-99, so the left half is red and the right half
        // blue.
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(0, 0, 100, 100, red);
        Gallery.picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under the authority gallery.test, so the Uri handed back below
        // resolves to it.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.cardGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the pick's result to the activity as onActivityResult would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        // Padded to a 200x200 square: the picture in rows 50-149.
        assertEquals(200, activity.bitmap.getHeight());
        // (50, 100) falls in the red half on a picture row, and (100, 10) falls in the top
        // padding, which is transparent.
        assertEquals(Color.RED, activity.bitmap.getPixel(50, 100));
        assertEquals(0, Color.alpha(activity.bitmap.getPixel(100, 10)));

        activity.findViewById(R.id.cardRotate).performClick();
        // Runs what the rotation posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Red moving from the left to the top means a quarter turn clockwise, and the padding now
        // sits at the sides.
        assertEquals(Color.RED, activity.bitmap.getPixel(100, 50));   // left turned to the top
        assertEquals(Color.BLUE, activity.bitmap.getPixel(100, 150));
        assertEquals(0, Color.alpha(activity.bitmap.getPixel(10, 100)));

        // Shown on the screen, then a closed outline traced around its middle.
        View decor = activity.getWindow().getDecorView();
        // Draws the window once so the sticker view has drawn before it is touched.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        View view = activity.stickerView;
        // The 100 px square is centred on the view; the 20 points follow it as in the crop test,
        // and the move to (x + 1, y + 1) comes back near the start and closes the outline.
        float x = view.getWidth() / 2f - 50, y = view.getHeight() / 2f - 50;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < 20; i++) {
            int side = i / 5, step = (i % 5) * 20;
            float[][] at = {{x + step, y}, {x + 100, y + step}, {x + 100 - step, y + 100}, {x, y + 100 - step}};
            touch(view, MotionEvent.ACTION_MOVE, at[side][0], at[side][1]);
        }
        touch(view, MotionEvent.ACTION_MOVE, x + 1, y + 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button save = dialog.findViewById(R.id.rl_save);
        // On this screen the dialog's save button reads Add to Whatsapp.
        assertEquals("Add to Whatsapp", save.getText().toString());

        save.performClick();
        // The sticker is written as temp.webp in the app's external Downloads files directory:
        // 512x512, clear at the corner and opaque at the centre.
        File webp = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
        Bitmap sticker = BitmapFactory.decodeFile(webp.getPath());
        assertEquals(512, sticker.getWidth());
        assertEquals(512, sticker.getHeight());
        assertEquals(0, Color.alpha(sticker.getPixel(5, 5)));
        assertEquals(255, Color.alpha(sticker.getPixel(256, 256)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddToWAppActivity.class.getName(), next.getComponent().getClassName());

        // Back with a picture loaded warns first; its leave button leaves the screen.
        activity.onBackPressed();
        // The screen must still be open with its dialog showing, and only the dialog's button
        // finishes it.
        assertTrue(!activity.isFinishing() && activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.btnSpicalClick).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPictureWithoutCursorLoadsByItsUri() throws Exception {
        // No provider is set up here, unlike in the first test.
        ImageStickerActivity activity = Robolectric.buildActivity(ImageStickerActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.cardGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A file Uri: no provider, so the resolver gives no cursor.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // A height of 100 from a 100x60 picture shows the loaded bitmap was squared to its longer
        // side, with red at its centre.
        assertEquals(100, activity.bitmap.getHeight());
        assertEquals(Color.RED, activity.bitmap.getPixel(50, 50));
    }
}

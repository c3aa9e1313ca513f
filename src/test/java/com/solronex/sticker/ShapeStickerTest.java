/*
 * Robolectric tests of the shape-and-blur sticker screen, run in native graphics mode so bitmaps
 * are really drawn, encoded and decoded. Each test opens StickerShapeBlurActivity either from
 * "home" with the path of a generated 200×200 PNG, or from "start", which asks for an image
 * source. It then picks a shape in shapeList and may drag, pinch or twist the TouchImageView or
 * slide the blur bar. Finally it presses save and inspects pixels of the written file. The
 * activity shares state through static fields (originalBitmap, blurredBitmap, shapeImageView,
 * previewWidth), which waitFor polls because loading and blurring finish asynchronously.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solronex.sticker.shape.TouchImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeStickerTest {
    /**
     * Adapter positions in shapeList of the three shapes these tests choose.
     */
    private static final int CIRCLE = 0, SQUARE = 3, TRIANGLE = 4;

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance. Tearing it down after each test keeps one test's
        // cache and threads out of the next.
        Glide.tearDown();
    }

    // ---- the jobs ----

    @Test
    public void fromHome_chosenShapeIsSavedAsPngInMessage() throws Exception {
        // In the gradient picture, red equals x and green equals y, so each pixel's colour is
        // unique to its position and any shift would fail the comparisons.
        File picture = writePicture("gradient.png", false);
        StickerShapeBlurActivity activity = startFromHome(picture);

        chooseShape(activity, CIRCLE);
        activity.findViewById(R.id.cardSave).performClick();

        // Launched from home, save finishes with result code 10 and puts the written file's path
        // in the MESSAGE extra.
        assertEquals(10, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("MESSAGE");
        Bitmap saved = decode(path);
        Bitmap source = decode(picture.getPath());
        // The saved picture keeps the source's 200-pixel width rather than a sticker size.
        assertEquals(200, saved.getWidth());
        // The circle sits in the middle: the picture shows there, the rest is transparent.
        assertEquals(source.getPixel(100, 100), saved.getPixel(100, 100));
        // (110, 90) lies about 14 pixels from the centre and must match too. The corner (5, 5) and
        // the point (195, 100), 5 pixels from the right edge, fall outside the circle.
        assertEquals(source.getPixel(110, 90), saved.getPixel(110, 90));
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(0, Color.alpha(saved.getPixel(195, 100)));
    }

    @Test
    public void blurSeekBar_releasedBlursTheSavedPicture() throws Exception {
        StickerShapeBlurActivity activity = startFromHome(writePicture("checker.png", true));
        chooseShape(activity, SQUARE);

        SeekBar seekBar = activity.findViewById(R.id.blurSeekBar);
        // The drag leaves progress above zero. The blur then finishes asynchronously, and the wait
        // ends once blurredBitmap is no longer the same object as originalBitmap.
        dragSeekBar(seekBar);
        assertTrue(seekBar.getProgress() > 0);
        waitFor(() -> StickerShapeBlurActivity.blurredBitmap != StickerShapeBlurActivity.originalBitmap);
        // When the blur is done, the blurView is INVISIBLE.
        assertEquals(View.INVISIBLE, activity.blurView.getVisibility());

        activity.findViewById(R.id.cardSave).performClick();
        Bitmap saved = decode(shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        // The picture is a one-pixel checkerboard (neighbours differ by 255); blurred they are close.
        assertTrue(neighbourDifference(saved) < 40);
    }

    @Test
    public void fromStart_pickedPhotoIsSentToAddToWApp() throws Exception {
        File picture = writePicture("photo.png", false);
        StickerShapeBlurActivity activity = startFromStart();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the image-source dialog starts an ACTION_PICK request for result.
        shadowOf(dialog).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick returns a file URI to the generated picture. Loading it fills originalBitmap
        // and sets imageSelected.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> StickerShapeBlurActivity.originalBitmap != null);
        assertTrue(activity.imageSelected);

        chooseShape(activity, CIRCLE);
        activity.findViewById(R.id.cardSave).performClick();

        // Launched from start, save sets no result. It writes temp.webp into the app's Downloads
        // directory and opens AddToWAppActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddToWAppActivity.class.getName(), next.getComponent().getClassName());
        File webp = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
        Bitmap sticker = decode(webp.getPath());
        // The sticker is 512 pixels wide even though the source is 200.
        assertEquals(512, sticker.getWidth());
        // The circle is trimmed to its bounds and fills the square: opaque middle, clear corners.
        assertEquals(255, Color.alpha(sticker.getPixel(256, 256)));
        assertEquals(0, Color.alpha(sticker.getPixel(10, 10)));
    }

    // ---- the rules they rest on ----

    @Test
    public void imageSource_cameraThumbnailLoads_offlineNothingOpens() {
        StickerShapeBlurActivity activity = startFromStart();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, item 0 (the camera) starts nothing, so the camera path depends
        // on connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Restoring the saved NetworkInfo brings the device back online, and the dialog is
        // reopened directly through showImageSourceDialog.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.showImageSourceDialog();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.RED);
        // The camera answers with a 120×90 red thumbnail in the "data" extra.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        waitFor(() -> StickerShapeBlurActivity.originalBitmap != null);
        assertEquals(120, StickerShapeBlurActivity.previewWidth);
        // previewWidth is the thumbnail width, and zoomScale is its height over 1024: 90 / 1024 ≈
        // 0.0879.
        assertEquals(90 / 1024f, activity.zoomScale, 0.0001f);
    }

    @Test
    public void mask_isTheShapesAlpha_notItsBounds() throws Exception {
        StickerShapeBlurActivity activity = startFromHome(writePicture("picture.png", false));
        chooseShape(activity, TRIANGLE);

        // (75, 65) and (75, 135) share an x and sit 35 pixels above and below the picture's middle
        // row, so together they show which way the triangle points.
        Bitmap saved = save(activity);
        // The triangle's apex is up: beside the apex is outside the shape, its base corner inside.
        assertEquals(0, Color.alpha(saved.getPixel(75, 65)));
        assertEquals(255, Color.alpha(saved.getPixel(75, 135)));
    }

    @Test
    public void save_withoutShape_asksForOneAndReturnsNothing() throws Exception {
        StickerShapeBlurActivity activity = startFromHome(writePicture("picture.png", false));
        activity.findViewById(R.id.cardSave).performClick();
        // Without a chosen shape, save only shows a toast. No result is set and the activity stays
        // open.
        assertEquals("Choose a shape first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dragAndPinch_moveAndGrowTheSavedShape() throws Exception {
        StickerShapeBlurActivity activity = startFromHome(writePicture("picture.png", false));
        chooseShape(activity, SQUARE);
        TouchImageView view = StickerShapeBlurActivity.shapeImageView;
        // Before any drag, the centred square does not reach x = 160.
        assertEquals(0, Color.alpha(save(activity).getPixel(160, 100)));

        // The finger goes down at the view's centre and moves 40 view pixels right. Afterwards
        // (160, 100) is inside the square and (70, 100) outside, so the shape moved right in the
        // saved picture.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(view, MotionEvent.ACTION_UP, x + 40, y);
        Bitmap dragged = save(activity);
        assertEquals(255, Color.alpha(dragged.getPixel(160, 100)));
        assertEquals(0, Color.alpha(dragged.getPixel(70, 100)));

        chooseShape(activity, CIRCLE);
        // Choosing another shape and then the square again puts it back at its starting place and
        // size, so (150, 100) is outside again.
        chooseShape(activity, SQUARE);
        assertEquals(0, Color.alpha(save(activity).getPixel(150, 100)));
        // Three steps with both fingers on a horizontal line, spreading 180, 220 and then 310
        // pixels apart, grow the square until (150, 100) is inside it.
        twoFingers(view, x, y, new float[]{0, 0, 0}, new float[]{180, 220, 310});
        assertEquals(255, Color.alpha(save(activity).getPixel(150, 100)));
    }

    @Test
    public void twist_turnsTheSavedShape() throws Exception {
        StickerShapeBlurActivity activity = startFromHome(writePicture("picture.png", false));
        chooseShape(activity, TRIANGLE);
        TouchImageView view = StickerShapeBlurActivity.shapeImageView;

        // Seven steps 30 degrees apart at a fixed 120-pixel span turn the fingers without changing
        // their distance: 180 degrees in all, with no scaling.
        float[] angles = {0, 30, 60, 90, 120, 150, 180};
        float[] spans = {120, 120, 120, 120, 120, 120, 120};
        twoFingers(view, view.getWidth() / 2f, view.getHeight() / 2f, angles, spans);

        Bitmap saved = save(activity);
        // The sign of rotation depends on the turning direction, so its absolute value is compared
        // within half a degree.
        assertEquals(180f, Math.abs(view.rotation), 0.5f);
        // Upside down: the apex points down, so the base is at the top.
        assertEquals(255, Color.alpha(saved.getPixel(75, 65)));
        assertEquals(0, Color.alpha(saved.getPixel(75, 135)));
    }

    @Test
    public void twistNearTheViewsTop_turnsTheShape() throws Exception {
        StickerShapeBlurActivity activity = startFromHome(writePicture("picture.png", false));
        chooseShape(activity, TRIANGLE);
        TouchImageView view = StickerShapeBlurActivity.shapeImageView;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Through the window, so the view sees the fingers offset by its place below the toolbar.
        float[] angles = {0, 30, 60, 90};
        float[] spans = {40, 40, 40, 40};
        // The twist is centred 30 pixels below the view's top with a 40-pixel span. At 90 degrees
        // the fingers sit 20 pixels above and below that point, at 10 and 50 pixels into the view.
        // The events enter at the decor view, so the view receives them shifted by its window
        // position.
        twoFingers(activity.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + 30, angles, spans);
        assertEquals(90f, Math.abs(view.rotation), 0.5f);
    }

    // ---- helpers ----

    private static File writePicture(String name, boolean checker) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // For (x, y) = (3, 4) the checker gives white, since 7 is odd, and the gradient
                // gives rgb(3, 4, 128).
                int color = checker ? ((x + y) % 2 == 0 ? Color.BLACK : Color.WHITE) : Color.rgb(x, y, 128);
                bitmap.setPixel(x, y, color);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so decoded pixels equal the written ones, which the exact pixel
        // comparisons depend on.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    // From the bytes: decodeFile's file descriptor is closed to Robolectric without --add-opens.
    private static Bitmap decode(String path) throws Exception {
        return BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(new File(path).toPath())));
    }

    private static StickerShapeBlurActivity startFromHome(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerShapeBlurActivity.class);
        // "home" with a path opens the picture directly. The helper returns only once it has
        // loaded into originalBitmap.
        intent.putExtra("type", "home");
        intent.putExtra("path", picture.getPath());
        StickerShapeBlurActivity activity = Robolectric.buildActivity(StickerShapeBlurActivity.class, intent).setup().get();
        waitFor(() -> StickerShapeBlurActivity.originalBitmap != null);
        return activity;
    }

    private static StickerShapeBlurActivity startFromStart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerShapeBlurActivity.class);
        // "start" with an empty path makes the activity ask for a source, so nothing is loaded to
        // wait for.
        intent.putExtra("type", "start");
        intent.putExtra("path", "");
        return Robolectric.buildActivity(StickerShapeBlurActivity.class, intent).setup().get();
    }

    private static void chooseShape(StickerShapeBlurActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.shapeList);
        // The list may not have bound the holder yet, so the helper waits for it before clicking
        // its shapeItem. It then idles so the selection is applied.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.shapeItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap save(StickerShapeBlurActivity activity) throws Exception {
        activity.findViewById(R.id.cardSave).performClick();
        // Every call saves again, and getResultIntent gives the latest result, so repeated saves
        // in one test read the newest file.
        return decode(shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
    }

    private static void dragSeekBar(SeekBar seekBar) {
        float y = seekBar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The press starts at x = 5 on the bar's vertical middle, moves to a quarter of its width
        // and lifts there, 10 ms per step.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, seekBar.getWidth() / 4f, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, seekBar.getWidth() / 4f, y, 0));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A one-finger event whose down time and event time are the same instant.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Two fingers around (x, y), the first step puts the second finger down, each further step
     * moves both to the given angle (degrees) and distance, the last one lifts them.
     */
    private static void twoFingers(View view, float x, float y, float[] angles, float[] spans) {
        // For n angles the gesture sends n + 3 events: down, second finger down, n − 1 moves,
        // second finger up, then up. Event times step by 10 ms.
        long down = SystemClock.uptimeMillis();
        int last = angles.length - 1;
        view.dispatchTouchEvent(pointers(down, MotionEvent.ACTION_DOWN, 1, x, y, angles[0], spans[0]));
        // The pointer index 1 in the action's index bits tells the receiver that the second finger
        // went down. The same encoding marks its lift later.
        view.dispatchTouchEvent(pointers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, angles[0], spans[0]));
        for (int i = 1; i <= last; i++) {
            view.dispatchTouchEvent(pointers(down + i * 10, MotionEvent.ACTION_MOVE, 2, x, y, angles[i], spans[i]));
        }
        view.dispatchTouchEvent(pointers(down + last * 10 + 10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, angles[last], spans[last]));
        view.dispatchTouchEvent(pointers(down + last * 10 + 20, MotionEvent.ACTION_UP, 1, x, y, angles[last], spans[last]));
    }

    private static MotionEvent pointers(long down, int action, int count, float x, float y, float angle, float span) {
        double radians = Math.toRadians(angle);
        // Finger 0 goes to (x − dx, y − dy) and finger 1 to (x + dx, y + dy), each half the span
        // from the centre along the angle. Angle 90 with span 40 gives dx ≈ 0 and dy = 20. With
        // count 1, only the offset finger 0 is sent, not (x, y).
        float dx = (float) (Math.cos(radians) * span / 2), dy = (float) (Math.sin(radians) * span / 2);
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x - dx : x + dx;
            coords[i].y = i == 0 ? y - dy : y + dy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static int neighbourDifference(Bitmap bitmap) {
        // The result is the largest red difference between horizontal neighbours on row 100 for x
        // from 90 to 110. On the unblurred checker it is 255.
        int most = 0;
        for (int x = 90; x < 110; x++) {
            most = Math.max(most, Math.abs(Color.red(bitmap.getPixel(x, 100)) - Color.red(bitmap.getPixel(x + 1, 100))));
        }
        return most;
    }

    private static void waitFor(BooleanSupplier condition) {
        // The loop polls up to 300 times, idling the main looper and sleeping between checks. If
        // the condition is still false, the final assertion fails with "timed out".
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and skips the final check.
                return;
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}

/*
 * Drives BGRemoveActivity under Robolectric with real touch events, seek bars, navigation items
 * and buttons, then reads pixels of its editBitmap to check the tap-to-target fill, the erase and
 * restore brushes, the lasso, undo/redo history, zoom dragging and saving. Each test builds a
 * picture. start writes it as a PNG to the cache, launches the screen with its path in the picname
 * extra and waits until the image view is laid out. touch turns bitmap pixel coordinates into
 * screen coordinates through the view's current translation and zoom, so tap and stroke can aim at
 * pixels however the picture is fitted. The saving tests make AsyncTask run inline so the result
 * is ready before they assert.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.solronex.sticker.helpers.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageBgRemoveTest {
    private static final int RED = Color.RED;

    /** Starts the screen as Home does, with picname naming a PNG of the picture. */
    private static BGRemoveActivity start(Bitmap picture) throws Exception {
        // The name is fixed, so every start overwrites the same cache file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and keeps alpha, so the screen loads exactly the colours the
            // assertions compare against; the quality value of 100 has no effect for PNG.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BGRemoveActivity.class)
                .putExtra("picname", file.getPath());
        // setup takes the activity through create, start and resume and makes it visible.
        BGRemoveActivity activity = Robolectric.buildActivity(BGRemoveActivity.class, intent).setup().get();
        // Runs the main-looper work posted during startup; the width check below fails if the
        // image view was never laid out, and every touch is placed relative to that view.
        idle();
        assertTrue(activity.imageView.getWidth() > 0);
        activity.offsetSeekBar.setProgress(0); // brush right under the finger
        activity.widthSeekBar.setProgress(0);  // smallest brush: 20 px on screen
        return activity;
    }

    private static Bitmap plain(int color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * drawRect leaves out its right and bottom edges, so fill(..., 30, 30, 70, 70, ...) colours
     * pixels 30 through 69 on each axis, which is why (69, 69) is expected to be red.
     */
    private static void fill(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawRect(left, top, right, bottom, paint);
    }

    private static void idle() {
        // The main looper is paused under Robolectric; idleFor advances its clock by one second
        // and runs everything due by then, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Screen x is translation.x + bx * zoom and screen y is translation.y + by * zoom + offset;
     * with translation (10, 40), zoom 3 and pixel (5, 5), an offset of 0 gives (25, 55). Events
     * carry down and event times of 0 and go straight to the image view.
     */
    private static void touch(BGRemoveActivity a, int action, float bx, float by, float offset) {
        PointF t = a.imageView.getTranslation();
        float zoom = a.imageView.getCurrentZoom();
        MotionEvent e = MotionEvent.obtain(0, 0, action, t.x + bx * zoom, t.y + by * zoom + offset, 0);
        a.imageView.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap with the target tool, at bitmap pixel (bx, by). */
    private static void tap(BGRemoveActivity a, int bx, int by) {
        // The target tool gets the touch shifted down by the activity's yOffset, unlike stroke,
        // which passes 0 and relies on the offset bar that start set to 0.
        touch(a, MotionEvent.ACTION_DOWN, bx, by, a.yOffset);
        touch(a, MotionEvent.ACTION_UP, bx, by, a.yOffset);
        // Lets anything the tap posts finish before pixels are read.
        idle();
    }

    /** A horizontal brush stroke along bitmap row y. */
    private static void stroke(BGRemoveActivity a, int y, int fromX, int toX) {
        touch(a, MotionEvent.ACTION_DOWN, fromX, y, 0);
        // Moves every 5 bitmap pixels, so 35 to 65 sends 7 moves at 35, 40, ..., 65; stroke does
        // not idle, and pixels are read straight after the up event.
        for (int x = fromX; x <= toX; x += 5) {
            touch(a, MotionEvent.ACTION_MOVE, x, y, 0);
        }
        touch(a, MotionEvent.ACTION_UP, toX, y, 0);
    }

    private static int alpha(BGRemoveActivity a, int x, int y) {
        return Color.alpha(a.editBitmap.getPixel(x, y));
    }

    @Test
    public void erasesBackgroundByTapAndStrokes_undoRedo_savesPng() throws Exception {
        Bitmap picture = plain(Color.WHITE);
        // White background with a red square covering pixels 30 to 69 on both axes.
        fill(picture, 30, 30, 70, 70, RED);
        BGRemoveActivity a = start(picture);

        a.bottomNavigation.setSelectedItemId(R.id.targetAreaBtn);
        // (5, 5) lies in the white area, which reaches all four edges and surrounds the square.
        tap(a, 5, 5);
        assertEquals(0, alpha(a, 5, 5));
        assertEquals(0, alpha(a, 0, 99));   // the edges too
        assertEquals(0, alpha(a, 99, 0));
        assertEquals(RED, a.editBitmap.getPixel(30, 30));
        assertEquals(RED, a.editBitmap.getPixel(69, 69));

        a.bottomNavigation.setSelectedItemId(R.id.eraseBtn);
        // Row 50 is brushed from x 35 to 65; (50, 35) lies 15 rows above it and stays red.
        stroke(a, 50, 35, 65);
        assertEquals(0, alpha(a, 50, 50));
        assertEquals(RED, a.editBitmap.getPixel(50, 35));

        a.bottomNavigation.setSelectedItemId(R.id.restoreBtn);
        // Restoring along the same row brings red back only where the brush passes, while the
        // background cleared by the tap stays clear.
        stroke(a, 50, 35, 65);
        a.bottomNavigation.setSelectedItemId(R.id.eraseBtn); // leaves the restore preview
        assertEquals(RED, a.editBitmap.getPixel(50, 50));
        assertEquals(0, alpha(a, 5, 5));

        // History holds the tap, the erase and the restore; the first undo drops the restore, so
        // (50, 50) is clear again, and the second drops the erase, so it is red.
        a.undoBtn.performClick();
        assertEquals(0, alpha(a, 50, 50));
        a.undoBtn.performClick();
        assertEquals(RED, a.editBitmap.getPixel(50, 50));
        // Two redos replay the erase and then the restore, which leaves red and nothing more to
        // redo.
        a.redoBtn.performClick();
        a.redoBtn.performClick();
        assertEquals(RED, a.editBitmap.getPixel(50, 50));
        assertFalse(a.redoBtn.isEnabled());

        // AsyncTask work now runs inline on the calling thread, so saving completes during the
        // click and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.saveBtn.performClick();
        idle();
        assertTrue(a.isFinishing());
        // Result code 5, with the saved file's path in the MESSAGE extra.
        assertEquals(5, shadowOf(a).getResultCode());
        String path = shadowOf(a).getResultIntent().getStringExtra("MESSAGE");
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image keeps the bitmap's 100 px width rather than a screen size, with the
        // background clear and both the untouched (40, 40) and the restored (50, 50) pixels red.
        assertEquals(100, saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(RED, saved.getPixel(40, 40));
        assertEquals(RED, saved.getPixel(50, 50));
    }

    @Test
    public void restoreModeLeftWithNoEditsLeavesNoTint() throws Exception {
        // The background is transparent, so any non-zero alpha at (5, 5) after entering restore
        // mode can only come from the preview.
        Bitmap picture = plain(Color.TRANSPARENT);
        fill(picture, 30, 30, 70, 70, RED);
        BGRemoveActivity a = start(picture);
        a.bottomNavigation.setSelectedItemId(R.id.restoreBtn);
        assertTrue(alpha(a, 5, 5) > 0);                     // the green preview
        a.bottomNavigation.setSelectedItemId(R.id.eraseBtn);
        // Leaving restore mode with no strokes takes the preview away again and leaves the square
        // as it was.
        assertEquals(0, alpha(a, 5, 5));
        assertEquals(RED, a.editBitmap.getPixel(50, 50));
    }

    @Test
    public void failedSaveKeepsTheScreenAndReturnsNoPath() throws Exception {
        BGRemoveActivity a = start(plain(RED));
        // Points the save location at a subdirectory the test never creates.
        AppConstants.rootPath = new File(AppConstants.rootPath, "missing").getPath();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.saveBtn.performClick();
        idle();
        // A save that fails neither finishes the screen nor sets a result.
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void pickedPictureLoadsByItsUri_oneThatCannotBeOpenedKeepsTheEdit() throws Exception {
        BGRemoveActivity a = start(plain(RED));
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Request code 1 with a Uri to a file that was never written; the stroke below still
        // erases row 50 and leaves (50, 35) red, so the current edit survives.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(dir, "gone.png"))));
        stroke(a, 50, 35, 65);
        assertEquals(0, alpha(a, 50, 50));
        assertEquals(RED, a.editBitmap.getPixel(50, 35));

        // A file Uri: the resolver has no cursor (no path, no orientation) for it.
        File blue = new File(dir, "blue.png");
        try (FileOutputStream out = new FileOutputStream(blue)) {
            plain(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Same request code with a readable file; the blue picture replaces the red one in
        // editBitmap.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blue)));
        assertEquals(Color.BLUE, a.editBitmap.getPixel(50, 50));
    }

    @Test
    public void tapErasesConnectedPixelsWithinEachChannelThreshold() throws Exception {
        // Every fill spans all rows, so row 50 reads 200 at x 0-49, 220 at 50-74, 240 at 75-84 and
        // 95-99, and 200 again at 85-94.
        Bitmap picture = plain(Color.rgb(200, 200, 200));
        fill(picture, 50, 0, 75, 100, Color.rgb(220, 220, 220)); // 20 off: erased at 25
        fill(picture, 75, 0, 100, 100, Color.rgb(240, 240, 240)); // 40 off: kept at 25
        fill(picture, 85, 45, 95, 55, Color.rgb(200, 200, 200)); // same colour, cut off
        BGRemoveActivity a = start(picture);
        a.bottomNavigation.setSelectedItemId(R.id.targetAreaBtn);

        // At the starting threshold of 25, the tap clears the 200 and 220 pixels connected to (10,
        // 50); the 240 strip stops the fill, so the enclosed patch at (90, 50) stays opaque.
        tap(a, 10, 50);
        assertEquals(25, a.colorThreshold);
        assertEquals(0, alpha(a, 0, 50));
        assertEquals(0, alpha(a, 60, 50));
        assertEquals(255, alpha(a, 80, 50));
        assertEquals(255, alpha(a, 90, 50));

        // Dragging the threshold bar to its end (50) does the last tap again with it.
        View bar = a.thresholdSeekBar;
        // A down and an up at the bar's rightmost pixel move its progress there, with no move
        // events needed.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
        idle();
        assertEquals(50, a.colorThreshold);
        // At 50 the 240 strip, 40 off, is within range, so the fill now reaches through it to the
        // enclosed patch.
        assertEquals(0, alpha(a, 80, 50));
        assertEquals(0, alpha(a, 90, 50));
        a.undoBtn.performClick();
        assertEquals(255, alpha(a, 10, 50)); // the two fills were one step
    }

    @Test
    public void historyKeepsTenStepsAndBakesTheOldest() throws Exception {
        BGRemoveActivity a = start(plain(RED));
        // Eleven strokes on rows 4, 13, ..., 94 (4 + 9 * i), each one history step.
        for (int i = 0; i < 11; i++) {
            stroke(a, 4 + 9 * i, 10, 90);
        }
        // Eleven clicks, although only ten steps can be undone.
        for (int i = 0; i < 11; i++) {
            a.undoBtn.performClick();
        }
        assertFalse(a.undoBtn.isEnabled());
        assertEquals(0, alpha(a, 50, 4));            // the first stroke can no longer be undone
        // Rows 13 to 94 are red again because all ten kept steps were undone.
        for (int i = 1; i < 11; i++) {
            assertEquals(RED, a.editBitmap.getPixel(50, 4 + 9 * i));
        }
    }

    @Test
    public void zoomToolDragsTheImageWithOneFingerAndFitPutsItBack() throws Exception {
        BGRemoveActivity a = start(plain(RED));
        // The translation after fitting, kept to compare against after the drag and after the fit
        // button.
        PointF fit = a.imageView.getTranslation();
        a.bottomNavigation.setSelectedItemId(R.id.zoomBtn);
        touch(a, MotionEvent.ACTION_DOWN, 50, 50, 0);
        // The finger moves from pixel (50, 50) by 30 px right and 20 px down on screen, and with
        // the zoom tool one finger pans the image by exactly that amount.
        float x = fit.x + 50 * a.getImageZoom() + 30, y = fit.y + 50 * a.getImageZoom() + 20;
        a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(fit.x + 30, a.imageView.getTranslation().x, 0.01);
        assertEquals(fit.y + 20, a.imageView.getTranslation().y, 0.01);
        assertEquals(RED, a.editBitmap.getPixel(50, 50)); // nothing erased

        a.fitButton.performClick();
        // PointF.equals compares both coordinates exactly, so fitting must return to the very same
        // translation.
        assertEquals(fit, a.imageView.getTranslation());
    }

    @Test
    public void lassoKeepsOnlyTheTracedArea() throws Exception {
        BGRemoveActivity a = start(plain(RED));
        a.bottomNavigation.setSelectedItemId(R.id.lassoBtn);
        // The path goes from (20, 20) around the corners of the square 20-80 and back, so (50, 50)
        // falls inside it and (10, 50) and (50, 90) fall outside.
        touch(a, MotionEvent.ACTION_DOWN, 20, 20, 0);
        int[][] corners = {{80, 20}, {80, 80}, {20, 80}, {20, 20}};
        for (int[] corner : corners) {
            touch(a, MotionEvent.ACTION_MOVE, corner[0], corner[1], 0);
        }
        touch(a, MotionEvent.ACTION_UP, 20, 20, 0);
        assertEquals(RED, a.editBitmap.getPixel(50, 50));
        assertEquals(0, alpha(a, 10, 50));
        assertEquals(0, alpha(a, 50, 90));
        // The cut is recorded as an undoable step.
        assertTrue(a.undoBtn.isEnabled());
    }
}

/*
 * Drives FreeHandCropActivity under Robolectric. start writes a 200x200 red PNG, launches the
 * screen with its path in picname and draws the window once, then the tests trace outlines on
 * cropView with raw touch events. They check when a trace closes and opens the dialog, that its
 * save button writes a 512 px wide crop to profile.jpg in imageDir and returns result code 2, and
 * that a picture picked by a file Uri loads. dialogShown also checks isShowing, since a dismissed
 * dialog can still be the latest one.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFreeHandCropTest {

    /** Starts the screen as Home does, with picname naming a red PNG, and shows it once. */
    private static FreeHandCropActivity start() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeHandCropActivity.class)
                .putExtra("picname", file.getPath());
        FreeHandCropActivity activity = Robolectric.buildActivity(FreeHandCropActivity.class, intent).setup().get();
        // Runs work posted during startup.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Drawing the decor view into a throwaway bitmap runs each view's draw pass once, as a
        // shown frame would, before any touch arrives.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity;
    }

    /**
     * Coordinates are in the view's own space, and down and event times are 0.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Moves the finger along a 100 px square whose top-left corner is (x, y), 20 points. */
    private static void square(View view, float x, float y) {
        // i / 5 picks the side and (i % 5) * 20 the step along it, so the points run along the
        // top, down the right, back along the bottom and up the left; i = 7 gives side 1, step 40,
        // point (x + 100, y + 40), and the last point is (x, y + 20).
        for (int i = 0; i < 20; i++) {
            int side = i / 5, step = (i % 5) * 20;
            float[][] at = {{x + step, y}, {x + 100, y + step}, {x + 100 - step, y + 100}, {x, y + 100 - step}};
            touch(view, MotionEvent.ACTION_MOVE, at[side][0], at[side][1]);
        }
    }

    private static boolean dialogShown() {
        // Null until some dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void tracedOutlineIsSavedForHome() throws Exception {
        FreeHandCropActivity activity = start();
        View view = activity.cropView;
        // The square spans x 100-200 and is centred vertically on the view.
        float top = view.getHeight() / 2f - 50;
        touch(view, MotionEvent.ACTION_DOWN, 100, top);
        square(view, 100, top);
        touch(view, MotionEvent.ACTION_MOVE, 101, top + 1); // back at the start: closes
        assertTrue(dialogShown());

        ShadowDialog.getLatestDialog().findViewById(R.id.rl_save).performClick();
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // getDir gives the app's private imageDir directory, where the crop is read back from
        // profile.jpg.
        File saved = new File(activity.getDir("imageDir", Context.MODE_PRIVATE), "profile.jpg");
        Bitmap crop = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(512, crop.getWidth());
        // Pixels outside the traced square come back transparent, while the inside keeps the
        // picture's red.
        assertEquals(0, Color.alpha(crop.getPixel(5, 5)));
        assertEquals(Color.RED, crop.getPixel(256, 256));
    }

    @Test
    @Config(shadows = ImageStickerTest.DecodingMedia.class)
    public void pickedPictureWithoutCursorLoadsByItsUri() throws Exception {
        FreeHandCropActivity activity = start();
        Bitmap picture = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With the storage permission granted, the gallery card goes on to start an activity for
        // result, which the next line reads back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.cardGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A file Uri: no provider, so the resolver gives no cursor.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // A height of 100 from a 100x60 picture shows the loaded bitmap was made square on its
        // longer side; blue fills its middle.
        assertEquals(100, activity.bitmap.getHeight());
        assertEquals(Color.BLUE, activity.bitmap.getPixel(50, 50));
    }

    @Test
    public void traceClosesNearItsStartAfterTenPointsOrOnLiftAfterTwelve() throws Exception {
        FreeHandCropActivity activity = start();
        View view = activity.cropView;
        // Near the start with fewer than 10 points, and a lift with 12 or fewer: still open.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 101, 101);
        // The lift at (150, 150) comes after only a down and one move.
        touch(view, MotionEvent.ACTION_UP, 150, 150);
        assertNull(ShadowDialog.getLatestDialog());
        // 3 px off the start on one axis does not close it.
        square(view, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 103, 100);
        assertFalse(dialogShown());
        // (102, 98) is 2 px off on each axis, and that closes the trace and opens the dialog.
        touch(view, MotionEvent.ACTION_MOVE, 102, 98);
        assertTrue(dialogShown());

        // The again button dismisses the dialog so that a fresh trace can start.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_again).performClick();
        assertFalse(dialogShown());
        // A lift after more than 12 points closes it wherever the finger is.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // Twelve moves 5 px apart on the diagonal, ending at (160, 160), then a lift at (200, 160)
        // far from the start.
        for (int i = 1; i <= 12; i++) {
            touch(view, MotionEvent.ACTION_MOVE, 100 + 5 * i, 100 + 5 * i);
        }
        touch(view, MotionEvent.ACTION_UP, 200, 160);
        assertTrue(dialogShown());
    }
}

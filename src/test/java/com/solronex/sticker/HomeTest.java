/*
 * Drives Home, the sticker editor, through its jobs under Robolectric with native graphics. It
 * covers emoji, text and image layers and moving, scaling, rotating, reordering and deleting them,
 * plus text tools, backgrounds, saving, back handling and the results other screens send back.
 * Static helpers build each step from real view events: start creates the app's provider and then
 * Home, click and row act after idling the main looper, and touch feeds raw events to a view's own
 * listener. picture writes solid-colour files whose centre colour assertColour later checks within
 * a tolerance. Two nested classes change what media queries and MediaStore bitmap reads return.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.sp.StickerContentProvider;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The jobs of the sticker editor, each from Home's start with action MAIN (or with the intent
 * the app starts it with).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    static Home start(Intent intent) {
        // the app's provider, which the system creates at the app's start, readies the pack store
        Robolectric.buildContentProvider(StickerContentProvider.class).create("com.solronex.sticker.sp.StickerContentProvider");
        // setup runs create, start and resume and makes the window visible, so views are laid out
        // and have the sizes the gesture tests depend on.
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        // Idles once more so work posted during start-up has run before the caller inspects the
        // canvas. The direct-image tests read child 0 right after this.
        idle();
        return home;
    }

    static Home start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Runs every main-looper task due now; tasks posted with a delay stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Home home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    /**
     * Idles first so the RecyclerView has laid out its rows. findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, and the assertion then fails naming the position.
     */
    static View row(RecyclerView recycler, int position) {
        idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    static StickerView addEmoji(Home home) {
        click(home, R.id.imgaddemoji);
        // Taps the first emoji in the strip and takes the canvas's last child as the new layer.
        row(home.emojiRecycler, 0).findViewById(R.id.img).performClick();
        idle();
        return (StickerView) home.stickerCanvas.getChildAt(home.stickerCanvas.getChildCount() - 1);
    }

    /**
     * Opens the add-text dialog, types into its field and confirms with the positive button. Like
     * addEmoji, it returns the canvas's last child.
     */
    static ClipartTextView addText(Home home, String text) {
        click(home, R.id.imgaddtext);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editenter_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return (ClipartTextView) home.stickerCanvas.getChildAt(home.stickerCanvas.getChildCount() - 1);
    }

    static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        // No offset is applied, so the event's x and y equal its raw coordinates and the gesture
        // code sees exactly these numbers.
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        // Calls the view's own touch listener directly, with no dispatch through parents. The
        // event is recycled once the listener returns.
        shadowOf(view).getOnTouchListener().onTouch(view, event);
        event.recycle();
        idle();
    }

    static File picture(String name, int colour) throws IOException {
        // 64x64 is the default size for a solid-colour test picture.
        return picture(name, colour, 64, 64);
    }

    static File picture(String name, int colour, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // The format follows the name: a .jpg file is JPEG and anything else PNG, both at quality
        // 100, written to the app's cache dir.
        bitmap.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    static int centreColour(StickerView sticker) {
        Bitmap bitmap = sticker.bitmap;
        // Samples the middle pixel with integer division; a 64x64 bitmap is read at (32, 32) and a
        // 120x60 one at (60, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static void assertColour(int expected, int actual) {
        // Red, green and blue must each differ by less than 8 and alpha is ignored, because lossy
        // JPEG and WebP coding may shift each channel slightly.
        assertTrue(String.format("#%08X is near #%08X", actual, expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 8
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    static Home startWithImage(File file) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Starts Home with directaddimage naming the file's path, so the editor opens with that
        // picture as one image layer.
        intent.putExtra("directaddimage", file.getPath());
        return start(intent);
    }

    // 1. Layers
    @Test
    public void layersAreAddedMovedResizedRotatedDeletedAndReordered() {
        Home home = start();
        StickerView emoji = addEmoji(home);
        ClipartTextView text = addText(home, "Hi");
        assertEquals(2, home.stickerCanvas.getChildCount());
        assertEquals("Hi", text.getText());

        // drag the emoji by (30, 50)
        touch(emoji, MotionEvent.ACTION_DOWN, 100, 100);
        // Raw moves of +30 and +50 from the down point carry the layer's margins from 0 to 30 and
        // 50.
        touch(emoji, MotionEvent.ACTION_MOVE, 130, 150);
        assertEquals(30, emoji.layoutParams.leftMargin);
        assertEquals(50, emoji.layoutParams.topMargin);
        // With two layers, child 1 is the front, so the drag raised the emoji above the text.
        assertSame("a dragged layer comes to the front", emoji, home.stickerCanvas.getChildAt(1));

        // resize by the corner handle: 40 px to the right widens it by 80 about its centre
        int width = emoji.getWidth();
        int height = emoji.getHeight();
        touch(emoji.scaleButton, MotionEvent.ACTION_DOWN, 300, 300);
        touch(emoji.scaleButton, MotionEvent.ACTION_MOVE, 340, 300);
        assertEquals(width + 80, emoji.getWidth());
        assertEquals(height, emoji.getHeight());
        // Widening by 80 about the centre moves the left edge 40 px left, so 30 - 40 = -10. A
        // purely horizontal move leaves the height as it was.
        assertEquals(30 - 40, emoji.layoutParams.leftMargin);

        // rotate by the rotate handle: from right of the centre to below it is a quarter turn
        int[] canvasAt = new int[2];
        home.stickerCanvas.getLocationOnScreen(canvasAt);
        // The layer's centre in screen coordinates: the canvas's screen position plus the margins
        // plus half the new size, the same frame the raw touches use.
        int cx = canvasAt[0] + emoji.layoutParams.leftMargin + emoji.getWidth() / 2;
        int cy = canvasAt[1] + emoji.layoutParams.topMargin + emoji.getHeight() / 2;
        touch(emoji.rotateButton, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(emoji.rotateButton, MotionEvent.ACTION_MOVE, cx, cy + 100);
        // Seen from the centre, (100, 0) to (0, 100) is a 90 degree turn, and the layer's rotation
        // follows the angle.
        assertEquals(90f, emoji.getRotation(), 0.01f);

        // the layer list shows both, topmost first
        click(home, R.id.img_layer_click);
        assertEquals(View.VISIBLE, home.layerViewLayout.getVisibility());
        assertEquals(View.VISIBLE, home.layerRecycler.getVisibility());
        assertEquals(2, home.layerRecycler.getAdapter().getItemCount());
        // layers lists the canvas's children topmost first, so the emoji, raised by its drag, is
        // index 0.
        assertSame(emoji, home.layers.get(0));
        assertSame(text, home.layers.get(1));
        assertEquals("Hi", ((TextView) row(home.layerRecycler, 1).findViewById(R.id.txt_layer)).getText().toString());

        // drag the text's row above the emoji's by its handle: the text goes on top
        View handle = row(home.layerRecycler, 1).findViewById(R.id.img_layer_drag);
        int[] handleAt = new int[2];
        int[] listAt = new int[2];
        handle.getLocationInWindow(handleAt);
        home.layerRecycler.getLocationInWindow(listAt);
        // The handle's centre in the list's own coordinates, since events dispatched to the list
        // are read relative to it.
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        float rowHeight = row(home.layerRecycler, 1).getHeight();
        long t = SystemClock.uptimeMillis();
        home.layerRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of a third of a row each, 20 ms apart, carry the finger 4/3 rows up, past the
        // row above. The up event ends at that same point, so the list's drag handling moves the
        // text's row to the top.
        for (int step = 1; step <= 4; step++) {
            home.layerRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, y - step * rowHeight / 3, 0));
        }
        home.layerRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - rowHeight * 4 / 3, 0));
        idle();
        // Reordering the list also restacks the canvas: the text becomes child 1, the front.
        assertSame(text, home.layers.get(0));
        assertSame(text, home.stickerCanvas.getChildAt(1));

        // delete the text by its handle
        text.deleteButton.performClick();
        idle();
        // Only the emoji remains, now the sole child at index 0.
        assertEquals(1, home.stickerCanvas.getChildCount());
        assertSame(emoji, home.stickerCanvas.getChildAt(0));
    }

    // 2. Text tools
    @Test
    public void textToolsChangeTheSelectedTextLayer() {
        Home home = start();
        ClipartTextView text = addText(home, "Hi");
        // Clicking a text layer selects it and shows the text tool bar.
        text.performClick();
        idle();
        assertEquals(View.VISIBLE, home.textControlLayout.getVisibility());

        click(home, R.id.imgtextedit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editenter_text);
        // The edit dialog opens with the layer's current text already filled in.
        assertEquals("Hi", input.getText().toString());
        input.setText("Hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Hello", text.getText());

        click(home, R.id.imgtextcolour);
        row(home.colorRecycler, 0).findViewById(R.id.image_colors_new).performClick();
        // The first swatch is #E74C3C. It is stored as a string on the layer and also applied to
        // its TextView's colour.
        assertEquals("#E74C3C", text.textColour);
        assertEquals(Color.parseColor("#E74C3C"), text.textView.getCurrentTextColor());

        click(home, R.id.imgtextfont);
        row(home.fontRecycler, 0).findViewById(R.id.title).performClick();
        assertNotNull(text.font);
        // The chosen typeface is kept on the layer and is the same object set on its TextView.
        assertSame(text.font, text.textView.getTypeface());

        click(home, R.id.imgtextsize);
        assertEquals(View.VISIBLE, home.textSizeSeekBar.getVisibility());
        home.textSizeSeekBar.setProgress(50);
        // Progress 50 plus 30 gives 80 px.
        assertEquals(80f, text.textView.getTextSize(), 0.01f);

        click(home, R.id.imgtextaligment);
        click(home, R.id.img_align_left);
        // Alignment changes only the horizontal gravity and keeps vertical centring.
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, text.textView.getGravity());
        click(home, R.id.img_align_right);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, text.textView.getGravity());

        ClipartTextView empty = addText(home, "");
        // Confirming an empty text still adds a layer, and that layer shows the app's name.
        assertEquals(home.getString(R.string.app_name), empty.getText());
    }

    // 6. Save
    @Test
    public void saveWritesTheCanvasAsA512WebpAndOpensAddToWhatsApp() {
        Home home = start();
        StickerView emoji = addEmoji(home);
        // The expected colour comes from the emoji's own bitmap, and its centre is taken in canvas
        // coordinates before saving.
        int expected = centreColour(emoji);
        int[] at = {emoji.getLeft() + emoji.getWidth() / 2, emoji.getTop() + emoji.getHeight() / 2};
        int canvasWidth = home.stickerCanvas.getWidth();

        click(home, R.id.imgsave);
        File webp = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
        assertTrue(webp.exists());
        Bitmap saved = BitmapFactory.decodeFile(webp.getPath());
        assertEquals(512, saved.getWidth());
        assertEquals(512, saved.getHeight());
        // Both coordinates are scaled by 512 / canvasWidth. For example, a centre at (200, 200) on
        // a 400 px wide canvas samples the saved pixel at (256, 256).
        assertColour(expected, saved.getPixel(at[0] * 512 / canvasWidth, at[1] * 512 / canvasWidth));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddToWAppActivity.class.getName(), next.getComponent().getClassName());
        // The editor opens AddToWAppActivity with empty type and stickerID, the same extras
        // StickerRowClickListener sends after writing temp.webp.
        assertEquals("", next.getStringExtra("type"));
        assertEquals("", next.getStringExtra("stickerID"));
    }

    @Test
    public void savingAnEmptyCanvasAsksForASticker() {
        Home home = start();
        click(home, R.id.imgsave);
        // An empty canvas only shows this toast; nothing is saved and no screen starts.
        assertEquals("First,create the sticker.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // 3. Image layers
    @Test
    public void galleryPickAddsAnImageLayerOfThePicture() throws Exception {
        File file = picture("pick.jpg", Color.rgb(0, 0, 255));
        MediaProvider.path = file.getPath();
        MediaProvider.file = file;
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Home home = start();

        click(home, R.id.imggallery);
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = chooser.getListView();
        // Item 0 of the chooser starts an ACTION_PICK for the gallery.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Intent result = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, result);
        // The layer is added asynchronously: the loop sleeps 20 ms and idles, up to 100 times
        // (about 2 s), until the canvas has a child.
        for (int i = 0; i < 100 && home.stickerCanvas.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        StickerView sticker = (StickerView) home.stickerCanvas.getChildAt(0);
        // When the cursor's DATA column holds a path, the layer keeps that file's path.
        assertEquals(file.getPath(), sticker.getImagePath());
        assertColour(Color.rgb(0, 0, 255), centreColour(sticker));

        // a provider that gives no file path: the picture is read by its Uri
        MediaProvider.path = null;
        // The same pick is answered again. With no DATA path the green file is opened through
        // openFile, and the loop waits for a second child.
        MediaProvider.file = picture("cloud.jpg", Color.rgb(0, 255, 0));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        for (int i = 0; i < 100 && home.stickerCanvas.getChildCount() == 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertColour(Color.rgb(0, 255, 0), centreColour((StickerView) home.stickerCanvas.getChildAt(1)));
    }

    @Test
    public void myStickerDownloadedStickerAndDirectImageAddImageLayers() throws Exception {
        // a start whose extras carry no image adds nothing
        assertEquals(0, start(new Intent(Intent.ACTION_MAIN).putExtra("type", "")).stickerCanvas.getChildCount());
        // The direct image becomes the only layer, read from its path.
        File direct = picture("direct.png", Color.RED);
        Home home = startWithImage(direct);
        StickerView first = (StickerView) home.stickerCanvas.getChildAt(0);
        assertEquals(direct.getPath(), first.getImagePath());
        assertColour(Color.RED, centreColour(first));

        // a sticker picked from My stickers (result 6)
        File mine = picture("mine.png", Color.GREEN);
        click(home, R.id.imggallery);
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser opens PickFromMySticker. Its result code 6, with IMAGES and type
        // done, hands back a file path.
        chooser.getListView().performItemClick(null, 1, 1);
        idle();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(PickFromMySticker.class.getName(), pick.getComponent().getClassName());
        shadowOf(home).receiveResult(pick, 6, new Intent().putExtra("IMAGES", mine.getPath()).putExtra("type", "done"));
        idle();
        assertColour(Color.GREEN, centreColour((StickerView) home.stickerCanvas.getChildAt(1)));
        // a pick cancelled with no data adds nothing
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // Still two layers: a cancelled result with a null intent is ignored.
        assertEquals(2, home.stickerCanvas.getChildCount());

        // a downloaded sticker (result 3, imgname)
        File downloaded = new File(AppConstants.imageDirectory, "dl.png");
        // The result carries only the name without extension, dl, and Home looks for it in
        // AppConstants.imageDirectory, so the layer's path becomes dl.png there.
        assertTrue(picture("dl.png", Color.BLUE).renameTo(downloaded));
        click(home, R.id.imgaddemoji);
        // imgaddmore in the emoji strip opens TagandDownloadActivity, whose result code 3 carries
        // imgname.
        click(home, R.id.imgaddmore);
        Intent tags = shadowOf(home).getNextStartedActivity();
        assertEquals(TagandDownloadActivity.class.getName(), tags.getComponent().getClassName());
        shadowOf(home).receiveResult(tags, 3, new Intent().putExtra("imgname", "dl"));
        idle();
        StickerView third = (StickerView) home.stickerCanvas.getChildAt(2);
        assertEquals(downloaded.getPath(), third.getImagePath());
        assertColour(Color.BLUE, centreColour(third));
        // leaving the tags screen with no data adds nothing
        shadowOf(home).receiveResult(tags, Activity.RESULT_CANCELED, null);
        // Still three layers after the cancelled result.
        assertEquals(3, home.stickerCanvas.getChildCount());
    }

    @Test
    public void anImageSharedWithSendIsAddedAndAShareWithoutOneIsIgnored() throws Exception {
        File shared = picture("shared.png", Color.MAGENTA);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The stream is a file Uri to the shared PNG; storage permissions are granted before Home
        // starts.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        Home home = start(send);
        // A SEND start sets the static AppConstants.launchMode to PICK, which stays set for later
        // tests in the same run.
        assertEquals("PICK", AppConstants.launchMode);
        StickerView sticker = (StickerView) home.stickerCanvas.getChildAt(0);
        assertEquals(shared.getPath(), sticker.getImagePath());
        assertColour(Color.MAGENTA, centreColour(sticker));
        // a share that names no type is read the same way
        Home untyped = start(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared)));
        assertColour(Color.MAGENTA, centreColour((StickerView) untyped.stickerCanvas.getChildAt(0)));

        // a share that carries no picture adds nothing and the editor stays open
        Home empty = start(new Intent(Intent.ACTION_SEND).setType("image/png"));
        // With no EXTRA_STREAM nothing is added and Home does not finish.
        assertEquals(0, empty.stickerCanvas.getChildCount());
        assertFalse(empty.isFinishing());
    }

    // 7. Back
    @Test
    public void backWithLayersAsksAndItsExitButtonLeaves() {
        Home home = start();
        addEmoji(home);
        // Back with a layer on the canvas keeps the activity and shows a dialog instead.
        home.onBackPressed();
        idle();
        assertFalse(home.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) dialog.findViewById(R.id.btnSpicalClick)).performClick();
        // btnSpicalClick dismisses the dialog and finishes Home.
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnAnEmptyCanvasLeavesAtOnce() {
        Home home = start();
        // With no layers, back finishes Home at once without a dialog.
        home.onBackPressed();
        idle();
        assertTrue(home.isFinishing());
    }

    // 5. Background
    @Test
    public void backgroundStripSetsTheCanvasBackgroundAndRemoveClearsIt() {
        Home home = start();
        click(home, R.id.imgaddbackground);
        assertEquals(View.VISIBLE, home.backgroundRecycler.getVisibility());
        // The first background row is back_1; getCreatedFromResId shows the canvas drawable came
        // from that resource.
        row(home.backgroundRecycler, 0).findViewById(R.id.img).performClick();
        idle();
        Drawable background = home.stickerCanvas.getBackground();
        assertNotNull(background);
        assertEquals(R.drawable.back_1, shadowOf(background).getCreatedFromResId());
        // imgremove sets the canvas background back to null.
        click(home, R.id.imgremove);
        assertNull(home.stickerCanvas.getBackground());
    }

    // 4. Edit through other screens
    @Test
    public void editScreensReplaceTheSelectedImageLayersPicture() throws Exception {
        Home home = startWithImage(picture("edit.png", Color.RED));
        StickerView sticker = (StickerView) home.stickerCanvas.getChildAt(0);

        // Freehand crop receives the layer's path as picname. Its output is expected as
        // profile.jpg in the private imageDir, and result code 2 makes Home reload the selected
        // layer from there.
        click(home, R.id.img_freehand_crop);
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeHandCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(sticker.getImagePath(), crop.getStringExtra("picname"));
        File profile = new File(home.getDir("imageDir", Context.MODE_PRIVATE), "profile.jpg");
        assertTrue(picture("profile.jpg", Color.GREEN).renameTo(profile));
        shadowOf(home).receiveResult(crop, 2, new Intent());
        idle();
        assertColour(Color.GREEN, centreColour(sticker));

        click(home, R.id.img_bg_remove);
        Intent remove = shadowOf(home).getNextStartedActivity();
        assertEquals(BGRemoveActivity.class.getName(), remove.getComponent().getClassName());
        // Background removal returns code 5 with the new file's path in MESSAGE, and the selected
        // layer's bitmap is replaced.
        shadowOf(home).receiveResult(remove, 5, new Intent().putExtra("MESSAGE", picture("cut.png", Color.BLUE).getPath()));
        idle();
        assertColour(Color.BLUE, centreColour(sticker));

        click(home, R.id.img_shape_create);
        Intent shape = shadowOf(home).getNextStartedActivity();
        assertEquals(StickerShapeBlurActivity.class.getName(), shape.getComponent().getClassName());
        assertEquals("home", shape.getStringExtra("type"));
        // The shape screen is told type home and returns code 10 with MESSAGE. All three edits
        // change the same StickerView object rather than adding layers.
        shadowOf(home).receiveResult(shape, 10, new Intent().putExtra("MESSAGE", picture("shape.png", Color.YELLOW).getPath()));
        idle();
        assertColour(Color.YELLOW, centreColour(sticker));
    }

    @Test
    @Config(shadows = HomeTest.DecodingMediaImages.class)
    public void squareCropReplacesTheSelectedImageLayerWithASquare() throws Exception {
        // A 120x60 picture makes the square crop visible: its result should be 60x60.
        Home home = startWithImage(picture("wide.png", Color.RED, 120, 60));
        StickerView sticker = (StickerView) home.stickerCanvas.getChildAt(0);
        assertEquals(120, sticker.bitmap.getWidth());

        click(home, R.id.img_square_crop);
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The real UCropActivity runs on the intent Home built, and its result code and intent are
        // handed back to Home. With DecodingMediaImages in place, MediaStore bitmap reads decode
        // the actual content.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        assertEquals(60, sticker.bitmap.getWidth());
        assertEquals(60, sticker.bitmap.getHeight());
        assertColour(Color.RED, centreColour(sticker));

        // a crop that fails (its picture is gone) returns its error and leaves the layer as it is
        assertTrue(new File(sticker.getImagePath()).delete());
        click(home, R.id.img_square_crop);
        crop = shadowOf(home).getNextStartedActivity();
        cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // With the source file gone, UCrop finishes with RESULT_ERROR; Home receives it and the
        // layer keeps its 60 px width.
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropper).getResultCode());
        shadowOf(home).receiveResult(crop, UCrop.RESULT_ERROR, shadowOf(cropper).getResultIntent());
        idle();
        assertEquals(60, sticker.bitmap.getWidth());
    }

    @Test
    public void imageToolsWithoutASelectedImageLayerSayNotFound() {
        Home home = start();
        addText(home, "Hi");
        // With only a text layer on the canvas, background removal shows Not found and starts
        // nothing.
        click(home, R.id.img_bg_remove);
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Robolectric's own shadow answers MediaStore.Images.Media.getBitmap with a blank 100x100
     * bitmap; this one decodes the Uri's content, as the platform does.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Opens the Uri through the resolver, so a provider such as MediaProvider supplies the
            // bytes. The finally closes the stream even when decoding throws, and decodeStream
            // gives null for data it cannot decode.
            InputStream in = resolver.openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        }
    }

    /**
     * Answers the gallery's MediaStore query with one row whose DATA column is a file path (null
     * when path is), and opens file for any Uri.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so a test can set the row's path and the served file before Robolectric creates
         * the provider, and change them between picks.
         */
        static String path;
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row in a single DATA column. A null path models a provider that gives no file
            // path, so the picture must be read by its Uri.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every Uri and mode opens the same file, read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports image/jpeg.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

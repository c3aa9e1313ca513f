/*
 * Robolectric tests of the text sticker screen in native graphics mode. Typing rebuilds the
 * activity's items list of StickerRow styles, which the recycler shows. Tapping a row renders it
 * to a 512×512 temp.webp and opens AddToWAppActivity. The quotes menu starts TextStatusCategory
 * for result, and its MESSAGE reply replaces the typed text.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solronex.sticker.view.StickerFonts;
import com.solronex.sticker.view.TextStickerCustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import feed.StickerRow;

/** The text sticker screen (tile "TEXT STICKER"), from its start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    private static RecyclerView.ViewHolder row(TextStickerActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The recycler is measured and laid out at 720×2000 by hand so holders exist for the rows
        // the test reads.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 720, 2000);
        return activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void typedTextMakesStickersAndATapSavesOne() {
        TextStickerActivity activity = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText_1)).setText("Hello");
        // Typing "Hello" yields four rows, and row 3 previews the text padded with one space on
        // each side.
        assertEquals(4, activity.items.size());
        TextStickerCustomTextView preview = row(activity, 3).itemView.findViewById(R.id.textView);
        assertEquals(" Hello ", preview.getText().toString());

        Object before = activity.items.get(0);
        // Refresh builds new row objects, keeping the count at four and the typed text.
        activity.findViewById(R.id.imageRefresh).performClick();
        assertEquals(4, activity.items.size());
        assertNotSame(before, activity.items.get(0));
        assertEquals("Hello", ((StickerRow) activity.items.get(0)).text);

        row(activity, 0).itemView.performClick();
        File webp = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
        Bitmap saved = BitmapFactory.decodeFile(webp.getAbsolutePath());
        assertEquals(512, saved.getWidth());
        assertEquals(512, saved.getHeight());
        // The text is filled with colours of the row's two-colour gradient, inside a white outline;
        // the rest of the square stays transparent.
        Integer[] gradient = StickerFonts.palettes.get(((StickerRow) activity.items.get(0)).gradient);
        // Every second pixel is sampled, 256 × 256 = 65536 samples. More than 400 must have some
        // alpha, and fewer than half (32768), so the text neither vanishes nor fills the square.
        int inked = 0;
        int filled = 0;
        for (int y = 0; y < 512; y += 2) {
            for (int x = 0; x < 512; x += 2) {
                int pixel = saved.getPixel(x, y);
                if (Color.alpha(pixel) > 0) {
                    inked++;
                }
                // Fully opaque pixels near the gradient's colours count as filled text, separate
                // from the white outline.
                if (Color.alpha(pixel) == 255 && onGradient(pixel, gradient)) {
                    filled++;
                }
            }
        }
        assertTrue("inked " + inked, inked > 400 && inked < 256 * 256 / 2);
        assertTrue("filled " + filled, filled > 200);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddToWAppActivity.class.getName(), next.getComponent().getClassName());
    }

    private static boolean onGradient(int pixel, Integer[] gradient) {
        int top = gradient[0];
        int bottom = gradient[1];
        // f steps from 0 towards 1 by 0.05, and the pixel matches if every channel lies within 16
        // of the interpolated colour. Example: top red 0, bottom red 200, f = 0.5 gives 100, so a
        // red of 110 passes.
        for (float f = 0; f <= 1; f += 0.05f) {
            if (Math.abs(Color.red(pixel) - (Color.red(top) + f * (Color.red(bottom) - Color.red(top)))) < 16
                    && Math.abs(Color.green(pixel) - (Color.green(top) + f * (Color.green(bottom) - Color.green(top)))) < 16
                    && Math.abs(Color.blue(pixel) - (Color.blue(top) + f * (Color.blue(bottom) - Color.blue(top)))) < 16) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aQuoteFromTheQuotesScreenBecomesTheText() {
        TextStickerActivity activity = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_open_quotes);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextStatusCategory.class.getName(), request.intent.getComponent().getClassName());
        // The quotes screen is requested with code 2.
        assertEquals(2, request.requestCode);

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("MESSAGE", "Keep going"));
        assertEquals("Keep going", activity.editText.getText().toString());
        // The returned quote lands in the edit text and in the text of row 2.
        assertEquals("Keep going", ((StickerRow) activity.items.get(2)).text);
    }

    @Test
    public void backFromTheQuotesScreenKeepsTheText() {
        TextStickerActivity activity = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        activity.editText.setText("Hello");
        shadowOf(activity).clickMenuItem(R.id.action_open_quotes);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();

        // A cancel with null data and a cancel with an empty intent both leave the typed text
        // unchanged.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Hello", activity.editText.getText().toString());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Hello", activity.editText.getText().toString());
    }
}

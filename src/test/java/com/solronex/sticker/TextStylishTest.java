/*
 * Drives the stylish text screen under Robolectric, first from a plain start with typing, copy,
 * share and clear, then from a text-selection (ACTION_PROCESS_TEXT) start. Each expected string is
 * TextStyler.styleByIndex passed through Html.fromHtml, so the tests check what the rows show:
 * adapter position p shows style p + 1. They do not check the style table itself. Before any row
 * is read, the row helper must run, because it drains the main looper and lays the list out so
 * that view holders exist.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solronex.sticker.helpers.TextStyler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The stylish text screen, from its start (tile "STYLISH TEXT" and the text-selection menu). */
@RunWith(RobolectricTestRunner.class)
public class TextStylishTest {

    /**
     * Idling the main looper first lets pending adapter updates and posted work run. The fixed
     * 1080 by 4000 layout then gives the list room to bind its first rows.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.card_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Html.fromHtml turns the character references in the style's HTML into the characters the
     * screen shows, so each assertion compares displayed text.
     */
    private static String styled(String text, int index) {
        return Html.fromHtml(TextStyler.styleByIndex(text, index)).toString();
    }

    @Test
    public void typedTextShows101StylesThatCopyAndShare() {
        StylishTextActivity activity = Robolectric.buildActivity(StylishTextActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.card_recycler_view);
        // An empty input shows the sample word.
        TextView first = row(activity, 0).itemView.findViewById(R.id.textstyletext);
        assertEquals(styled("Style", 1), first.getText().toString());

        ((EditText) activity.findViewById(R.id.inputtext)).setText("hello");
        // Setting the text is enough to refresh the list, which has 101 rows, one for each index
        // from 1 to 101.
        assertEquals(101, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder third = row(activity, 2);
        TextView text = third.itemView.findViewById(R.id.textstyletext);
        assertEquals(styled("hello", 3), text.getText().toString());
        // The row counter is one-based and ends in a dot and a space: position 2 shows "3. ".
        assertEquals("3. ", ((TextView) third.itemView.findViewById(R.id.txtcount)).getText().toString());

        third.itemView.findViewById(R.id.imgcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the displayed characters, not the HTML.
        assertEquals(styled("hello", 3), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());

        third.itemView.findViewById(R.id.imgshare).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(styled("hello", 3), sent.getStringExtra(Intent.EXTRA_TEXT));

        // Clearing empties the input. Row 0 is fetched again because its holder is rebound with
        // the sample word.
        activity.findViewById(R.id.imagecler).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.inputtext)).getText().toString());
        first = row(activity, 0).itemView.findViewById(R.id.textstyletext);
        assertEquals(styled("Style", 1), first.getText().toString());
    }

    @Test
    public void selectedTextReturnsTheTappedStyle() {
        // When the screen is opened from the selection menu, a tap on a row returns that row's
        // style instead of copying or sharing it. The activity finishes with RESULT_OK and starts
        // nothing.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "abc");
        StylishTextActivity activity = Robolectric.buildActivity(StylishTextActivity.class, intent).setup().get();
        RecyclerView.ViewHolder fifth = row(activity, 4);
        fifth.itemView.findViewById(R.id.llmainlayout).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(styled("abc", 5), shadowOf(activity).getResultIntent().getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void styledSelectedTextShowsItsStyles() {
        // The bold span makes the extra a SpannableString rather than a String. The first row
        // showing style 1 of "abc" proves the screen still reads its characters.
        SpannableString selected = new SpannableString("abc");
        selected.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, selected);
        StylishTextActivity activity = Robolectric.buildActivity(StylishTextActivity.class, intent).setup().get();
        TextView first = row(activity, 0).itemView.findViewById(R.id.textstyletext);
        assertEquals(styled("abc", 1), first.getText().toString());
    }
}

/*
 * Drives the quote flow end to end under Robolectric. TextStickerActivity opens TextStatusCategory
 * from its menu, a category opens StatusViewActivity, and a tapped quote comes back as
 * TextStickerActivity's text. Each test starts a BackendServer before it runs and stops it
 * afterwards. AppConstants.pickedText is static, so it is cleared on both sides of every test.
 * OnlineTestSupport.waitFor runs the paused main looper until the network replies have landed. The
 * last two tests call the response listeners directly with a non-success reply and with bodies the
 * screens cannot read.
 */
package com.solronex.sticker;

import static com.solronex.sticker.OnlineTestSupport.item;
import static com.solronex.sticker.OnlineTestSupport.scrollDown;
import static com.solronex.sticker.OnlineTestSupport.settle;
import static com.solronex.sticker.OnlineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solronex.sticker.helpers.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Quote categories and quotes (TextStatusCategory, StatusViewActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineQuotesTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // pickedText is static and outlives a test, so it starts empty here; the first test ends
        // by asserting it is empty again.
        AppConstants.pickedText = "";
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        // Stopping the server here means every setUp starts a fresh one, including after a test
        // that restarts its own.
        server.stop();
        AppConstants.pickedText = "";
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-port")
    public void categoryQuotesPageWithNumbersAndAPickedQuoteBecomesTheText() {
        TextStickerActivity text = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        shadowOf(text).clickMenuItem(R.id.action_open_quotes);
        // The menu item starts TextStatusCategory for a result. The captured request intent is
        // used twice: to build that screen, and later to send its result back to
        // TextStickerActivity.
        ShadowActivity.IntentForResult request = shadowOf(text).getNextStartedActivityForResult();
        // The controller is kept so the categories screen can be paused and resumed later, which
        // is when it hands the picked quote back.
        ActivityController<TextStatusCategory> controller =
                Robolectric.buildActivity(TextStatusCategory.class, request.intent).setup();
        TextStatusCategory categories = controller.get();
        waitFor("categories", () -> categories.categories.size() == 4);
        assertEquals(View.GONE, categories.findViewById(R.id.rel_screen_loder).getVisibility());
        RecyclerView grid = categories.findViewById(R.id.category_recycler_view);
        // Position 1 is the second category, "Motivation"; tapping its LLblncinfo opens the quotes
        // list with catid "2".
        View motivation = item(grid, 1);
        assertEquals("Motivation", ((TextView) motivation.findViewById(R.id.txtCattitle)).getText().toString());

        motivation.findViewById(R.id.LLblncinfo).performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(StatusViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("catid"));
        assertEquals("Motivation", open.getStringExtra("categoryname"));

        StatusViewActivity quotes = Robolectric.buildActivity(StatusViewActivity.class, open).setup().get();
        assertEquals("Motivation", quotes.getSupportActionBar().getTitle().toString());
        // the first page fits on the screen, so the list pages on by itself
        waitFor("page 2", () -> quotes.items.size() == 10 && !quotes.loading);
        RecyclerView list = quotes.findViewById(R.id.cat_data_recycler_view);
        scrollDown(list);
        // With 5 quotes a page, the list reaches 10 after page 2, and the scroll fetches page 3,
        // which holds only the last 2 of 12.
        waitFor("page 3", () -> quotes.items.size() == 12 && !quotes.loading);
        // 12 quotes, 5 a page: after page 3 the list ends
        scrollDown(list);
        // The short last page stops paging, so this second scroll starts no request: loading stays
        // false and page stays 3.
        assertFalse(quotes.loading);
        assertEquals(3, quotes.page);
        // Row numbers count from 1 and are padded to two digits: position 0 shows "01" and
        // position 11 shows "12".
        assertEquals("01", number(list, 0));
        assertEquals("09", number(list, 8));
        assertEquals("12", number(list, 11));

        // Position 5 is the first quote of page 2.
        View quote = item(list, 5);
        assertEquals("Fall down seven times,stand up eight.",
                ((TextView) quote.findViewById(R.id.txtStatus)).getText().toString());
        quote.findViewById(R.id.card_view).performClick();
        assertTrue(quotes.isFinishing());

        // back on the categories, which hand the quote to their caller
        controller.pause().resume();
        assertTrue(categories.isFinishing());
        // Result code 2 together with the categories' result intent is what puts the quote into
        // editText once TextStickerActivity receives it.
        assertEquals(2, shadowOf(categories).getResultCode());
        shadowOf(text).receiveResult(request.intent, shadowOf(categories).getResultCode(),
                shadowOf(categories).getResultIntent());
        assertEquals("Fall down seven times,stand up eight.", text.editText.getText().toString());
        assertEquals("", AppConstants.pickedText);
    }

    @Test
    public void aReplyThatIsNotSuccessShowsItsMessage() {
        // Catid "99" names no category the server has, so its reply is not a success and carries a
        // message, which the screen shows as it is.
        Intent open = new Intent().putExtra("catid", "99").putExtra("categoryname", "Gone");
        StatusViewActivity quotes = Robolectric.buildActivity(StatusViewActivity.class, open).setup().get();
        waitFor("the reply", () -> !quotes.loading);
        assertEquals("Category not found: 99", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, quotes.findViewById(R.id.rel_screen_loder).getVisibility());
        // A failed reply adds nothing to the list and still hides the loader.
        assertTrue(quotes.items.isEmpty());
    }

    @Test
    public void aReplyThatDoesNotParseToastsParseError() {
        TextStatusCategory categories = Robolectric.buildActivity(TextStatusCategory.class).setup().get();
        waitFor("categories", () -> categories.categories.size() == 4);
        // The loader is shown by hand so the test can see the listener hide it again on a parse
        // failure.
        categories.loaderLayout.setVisibility(View.VISIBLE);
        // A listener is built on the already loaded screen and given an HTML body. It toasts
        // "Parse Error" and leaves the 4 loaded categories untouched.
        new CategoryResponseListener(categories).onResponse("<html>busy</html>");
        assertEquals("Parse Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, categories.loaderLayout.getVisibility());
        assertEquals(4, categories.categories.size());

        StatusViewActivity quotes = Robolectric.buildActivity(StatusViewActivity.class,
                new Intent().putExtra("catid", "1")).setup().get();
        waitFor("quotes", () -> quotes.items.size() == 3);
        // Clearing the toasts makes the next assertion see only the toast from this listener call.
        ShadowToast.reset();
        // no "message": the reply is not one the screen can read
        new StatusResponseListener(quotes).onResponse("{\"status\":\"success\"}");
        assertEquals("Parse Error", ShadowToast.getTextOfLatestToast());
        // The unreadable reply leaves the 3 quotes already loaded in place.
        assertEquals(3, quotes.items.size());
    }

    /**
     * Scrolls the row at that position into view and returns the text of its txtNumber.
     */
    private static String number(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.txtNumber)).getText().toString();
    }
}

/*
 * Exercises the sticker search screens against a locally started BackendServer. It covers
 * UserSearchStickerActivity's sections, search box and "more" links, UserSerachResultActivity's
 * paged results, and the download of a tapped sticker on to AddToWAppActivity. The AsyncTask
 * executor is swapped for one that runs the background part inline, so a download has finished by
 * the time the click returns. Only the task's result still waits on the main looper, which settle
 * and waitFor run. assertSentToWhatsApp checks the intent started after a download and the 512x512
 * temp.webp that the download writes.
 */
package com.solronex.sticker;

import static com.solronex.sticker.OnlineTestSupport.item;
import static com.solronex.sticker.OnlineTestSupport.scrollDown;
import static com.solronex.sticker.OnlineTestSupport.settle;
import static com.solronex.sticker.OnlineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solronex.sticker.helpers.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;
import feed.StickerItem;

/** The sticker search screens (UserSearchStickerActivity, UserSerachResultActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineSearchTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // The download task's background part runs at once; its result goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Putting the executor back keeps later test classes from having their AsyncTasks run
        // inline.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void homeSectionsSearchMoreAndAStickerGoesToWhatsApp() {
        UserSearchStickerActivity home = Robolectric.buildActivity(UserSearchStickerActivity.class).setup().get();
        // Six sections come back from the server; once they arrive, the loading layout is hidden.
        waitFor("sections", () -> home.categories.size() == 6);
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        RecyclerView sections = home.findViewById(R.id.recycler_view);
        // Position 1 is the "Love" section; its nested list holds 2 stickers and is kept in
        // loveStickers for the tap at the end.
        View love = item(sections, 1);
        assertEquals("Love", ((TextView) love.findViewById(R.id.txtcatname)).getText().toString());
        RecyclerView loveStickers = love.findViewById(R.id.recycleview_subcategory);
        assertEquals(2, loveStickers.getAdapter().getItemCount());
        // a section without stickers is hidden
        RecyclerView.Adapter adapter = sections.getAdapter();
        // A holder for position 5 is created with that position's view type and bound directly
        // through the adapter, outside the list's layout. The section's name is still bound, but
        // its RRmain is GONE because it has no stickers.
        RecyclerView.ViewHolder space = adapter.createViewHolder(sections, adapter.getItemViewType(5));
        adapter.bindViewHolder(space, 5);
        assertEquals("Space", ((TextView) space.itemView.findViewById(R.id.txtcatname)).getText().toString());
        assertEquals(View.GONE, space.itemView.findViewById(R.id.RRmain).getVisibility());

        // search a word; an empty box is refused
        EditText input = home.findViewById(R.id.inputtext);
        // With the box empty, the search action toasts and starts nothing; assertNull confirms no
        // intent was queued.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please enter a text", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        input.setText("heart");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // resultsFor checks that the intent targets the results screen and returns its "searchtag"
        // extra.
        assertEquals("heart", resultsFor(shadowOf(home).getNextStartedActivity()));

        // "more" of a section searches its name
        item(sections, 4).findViewById(R.id.txtmore).performClick();
        // Position 4 is the "Animals" section, and its "more" link searches that name.
        assertEquals("Animals", resultsFor(shadowOf(home).getNextStartedActivity()));

        // a sticker of a section goes to the add-to-WhatsApp screen
        item(sections, 1);
        item(loveStickers, 0).findViewById(R.id.RRmain).performClick();
        // The first Love sticker has id "2".
        assertSentToWhatsApp(home, "2");
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void resultsPageOnScrollAndAStickerGoesToWhatsApp() {
        // Tag "a" matches more than 12 stickers, so the loop below has at least pages 2 and 3 to
        // fetch.
        Intent open = new Intent().putExtra("searchtag", "a");
        UserSerachResultActivity results = Robolectric.buildActivity(UserSerachResultActivity.class, open).setup().get();
        assertEquals("a", results.getSupportActionBar().getTitle().toString());
        waitFor("page 1", () -> results.items.size() == 6 && !results.loading);
        int total = results.totalCount;
        // A ceiling division at 6 stickers a page: a total of 14 gives (14 + 5) / 6 = 3 pages.
        int pages = (total + 5) / 6;
        assertTrue(total > 12);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        for (int page = 2; page <= pages; page++) {
            // After page p the list holds min(total, 6p) stickers: with a total of 14, page 2
            // expects 12 and page 3 expects 14.
            int expected = Math.min(total, 6 * page);
            scrollDown(list);
            waitFor("page " + page, () -> results.items.size() == expected && !results.loading);
        }
        // all loaded: no further page
        scrollDown(list);
        // Once every page is loaded, a further scroll starts no load, and currentPage equals the
        // computed page count.
        assertFalse(results.loading);
        assertEquals(pages, results.currentPage);

        View first = item(list, 0);
        // Results are StickerItem objects; the first one's title is what its row shows in
        // txtCattitle.
        StickerItem sticker = (StickerItem) results.items.get(0);
        assertEquals(sticker.getTitle(), ((TextView) first.findViewById(R.id.txtCattitle)).getText().toString());
        // The tap starts the download, and assertSentToWhatsApp waits for the AddToWAppActivity
        // intent that follows it.
        first.findViewById(R.id.squareClickableLayout).performClick();
        assertSentToWhatsApp(results, sticker.getId());
    }

    @Test
    public void aSearchNothingMatchesShowsNoRecord() {
        // "zebra" matches nothing, so the no-record layout shows the fixed message.
        Intent open = new Intent().putExtra("searchtag", "zebra");
        UserSerachResultActivity results = Robolectric.buildActivity(UserSerachResultActivity.class, open).setup().get();
        waitFor("the reply", () -> !results.loading);
        assertEquals(View.VISIBLE, results.noRecordLayout.getVisibility());
        assertEquals("No any record for your search keyword", results.messageView.getText().toString());
    }

    @Test
    public void aFailedLaterPageDropsItsProgressRowFromTheList() {
        Intent open = new Intent().putExtra("searchtag", "heart");
        UserSerachResultActivity results = Robolectric.buildActivity(UserSerachResultActivity.class, open).setup().get();
        waitFor("page 1", () -> results.items.size() == 2 && !results.loading);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // the progress row of a later page, as loadStickers adds it
        results.items.add(null);
        results.adapter.notifyItemInserted(2);
        item(list, 2);
        // An error reply for the later page. After settle the null has been taken out again,
        // leaving 2 items and no view at position 2.
        new TagSearchResponseListener(results).onResponse("{\"status\":\"error\",\"message\":\"Server busy\"}");
        settle();
        assertEquals(2, results.items.size());
        assertNull(list.findViewHolderForAdapterPosition(2));
    }

    @Test
    public void aStickerTheServerLacksIsToldAndLeavesNoFile() {
        // checked as the task's background part ends, since Robolectric's decodeFile of a missing
        // file, in the result part, makes an empty one
        File png = new File(AppConstants.imageDirectory, "99.png");
        Intent open = new Intent().putExtra("searchtag", "heart");
        UserSerachResultActivity results = Robolectric.buildActivity(UserSerachResultActivity.class, open).setup().get();
        waitFor("page 1", () -> !results.loading);
        // onClick is given a null view; the background part runs inside this call, so the file
        // check right after it happens before the result part.
        new SearchResultStickerClickListener(results.adapter, new StickerItem("99", "gone.png", "", "Gone")).onClick(null);
        assertFalse(png.exists());
        // Settling runs the result part, which toasts the failure and starts no activity.
        settle();
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(results).getNextStartedActivity());

        UserSearchStickerActivity home = Robolectric.buildActivity(UserSearchStickerActivity.class).setup().get();
        // The toast is cleared so the next check sees only the home screen's own download failure.
        ShadowToast.reset();
        // Runs the home screen's inner DownloadStickerTask directly with id 98, to check the same
        // failure path outside the results screen.
        home.new DownloadStickerTask("98", "gone.png", "Please wait.").execute();
        assertFalse(new File(AppConstants.imageDirectory, "98.png").exists());
        settle();
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
    }

    private static String resultsFor(Intent intent) {
        assertEquals(UserSerachResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("searchtag");
    }

    /** The sticker was downloaded, written as a 512x512 temp.webp and handed to AddToWAppActivity. */
    private static void assertSentToWhatsApp(Activity activity, String stickerId) {
        // The download's result comes through the looper, so this waits for it. peek leaves the
        // intent queued, so the following get returns that same intent.
        waitFor("AddToWAppActivity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddToWAppActivity.class.getName(), next.getComponent().getClassName());
        // Both search screens start AddToWAppActivity with type "search" and the sticker's id.
        assertEquals("search", next.getStringExtra("type"));
        assertEquals(stickerId, next.getStringExtra("stickerID"));
        // The download writes temp.webp into the app's external Downloads folder; decoding it
        // proves it is a 512x512 image.
        File webp = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
        Bitmap written = BitmapFactory.decodeFile(webp.getPath());
        assertEquals(512, written.getWidth());
        assertEquals(512, written.getHeight());
    }
}

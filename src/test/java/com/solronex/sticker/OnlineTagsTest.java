/*
 * Tests TagandDownloadActivity against a locally started BackendServer. It covers feed paging, the
 * drawer's tag list, the sort bottom sheet, downloading a tapped sticker and returning it as the
 * activity's result, and the "My Download" list of saved files. It also covers how failed or
 * unreadable replies and a stopped server are shown. Before each test, AsyncTask background parts
 * are made to run inline and external storage is reported mounted, so downloads write into
 * AppConstants.imageDirectory synchronously. ids() reduces feedItems to sticker ids, skipping
 * anything that is not a FeedItem, and many assertions compare those lists.
 */
package com.solronex.sticker;

import static com.solronex.sticker.OnlineTestSupport.item;
import static com.solronex.sticker.OnlineTestSupport.scrollDown;
import static com.solronex.sticker.OnlineTestSupport.settle;
import static com.solronex.sticker.OnlineTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solronex.sticker.helpers.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.BackendServer;
import feed.FeedItem;

/** The tag feed and download screen (TagandDownloadActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-port")
public class OnlineTagsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // The download task's background part runs at once; its result goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = BackendServer.start();
        // Robolectric reports external storage as mounted for the rest of the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
        // Puts Robolectric's AsyncTask executor back, so the inline runner set up before the test
        // does not carry over.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void feedPagesTagsSortsDownloadsAndAnswersTheSticker() throws Exception {
        TagandDownloadActivity tags = Robolectric.buildActivity(TagandDownloadActivity.class).setup().get();
        // the first page fits on the screen, so the feed pages on by itself
        waitFor("page 2", () -> ids(tags).size() == 12 && !tags.isLoading);
        RecyclerView feed = tags.findViewById(R.id.tag_data_recycler_view);
        scrollDown(feed);
        // At 6 a page the feed holds 6 after page 1 and 12 after page 2, and page 3 adds only the
        // last 2 of 14.
        waitFor("page 3", () -> ids(tags).size() == 14 && !tags.isLoading);
        // 14 stickers, 6 a page: the feed ends after page 3
        scrollDown(feed);
        // The short page 3 ends paging, so this scroll loads nothing and page stays 3.
        assertFalse(tags.isLoading);
        assertEquals(3, tags.page);
        // The 14 ids form a set of 14, so no sticker appears twice across the pages.
        assertEquals(14, new HashSet<>(ids(tags)).size());

        // the drawer's tags; a tag shows only its stickers
        waitFor("tags", () -> tags.tagFlowLayout != null && tags.tagFlowLayout.getChildCount() == 7);
        TextView animals = (TextView) tags.tagFlowLayout.getChildAt(4);
        assertEquals("#animals", animals.getText().toString());
        // Tapping a tag reloads the feed with only that tag's 4 stickers, sets the title to the
        // tag and colours the tapped tag with colorAccent.
        animals.performClick();
        waitFor("tag animals", () -> !tags.isLoading && ids(tags).size() == 4);
        assertEquals(new HashSet<>(Arrays.asList("11", "12", "13", "14")), new HashSet<>(ids(tags)));
        assertEquals("#animals", tags.getSupportActionBar().getTitle().toString());
        assertEquals(ContextCompat.getColor(tags, R.color.colorAccent), animals.getCurrentTextColor());

        // each sort order reorders the tag's stickers
        assertEquals(Arrays.asList("11", "12", "13", "14"), sortBy(tags, R.id.radioON));
        assertEquals(Arrays.asList("14", "13", "12", "11"), sortBy(tags, R.id.radioNO));
        assertEquals(Arrays.asList("12", "11", "14", "13"), sortBy(tags, R.id.radioTR));
        assertEquals(new HashSet<>(Arrays.asList("11", "12", "13", "14")), new HashSet<>(sortBy(tags, R.id.radioRAND)));
        assertEquals("RAND", tags.sortOrder);

        // a tap downloads the sticker and answers it
        sortBy(tags, R.id.radioNO);
        item(feed, 0).findViewById(R.id.squareClickableLayout).performClick();
        // The download's result part arrives through the looper, so the test waits for the
        // activity to finish.
        waitFor("the answer", tags::isFinishing);
        // Result code 3, with the sticker id in "imgname", is how the screen answers its caller.
        assertEquals(3, shadowOf(tags).getResultCode());
        assertEquals("14", shadowOf(tags).getResultIntent().getStringExtra("imgname"));
        File png = new File(AppConstants.imageDirectory, "14.png");
        // The saved 14.png must equal, byte for byte, the server's data file, read from a path
        // relative to the working directory.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/images/stickers/teal_fish.png")),
                Files.readAllBytes(png.toPath()));
        assertNotNull(BitmapFactory.decodeFile(png.getPath()));

        // "My Download" lists it and answers it
        TagandDownloadActivity again = Robolectric.buildActivity(TagandDownloadActivity.class).setup().get();
        waitFor("page 1", () -> !again.isLoading);
        // RRmain switches to "My Download", which shows the internal list of saved files, here
        // just the one.
        again.findViewById(R.id.RRmain).performClick();
        settle();
        RecyclerView files = again.findViewById(R.id.tag_data_recycler_view_internal);
        assertEquals(View.VISIBLE, files.getVisibility());
        assertEquals("My Download", again.getSupportActionBar().getTitle().toString());
        assertEquals(1, files.getAdapter().getItemCount());
        // A saved file is answered at once, without a download, so the activity is finishing
        // without any wait.
        item(files, 0).findViewById(R.id.squareClickableLayout).performClick();
        assertTrue(again.isFinishing());
        assertEquals(3, shadowOf(again).getResultCode());
        assertEquals("14", shadowOf(again).getResultIntent().getStringExtra("imgname"));
    }

    @Test
    public void aDownloadTheServerRefusesIsToldAndLeavesNoFileSoTheNextTapDownloads() {
        TagandDownloadActivity tags = Robolectric.buildActivity(TagandDownloadActivity.class).setup().get();
        waitFor("page 2", () -> ids(tags).size() == 12 && !tags.isLoading);
        File png = new File(AppConstants.imageDirectory, "13.png");
        // the server has no file of that name for sticker 13
        new TagDownloadClickListener(tags.feedAdapter, new FeedItem("13", "gone.png", "")).onClick(null);
        settle();
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(tags.isFinishing());
        assertFalse(png.exists());

        // Because no file was left, the same sticker with an existing file name downloads this
        // time and answers "13".
        new TagDownloadClickListener(tags.feedAdapter, new FeedItem("13", "white_sheep.png", "")).onClick(null);
        waitFor("the answer", tags::isFinishing);
        assertEquals("13", shadowOf(tags).getResultIntent().getStringExtra("imgname"));
        assertNotNull(BitmapFactory.decodeFile(png.getPath()));
    }

    @Test
    public void withTheServerDownTheNoNetworkPanelShowsAndRetryLoads() {
        TagandDownloadActivity tags = Robolectric.buildActivity(TagandDownloadActivity.class).setup().get();
        waitFor("page 2", () -> ids(tags).size() == 12 && !tags.isLoading);
        // With the server stopped, the refresh fails: the no-network panel shows and the feed is
        // emptied.
        server.stop();
        tags.onRefresh();
        waitFor("the error", () -> !tags.isLoading);
        View noNetwork = tags.findViewById(R.id.relNoNetworkError);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        assertTrue(ids(tags).isEmpty());

        // The new server goes into the field, so tearDown stops this one.
        server = BackendServer.start();
        // btnRefresh hides the panel at once, before any reply, then loads both pages again.
        tags.findViewById(R.id.btnRefresh).performClick();
        assertEquals(View.GONE, noNetwork.getVisibility());
        waitFor("page 2 again", () -> ids(tags).size() == 12 && !tags.isLoading);
        assertEquals(View.GONE, noNetwork.getVisibility());
    }

    @Test
    public void aFailedOrUnreadableFeedReplyIsToldAndDropsTheProgressRow() {
        TagandDownloadActivity tags = Robolectric.buildActivity(TagandDownloadActivity.class).setup().get();
        waitFor("page 2", () -> ids(tags).size() == 12 && !tags.isLoading);
        // A null appended after 12 stickers plays the progress row that the error reply must
        // remove.
        tags.feedItems.add(null);
        // A non-success reply toasts its own message and drops the progress row, back to 12 items.
        new TagDownloadResponseListener(tags).onResponse("{\"status\":\"error\",\"message\":\"Server busy\"}");
        assertEquals("Server busy", ShadowToast.getTextOfLatestToast());
        assertEquals(12, tags.feedItems.size());

        // An HTML body takes the parse-error path: it toasts "Parse Error", hides
        // screenLoaderLayout and leaves the 12 items as they are.
        new TagDownloadResponseListener(tags).onResponse("<html>502</html>");
        assertEquals("Parse Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tags.screenLoaderLayout.getVisibility());
        assertEquals(12, tags.feedItems.size());
    }

    /** Checks a sort order in the bottom sheet and returns the reloaded first page's ids. */
    private static List<String> sortBy(TagandDownloadActivity tags, int radioId) {
        tags.findViewById(radioId).performClick();
        // Returns only once loading has stopped and the feed has at least one sticker.
        waitFor("sorted", () -> !tags.isLoading && !ids(tags).isEmpty());
        return ids(tags);
    }

    /**
     * Keeps feed order and skips null progress rows and any entry that is not a FeedItem.
     */
    private static List<String> ids(TagandDownloadActivity tags) {
        List<String> ids = new ArrayList<>();
        for (Object o : tags.feedItems) {
            if (o instanceof FeedItem) {
                ids.add(((FeedItem) o).getId());
            }
        }
        return ids;
    }
}

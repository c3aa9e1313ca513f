package com.solronex.sticker;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.BackendServer;
import com.solronex.sticker.support.QuoteParser;
import feed.StatusCategory;
import feed.StatusQuote;
import feed.StickerCategory;
import feed.StickerItem;
import feed.TagItem;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * QuoteParser on the replies of the backend stand-in, fetched over HTTPS with HttpURLConnection
 * under the pom's JVM settings (hosts file, trust store).
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteParserTest {
    private static final String OLD_API = "https://app.example/stickerv2/api/api_old.php";
    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void feedAndSearchPagesParseIntoStickers() throws Exception {
        String feed = "req=sticker&lng=1&language_id=&category_id=&search=&tag_id=&ord=NO&pageno=";
        String first = post(OLD_API, feed + "1");
        List<StickerItem> page = QuoteParser.parseStickers(first);
        assertEquals(Arrays.asList("14", "13", "12", "11", "10", "9"), ids(page));
        assertEquals("teal_fish.png", page.get(0).getName());
        assertEquals("images/stickers/teal_fish.png", page.get(0).getPath());
        assertEquals("6", new JSONObject(first).getString("pp"));
        assertEquals("14", new JSONObject(first).getString("total"));
        assertEquals(Arrays.asList("2", "1"), ids(QuoteParser.parseStickers(post(OLD_API, feed + "3"))));
        assertTrue(QuoteParser.parseStickers(post(OLD_API, feed + "4")).isEmpty());
        // A tag no sticker has.
        String none = post(OLD_API, feed.replace("tag_id=", "tag_id=7") + "1");
        assertTrue(QuoteParser.parseStickers(none).isEmpty());
        assertEquals("0", new JSONObject(none).getString("total"));

        List<StickerItem> found = QuoteParser.parseStickers(post("https://api.example/stickerv2/api/api.php",
                "req=sticker_list_by_tag&search_tag=heart&page=1&lng=1"));
        assertEquals(Arrays.asList("2", "1"), ids(found));
        assertEquals("Pink Heart", found.get(0).getTitle());
    }

    @Test
    public void searchHomeParsesIntoSectionsWithTheirStickers() throws Exception {
        List<StickerCategory> sections = QuoteParser.parseResults(
                post("https://app.example/stickerv2/api/api.php", "req=sticker_list_home&lng=1"));
        assertEquals(6, sections.size());
        assertEquals("Love", sections.get(1).getName());
        assertEquals(Arrays.asList("2", "1"), ids(sections.get(1).getStickers()));
        assertEquals("Space", sections.get(5).getName());
        assertTrue(sections.get(5).getStickers().isEmpty());
    }

    @Test
    public void tagsAndQuoteCategoriesParse() throws Exception {
        List<TagItem> tags = QuoteParser.parseTags(post(OLD_API, "req=tag&ord=NO&lng=1"));
        assertEquals(7, tags.size());
        assertEquals("7", tags.get(0).getId());
        assertEquals("space", tags.get(0).getName());

        List<StatusCategory> categories = QuoteParser.parseCategories(
                post("https://content.example/stickerv2/api/api_old.php", "req=quotes_category&lng=1"));
        assertEquals(4, categories.size());
        assertEquals("2", categories.get(1).getId());
        assertEquals("Motivation", categories.get(1).getTitle());
        // The image path is relative to the /sticker/ folder, where the screen loads it from.
        byte[] png = get("https://content.example/sticker/" + categories.get(1).getImage());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));

        try {
            QuoteParser.parseTags("{\"status\":\"success\",\"message\":\"\"}");
            fail("a reply without data parsed");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void quotesAreNumberedOnFromTheirPage() throws Exception {
        String url = "https://app-backend.example/v2/api/api_old.php";
        String reply = post(url, "req=quotes_list_by_category&lng=1&category_id=2&page=3");
        JSONObject obj = new JSONObject(reply);
        List<StatusQuote> quotes = QuoteParser.parseQuotes(reply,
                Integer.parseInt(obj.getString("page")), Integer.parseInt(obj.getString("limit")));
        assertEquals(2, quotes.size());
        assertEquals("11", quotes.get(0).getNumber());
        assertEquals("Keep going; the view is worth it.", quotes.get(0).getText());
        assertEquals("12", quotes.get(1).getNumber());

        String morning = post(url, "req=quotes_list_by_category&lng=1&category_id=3&page=1");
        StatusQuote second = QuoteParser.parseQuotes(morning, 5, 0).get(1);
        assertEquals("2", second.getNumber());
        assertEquals("Bonjour, café — a fresh page begins ☀", second.getText());

        assertTrue(QuoteParser.parseQuotes(post(url, "req=quotes_list_by_category&lng=1&category_id=2&page=4"),
                5, 15).isEmpty());
    }

    private static List<String> ids(List<StickerItem> stickers) {
        return Arrays.asList(stickers.stream().map(StickerItem::getUrl).toArray(String[]::new));
    }

    private static String post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(UTF_8));
        }
        assertEquals("application/json; charset=utf-8", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}

package com.solronex.sticker.support;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import feed.StatusCategory;
import feed.StatusQuote;
import feed.StickerCategory;
import feed.StickerItem;
import feed.TagItem;

/**
 * Reads the item lists of the backend's replies. Every list is the array "data" of the reply
 * object; its items carry these keys (the stand-in server in stubs/server writes the same):
 * <ul>
 * <li>tag: "id", "name"</li>
 * <li>sticker: "id" (the sticker id), "name" (its file name), "title", "image_path" (relative to
 * the server's sticker folder)</li>
 * <li>search home section: "name" and "stickers", an array of stickers</li>
 * <li>quote category: "id", "title", "image" (relative to the server's /sticker/ folder)</li>
 * <li>quote: "text"</li>
 * </ul>
 * A reply without "data" or an item without one of its keys throws JSONException, which the
 * callers report as a parse error.
 */
public class QuoteParser {
    public static final String DATA = "data";

    public static List<TagItem> parseTags(String response) throws JSONException {
        JSONArray data = new JSONObject(response).getJSONArray(DATA);
        List<TagItem> tags = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject tag = data.getJSONObject(i);
            tags.add(new TagItem(tag.getString("id"), tag.getString("name")));
        }
        return tags;
    }

    /**
     * The stickers of a feed page or of a search page. A StickerItem is also the FeedItem the feed
     * screen shows.
     */
    public static List<StickerItem> parseStickers(String response) throws JSONException {
        return stickers(new JSONObject(response).getJSONArray(DATA));
    }

    /** The search home: its sections with their stickers. */
    public static List<StickerCategory> parseResults(String response) throws JSONException {
        JSONArray data = new JSONObject(response).getJSONArray(DATA);
        List<StickerCategory> categories = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject category = data.getJSONObject(i);
            categories.add(new StickerCategory(category.getString("name"),
                    stickers(category.getJSONArray("stickers"))));
        }
        return categories;
    }

    public static List<StatusCategory> parseCategories(String response) throws JSONException {
        JSONArray data = new JSONObject(response).getJSONArray(DATA);
        List<StatusCategory> categories = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject category = data.getJSONObject(i);
            categories.add(new StatusCategory(category.getString("id"), category.getString("title"),
                    category.getString("image")));
        }
        return categories;
    }

    /**
     * The quotes of one page, numbered on from the page's offset: pageSize is the reply's "page"
     * and offset its "limit" (the offset of the page's first quote), so the quotes of page 3 of 5
     * are numbered 11, 12, ...
     */
    public static List<StatusQuote> parseQuotes(String response, int pageSize, int offset) throws JSONException {
        JSONArray data = new JSONObject(response).getJSONArray(DATA);
        List<StatusQuote> quotes = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            quotes.add(new StatusQuote(String.valueOf(offset + i + 1), data.getJSONObject(i).getString("text")));
        }
        return quotes;
    }

    private static ArrayList<StickerItem> stickers(JSONArray array) throws JSONException {
        ArrayList<StickerItem> stickers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject sticker = array.getJSONObject(i);
            stickers.add(new StickerItem(sticker.getString("id"), sticker.getString("name"),
                    sticker.getString("image_path"), sticker.getString("title")));
        }
        return stickers;
    }
}

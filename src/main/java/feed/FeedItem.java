package feed;

/**
 * One sticker of the server's lists (the tag feed, the search results and the search home
 * sections). getUrl() is the sticker's id on the server: the download request sends it as
 * sticker_id and the local copy is named after it (<id>.png), so it must be safe as a file name.
 */
public class FeedItem {
    private final String url;
    private final String name;
    private final String path;

    public FeedItem(String url, String name, String path) {
        this.url = url;
        this.name = name;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    /**
     * The image path relative to the server's sticker folder, for example "upload/cat/a.png".
     */
    public String getPath() {
        return path;
    }
}

package feed;

/**
 * One sticker of the server's lists (the tag feed, the search results and the search home
 * sections). getId() is the sticker's id on the server: the download request sends it as
 * sticker_id and the local copy is named after it (<id>.png), so it must be safe as a file name.
 */
public class FeedItem {
    private final String id;
    private final String name;
    private final String path;

    public FeedItem(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getId() {
        return id;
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

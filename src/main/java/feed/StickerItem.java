package feed;

/**
 * A sticker as the search screens show it: a FeedItem with a title.
 */
public class StickerItem extends FeedItem {
    private final String title;

    public StickerItem(String url, String name, String path, String title) {
        super(url, name, path);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

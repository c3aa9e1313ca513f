package feed;

/**
 * A sticker as the search screens show it: a FeedItem with a title.
 */
public class StickerItem extends FeedItem {
    private final String title;

    public StickerItem(String id, String name, String path, String title) {
        super(id, name, path);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

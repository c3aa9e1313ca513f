package feed;

/**
 * A tag of the sticker feed; its id is sent as tag_id to list the tag's stickers.
 */
public class TagItem {
    private final String id;
    private final String name;

    public TagItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

package feed;

/**
 * A quote category: its id (sent as category_id), its title and its image path relative to the
 * server's /sticker/ folder.
 */
public class StatusCategory {
    private final String id;
    private final String title;
    private final String image;

    public StatusCategory(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}

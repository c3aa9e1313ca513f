package feed;

/**
 * One tile of the start screen's menu grid.
 */
public class MenuItemModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

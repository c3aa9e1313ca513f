package feed;

import java.util.ArrayList;

/**
 * A section of the search home: its name, which is also the tag its "more" searches for, and its
 * stickers.
 */
public class StickerCategory {
    private final String name;
    private final ArrayList<StickerItem> stickers;

    public StickerCategory(String name, ArrayList<StickerItem> stickers) {
        this.name = name;
        this.stickers = stickers;
    }

    public String getName() {
        return name;
    }

    public ArrayList<StickerItem> getStickers() {
        return stickers;
    }
}

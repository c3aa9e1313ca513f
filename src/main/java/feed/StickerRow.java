package feed;

import com.solronex.sticker.view.StickerFonts;

import java.util.Random;

/**
 * One text sticker preview of TextStickerActivity: its text, a font (index into
 * StickerFonts.typefaces) and a gradient (index into StickerFonts.palettes), both picked at random.
 */
public class StickerRow {
    private static final Random RANDOM = new Random();

    public String text;
    public int font;
    public int gradient;

    public StickerRow(String text) {
        this.text = text;
        this.font = RANDOM.nextInt(StickerFonts.getTypefaces().length);
        this.gradient = RANDOM.nextInt(StickerFonts.palettes.size());
    }

    public void setText(String text) {
        this.text = text;
    }
}

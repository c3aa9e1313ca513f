package feed;

/**
 * A downloaded sticker file: its absolute path and its file name.
 */
public class StickerFile {
    private final String path;
    private final String fileName;

    public StickerFile(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }
}

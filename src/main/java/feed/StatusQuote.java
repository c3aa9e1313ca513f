package feed;

/**
 * One quote and its running number in the category's list, as text ("1", "2", ...).
 */
public class StatusQuote {
    private final String number;
    private final String text;

    public StatusQuote(String number, String text) {
        this.number = number;
        this.text = text;
    }

    public String getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}

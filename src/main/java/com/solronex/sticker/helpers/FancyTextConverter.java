/*
 * Rewrites text into decorative forms through nine static methods that share no fields and need no
 * call order. Each method lowercases its input with Locale.ROOT and walks it one char at a time. A
 * switch picks a replacement for 'a' to 'z', every other char keeps a preset default, and each
 * piece is appended to a growing result. Three methods wrap each letter in a pair of numeric
 * references and drop spaces, four swap each letter for a fixed glyph and add a space after every
 * piece, and two swap letters for references or plain capitals after a leading space.
 */
package com.solronex.sticker.helpers;

import java.util.Locale;

// Converts plain text into decorative letter styles.
public class FancyTextConverter {


    /**
     * Wraps each letter a to z in a fixed pair of numeric character references and drops spaces,
     * so words run together. Other characters, such as digits and punctuation, pass through
     * unchanged. "Hi 2" gives "&#12314;h&#12315;&#12314;i&#12315;2". The references stay literal
     * text in the returned string. They only show as glyphs where the consumer interprets HTML
     * entities. Empty input returns "". Null input throws, because toLowerCase is called on it
     * first.
     */
    public static String toWhiteSquareBracketed(String str) {
        // Locale.ROOT makes the lowering independent of the device's default locale. Under a
        // Turkish default, for example, 'I' would lower to a dotless i, miss the 'i' case and pass
        // through unwrapped. Because of this step, 'H' and 'h' both reach the 'h' case.
        str = str.toLowerCase(Locale.ROOT);
        // Accumulator for the result. Each pass appends exactly one piece: nothing for a space, 17
        // chars for a letter and one char otherwise.
        String newString = "";

        char currChar;
        String newChar;
        // The bound is the lowered string's length, which can differ from the caller's string when
        // lowering expands a char, so indexes always refer to the lowered copy.
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default piece for any char that no case matches, since the switch has no default
            // branch. It is reset on every pass, so the previous char's replacement never carries
            // over.
            newChar = currChar + "";
            switch (currChar) {
                // Only the ASCII space matches here. Tabs, newlines and other blank chars match no
                // case and keep their default, so "a\tb" keeps the tab between the two wrapped
                // letters.
                case ' ':
                    newChar = "";
                    break;
                // All 26 letter cases build the same string around currChar, which is already
                // lower-case, so the wrapped letter is the lowered one. Each wrapped letter adds 8
                // + 1 + 8 = 17 chars, so "ab" gives a 34-char result.
                case 'a':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'b':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'c':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'd':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'e':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'f':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'g':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'h':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'i':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'j':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'k':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'l':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'm':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'n':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'o':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'p':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'q':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'r':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 's':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 't':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'u':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'v':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'w':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'x':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                case 'y':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
                // Last letter case. Chars beyond it, such as accented letters, leave the switch
                // with their default piece.
                case 'z':
                    newChar = "&#12314;" + currChar + "&#12315;";
                    break;
            }

            // Pieces are appended in input order, so the result keeps the source order with only
            // spaces removed.
            newString += newChar;
        }

        // There is no leading or trailing padding. A single space as input also returns "",
        // because its piece is empty.
        return newString;
    }

    /**
     * Replaces each letter 'a' to 'z' with the string listed in its case, keeps every other char,
     * and follows every piece, letters and non-letters alike, with one space. "ab c" gives "α в
     * c ": 'a' and 'b' each add a glyph and a space, the input space adds two spaces, and 'c' adds
     * its listed string and a space. Empty input returns "", any non-empty result ends in a space,
     * and null input throws on the toLowerCase call.
     */
    public static String toUnicodeLookalikes(String str) {
        // Lowering with Locale.ROOT lets upper-case input reach the lower-case cases below, so
        // "AB" and "ab" give the same output.
        str = str.toLowerCase(Locale.ROOT);
        String newString = "";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default piece for chars no case matches, such as digits, punctuation and spaces. The
            // trailing space is added after the switch, not here.
            newChar = currChar + "";
            switch (currChar) {
                // Each case only chooses the replacement. None adds the separator, which the
                // append after the switch supplies for every char.
                case 'a':
                    newChar = "α";
                    break;
                case 'b':
                    newChar = "в";
                    break;
                case 'c':
                    newChar = "c";
                    break;
                case 'd':
                    newChar = "∂";
                    break;
                case 'e':
                    newChar = "ε";
                    break;
                case 'f':
                    newChar = "ғ";
                    break;
                case 'g':
                    newChar = "g";
                    break;
                case 'h':
                    newChar = "н";
                    break;
                case 'i':
                    newChar = "ι";
                    break;
                case 'j':
                    newChar = "נ";
                    break;
                case 'k':
                    newChar = "к";
                    break;
                case 'l':
                    newChar = "ℓ";
                    break;
                case 'm':
                    newChar = "м";
                    break;
                case 'n':
                    newChar = "η";
                    break;
                case 'o':
                    newChar = "σ";
                    break;
                case 'p':
                    newChar = "ρ";
                    break;
                case 'q':
                    newChar = "q";
                    break;
                case 'r':
                    newChar = "я";
                    break;
                case 's':
                    newChar = "s";
                    break;
                case 't':
                    newChar = "т";
                    break;
                case 'u':
                    newChar = "υ";
                    break;
                case 'v':
                    newChar = "v";
                    break;
                case 'w':
                    newChar = "ω";
                    break;
                case 'x':
                    newChar = "x";
                    break;
                case 'y':
                    newChar = "ү";
                    break;
                case 'z':
                    newChar = "z";
                    break;
            }

            // The space is added to every piece, so input spacing is widened rather than kept: an
            // input space gives two spaces on top of the one already following the previous piece.
            // A caller that wants no trailing space has to trim the result.
            newString += newChar + " ";
        }

        // For n chars of lowered input the result holds n pieces each followed by one space, so ""
        // gives "".
        return newString;
    }

    /**
     * Same shape as toWhiteSquareBracketed, but with a different pair of numeric references around
     * each letter. Spaces are dropped, and other characters pass through unchanged. "a b" gives
     * "&#9790;a&#9789;&#9790;b&#9789;".
     */
    public static String toCircledBrackets(String str) {
        // Lowers first with Locale.ROOT so upper-case letters reach the cases below. A null
        // argument throws here, before any output is built.
        str = str.toLowerCase(Locale.ROOT);
        // Starts empty, so a string made only of spaces returns "".
        String newString = "";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default piece for unmatched chars. Digits, punctuation and tabs pass through as
            // themselves.
            newChar = currChar + "";
            switch (currChar) {
                // Dropping spaces joins words: "ab cd" gives four wrapped letters back to back
                // with no gap.
                case ' ':
                    newChar = "";
                    break;
                // Each letter case builds the same string. The references are 7 chars each, so a
                // wrapped letter adds 7 + 1 + 7 = 15 chars and "ab" returns 30 chars.
                case 'a':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'b':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'c':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'd':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'e':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'f':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'g':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'h':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'i':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'j':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'k':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'l':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'm':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'n':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'o':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'p':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'q':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'r':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 's':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 't':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'u':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'v':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'w':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'x':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'y':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
                case 'z':
                    newChar = "&#9790;" + currChar + "&#9789;";
                    break;
            }

            // One piece per input char, appended in order, with nothing added between pieces.
            newString += newChar;
        }

        return newString;
    }

    /**
     * Swaps each letter 'a' to 'z' for the glyph string listed in its case, keeps other chars, and
     * writes one space after every piece, including after spaces and punctuation. "ok!" gives "ㄖ Ҝ
     * ! ": 'o' and 'k' are swapped, '!' passes through, and each is followed by a space. Empty
     * input returns "" and null input throws when lowered.
     */
    public static String toCjkGlyphs(String str) {
        // Locale.ROOT keeps the lowering the same on every device, so 'I' reaches the 'i' case
        // whatever the default locale is.
        str = str.toLowerCase(Locale.ROOT);
        String newString = "";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default for chars without a case. It holds the lowered char, so an upper-case letter
            // outside 'a' to 'z' still comes out lowered.
            newChar = currChar + "";
            switch (currChar) {
                // Cases only choose the glyph. The separator comes from the append after the
                // switch.
                case 'a':
                    newChar = "卂";
                    break;
                case 'b':
                    newChar = "乃";
                    break;
                case 'c':
                    newChar = "匚";
                    break;
                case 'd':
                    newChar = "ᗪ";
                    break;
                case 'e':
                    newChar = "乇";
                    break;
                case 'f':
                    newChar = "千";
                    break;
                case 'g':
                    newChar = "Ꮆ";
                    break;
                case 'h':
                    newChar = "卄";
                    break;
                case 'i':
                    newChar = "丨";
                    break;
                case 'j':
                    newChar = "ﾌ";
                    break;
                case 'k':
                    newChar = "Ҝ";
                    break;
                case 'l':
                    newChar = "ㄥ";
                    break;
                case 'm':
                    newChar = "爪";
                    break;
                case 'n':
                    newChar = "几";
                    break;
                case 'o':
                    newChar = "ㄖ";
                    break;
                case 'p':
                    newChar = "卩";
                    break;
                case 'q':
                    newChar = "Ɋ";
                    break;
                case 'r':
                    newChar = "尺";
                    break;
                case 's':
                    newChar = "丂";
                    break;
                case 't':
                    newChar = "ㄒ";
                    break;
                case 'u':
                    newChar = "ㄩ";
                    break;
                case 'v':
                    newChar = "ᐯ";
                    break;
                case 'w':
                    newChar = "山";
                    break;
                case 'x':
                    newChar = "乂";
                    break;
                case 'y':
                    newChar = "ㄚ";
                    break;
                // Last case. Any char outside 'a' to 'z' keeps its default.
                case 'z':
                    newChar = "乙";
                    break;
            }

            // Appending a space to every piece means input spaces add to the separator: "a b"
            // gives "卂   乃 ", with three spaces between the two glyphs.
            newString += newChar + " ";
        }

        return newString;
    }

    /**
     * Replaces each letter with a numeric reference and joins them with no separator. The output
     * always begins with one space, even for empty input, which returns " ". Every non-letter,
     * including a space, is prefixed with a space. "ab c" gives " &#65345;&#65346;  &#65347;",
     * with two spaces between the second and third reference.
     */
    public static String toFullwidthLetters(String str) {
        str = str.toLowerCase(Locale.ROOT);
        // Starts with the one space that leads every result, so even "" returns " ".
        String newString = " ";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // The default is built fresh on each pass and is two chars long for a non-letter. For
            // example, "a1" gives " &#65345; 1", which is 1 + 8 + 2 = 11 chars.
            newChar = " " + currChar;
            switch (currChar) {
                case 'a':
                    // The 26 references run consecutively: the letter at offset k from 'a' maps to
                    // 65345 + k. So 'c', at offset 2, gives &#65347; and 'z', at offset 25, gives
                    // &#65370;. Each reference is 8 chars long.
                    newChar = "&#65345;";
                    break;
                case 'b':
                    newChar = "&#65346;";
                    break;
                case 'c':
                    newChar = "&#65347;";
                    break;
                case 'd':
                    newChar = "&#65348;";
                    break;
                case 'e':
                    newChar = "&#65349;";
                    break;
                case 'f':
                    newChar = "&#65350;";
                    break;
                case 'g':
                    newChar = "&#65351;";
                    break;
                case 'h':
                    newChar = "&#65352;";
                    break;
                case 'i':
                    newChar = "&#65353;";
                    break;
                case 'j':
                    newChar = "&#65354;";
                    break;
                case 'k':
                    newChar = "&#65355;";
                    break;
                case 'l':
                    newChar = "&#65356;";
                    break;
                case 'm':
                    newChar = "&#65357;";
                    break;
                case 'n':
                    newChar = "&#65358;";
                    break;
                case 'o':
                    newChar = "&#65359;";
                    break;
                case 'p':
                    newChar = "&#65360;";
                    break;
                case 'q':
                    newChar = "&#65361;";
                    break;
                case 'r':
                    newChar = "&#65362;";
                    break;
                case 's':
                    newChar = "&#65363;";
                    break;
                case 't':
                    newChar = "&#65364;";
                    break;
                case 'u':
                    newChar = "&#65365;";
                    break;
                case 'v':
                    newChar = "&#65366;";
                    break;
                case 'w':
                    newChar = "&#65367;";
                    break;
                case 'x':
                    newChar = "&#65368;";
                    break;
                case 'y':
                    newChar = "&#65369;";
                    break;
                case 'z':
                    newChar = "&#65370;";
                    break;
            }

            // Letter pieces carry no separator, so consecutive letters run together: "hi" gives "
            // &#65352;&#65353;", which is 17 chars.
            newString += newChar;
        }

        // Result length is 1, plus 8 per letter, plus 2 per other char.
        return newString;
    }

    /**
     * Replaces each letter 'a' to 'z' with the string listed in its case, keeps other chars, and
     * follows every piece with one space. This is the same output shape as toUnicodeLookalikes
     * with a different table. "ax" gives "ɑ × ": 'a' and 'x' are replaced, each followed by a
     * space. Empty input returns "", and null input throws on the first line.
     */
    public static String toArmenianLookalikes(String str) {
        // Lowering here means 'K' and 'k', like every other letter pair, produce the same
        // replacement.
        str = str.toLowerCase(Locale.ROOT);
        String newString = "";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default piece for chars no case matches. It is the lowered char itself, and it also
            // gets the trailing space.
            newChar = currChar + "";
            switch (currChar) {
                case 'a':
                    newChar = "ɑ";
                    break;
                case 'b':
                    newChar = "ҍ";
                    break;
                case 'c':
                    newChar = "ϲ";
                    break;
                case 'd':
                    newChar = "ժ";
                    break;
                case 'e':
                    newChar = "ҽ";
                    break;
                case 'f':
                    newChar = "ƒ";
                    break;
                case 'g':
                    newChar = "ց";
                    break;
                case 'h':
                    newChar = "հ";
                    break;
                case 'i':
                    // This case maps to an accented i literal, so the output for 'i' still reads
                    // as an i.
                    newChar = "í";
                    break;
                case 'j':
                    newChar = "յ";
                    break;
                case 'k':
                    newChar = "Ƙ";
                    break;
                case 'l':
                    newChar = "Ӏ";
                    break;
                case 'm':
                    newChar = "ʍ";
                    break;
                case 'n':
                    newChar = "ղ";
                    break;
                case 'o':
                    newChar = "օ";
                    break;
                case 'p':
                    newChar = "Թ";
                    break;
                case 'q':
                    newChar = "զ";
                    break;
                case 'r':
                    newChar = "ɾ";
                    break;
                case 's':
                    newChar = "Տ";
                    break;
                case 't':
                    newChar = "\u0535";
                    break;
                case 'u':
                    newChar = "մ";
                    break;
                case 'v':
                    newChar = "ѵ";
                    break;
                case 'w':
                    newChar = "ա";
                    break;
                case 'x':
                    // 'x' becomes the multiplication sign, written as a literal.
                    newChar = "×";
                    break;
                case 'y':
                    newChar = "\u057e";
                    break;
                case 'z':
                    newChar = "Հ";
                    break;
            }

            // Every piece, including a space or a digit, gets one trailing space, so "a 1" gives
            // "ɑ   1 ", with three spaces between the two visible chars.
            newString += newChar + " ";
        }

        // Non-empty results always end in a space, and "" returns "".
        return newString;
    }

    /**
     * Same shape as toWhiteSquareBracketed with a third pair of numeric references around each
     * letter. Spaces are dropped, and other characters are kept. "x y" gives
     * "&#10181;x&#10182;&#10181;y&#10182;". Empty input returns "".
     */
    public static String toDoubleBracketed(String str) {
        // Lowering with Locale.ROOT lets upper-case letters reach the cases below. A null argument
        // throws here.
        str = str.toLowerCase(Locale.ROOT);
        String newString = "";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default piece for unmatched chars, which pass through as themselves.
            newChar = currChar + "";
            switch (currChar) {
                // Only ' ' is dropped. Other whitespace, such as a newline, is kept between the
                // wrapped letters.
                case ' ':
                    newChar = "";
                    break;
                // The references are 8 chars each, so a letter adds 8 + 1 + 8 = 17 chars, and "x
                // y" returns 34 chars.
                case 'a':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'b':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'c':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'd':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'e':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'f':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'g':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'h':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'i':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'j':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'k':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'l':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'm':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'n':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'o':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'p':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'q':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'r':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 's':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 't':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'u':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'v':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'w':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'x':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'y':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
                case 'z':
                    newChar = "&#10181;" + currChar + "&#10182;";
                    break;
            }
            // Appended directly after the switch, so pieces are joined without separators.
            newString += newChar;
        }

        // Nothing is trimmed. A result never has a leading or trailing space, because spaces
        // produce empty pieces.
        return newString;
    }

    public static String toYiLookalikes(String str) {
        // Lowering with Locale.ROOT lets 'A' to 'Z' reach the cases below with the same result as
        // their lower-case forms.
        str = str.toLowerCase(Locale.ROOT);
        String newString = "";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default piece for unmatched chars, always one char long, which is what keeps the
            // doubled-length rule exact.
            newChar = currChar + "";
            switch (currChar) {
                case 'a':
                    // Every case in this method uses an escape, so the table is written in plain
                    // ASCII and reads the same whatever encoding the source file is opened with.
                    newChar = "\ua34f";
                    break;
                case 'b':
                    newChar = "\ua303";
                    break;
                case 'c':
                    newChar = "\ua253";
                    break;
                case 'd':
                    newChar = "\ua038";
                    break;
                case 'e':
                    newChar = "\ua35f";
                    break;
                case 'f':
                    newChar = "\ua387";
                    break;
                case 'g':
                    newChar = "\ua045";
                    break;
                case 'h':
                    newChar = "\ua0c5";
                    break;
                case 'i':
                    newChar = "\ua024";
                    break;
                case 'j':
                    newChar = "\ua02d";
                    break;
                case 'k':
                    newChar = "\ua018";
                    break;
                case 'l':
                    newChar = "\ua492";
                    break;
                case 'm':
                    newChar = "\ua3ad";
                    break;
                case 'n':
                    newChar = "\ua224";
                    break;
                case 'o':
                    newChar = "\ua0a6";
                    break;
                case 'p':
                    newChar = "\u1598";
                    break;
                case 'q':
                    newChar = "\ua1b0";
                    break;
                case 'r':
                    newChar = "\ua2ea";
                    break;
                case 's':
                    newChar = "\ua317";
                    break;
                case 't':
                    newChar = "\ua4c4";
                    break;
                case 'u':
                    newChar = "\ua00e";
                    break;
                case 'v':
                    newChar = "\u142f";
                    break;
                case 'w':
                    newChar = "\ua14f";
                    break;
                case 'x':
                    newChar = "\ua2bc";
                    break;
                case 'y':
                    newChar = "\ua329";
                    break;
                case 'z':
                    newChar = "\ua074";
                    break;
            }

            // The space follows every piece, so an input space comes out as two spaces.
            newString += newChar + " ";
        }

        // For n chars of lowered input the result is 2n chars long and, when n is above zero, ends
        // with a space.
        return newString;
    }


    /**
     * Mixes numeric references and plain letters: 'c' and 't' become upper-case "C" and "T", and
     * the other letters become references. The output starts with a space, so empty input returns
     * " ". A space stays a single space. Other non-letters are prefixed with a space. "a c!" gives
     * " &#479; C !".
     */
    public static String toIpaStyle(String str) {
        str = str.toLowerCase(Locale.ROOT);
        // Starts with one space, so every result, including the one for "", begins with a space.
        String newString = " ";

        char currChar;
        String newChar;
        for (int i = 0; i < str.length(); ++i) {
            currChar = str.charAt(i);
            // Default puts a space before each unmatched char, the same scheme as
            // toFullwidthLetters.
            newChar = " " + currChar;
            switch (currChar) {
                case ' ':
                    // Without this case a space would take the default, which is two spaces, so
                    // this keeps it to one. "a b" gives " &#479; &#622;".
                    newChar = " ";
                    break;
                case 'a':
                    // Each reference is copied as literal text, and their lengths differ: "&#479;"
                    // is 6 chars and "&#1220;" is 7. So result length cannot be worked out from
                    // the letter count alone.
                    newChar = "&#479;";
                    break;
                case 'b':
                    newChar = "&#622;";
                    break;
                case 'c':
                    // The input was lowered, so this case is the only source of 'C' in the result,
                    // and both 'c' and 'C' produce it.
                    newChar = "C";
                    break;
                case 'd':
                    newChar = "&#598;";
                    break;
                case 'e':
                    newChar = "&#603;";
                    break;
                case 'f':
                    newChar = "&#644;";
                    break;
                case 'g':
                    newChar = "&#610;";
                    break;
                case 'h':
                    newChar = "&#614;";
                    break;
                case 'i':
                    newChar = "&#616;";
                    break;
                case 'j':
                    newChar = "&#669;";
                    break;
                case 'k':
                    newChar = "&#1220;";
                    break;
                case 'l':
                    newChar = "&#671;";
                    break;
                case 'm':
                    newChar = "&#653;";
                    break;
                case 'n':
                    newChar = "&#1404;";
                    break;
                case 'o':
                    newChar = "&#1413;";
                    break;
                case 'p':
                    newChar = "&#1412;";
                    break;
                case 'q':
                    newChar = "&#1382;";
                    break;
                case 'r':
                    newChar = "&#640;";
                    break;
                case 's':
                    newChar = "&#1414;";
                    break;
                case 't':
                    // Like the 'c' case, this yields a plain upper-case letter, so 't' and 'T'
                    // both give "T".
                    newChar = "T";
                    break;
                case 'u':
                    newChar = "&#650;";
                    break;
                case 'v':
                    newChar = "&#651;";
                    break;
                case 'w':
                    newChar = "&#1377;";
                    break;
                case 'x':
                    newChar = "&#1276;";
                    break;
                case 'y':
                    newChar = "&#655;";
                    break;
                case 'z':
                    newChar = "&#656;";
                    break;
            }

            // Letter pieces carry no separator, so "ab" gives " &#479;&#622;" with the two
            // references touching.
            newString += newChar;
        }

        // The leading space is never trimmed, so callers get it on every result.
        return newString;
    }
}

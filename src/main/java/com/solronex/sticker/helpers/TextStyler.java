/*
 * Turns a string into decorated text in one of many fixed styles, with one static method per style
 * and styleByIndex picking a style from an integer from 1 to 101. Each style method lower-cases
 * its argument in the root locale, walks the result one char at a time, replaces letters a to z
 * with a styled piece, and joins the pieces in input order into a new String. The styles differ in
 * three layout choices: whether the result begins with a space, whether spaces and other unmatched
 * chars are dropped, kept bare or kept behind a space, and whether a space follows every piece.
 * Pieces are either literal Unicode text or HTML numeric character references, which become glyphs
 * only where the result is rendered as HTML. The style methods share no state, so they can be
 * called in any order.
 */
package com.solronex.sticker.helpers;

import java.util.Locale;

// Static helpers that restyle a string letter by letter into decorated text.
public class TextStyler {
    /**
     * Public and static, so one value is shared by every user of the class for the life of the
     * process; as an int field it starts at zero when the class is loaded.
     */
    public static int counter;

    // Prefixes each letter with a triple tilde.
    public static String decorateTildePrefix(String input) {
        // toLowerCase() runs before matching, so uppercase letters take the same branch as
        // lowercase ones, and characters that pass through come out lowercased too. It uses the
        // root locale, so 'I' becomes 'i' under any device locale. A null input throws
        // NullPointerException here.
        input = input.toLowerCase(Locale.ROOT);
        // The result starts empty with no leading space, so an empty input returns an empty string
        // and a single letter comes back as exactly two chars, the prefix mark followed by that
        // letter.
        String stringToReturn = "";
        // The bound is the length of the lowered string, which is what charAt reads; root-locale
        // lowering can lengthen a few characters, so using the caller's original length here could
        // run past the end or stop short.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // The default is the char itself, so digits, punctuation, spaces and line breaks pass
            // through unchanged. The two halves of a surrogate pair, such as an emoji, are each
            // copied in turn and so stay adjacent and intact.
            String convertedChars = c + "";
            // Only the 26 lowercase letters have cases and there is no default, so every other
            // char keeps the value set just above. Each letter case builds the same two-char
            // piece: the prefix mark, then the letter.
            switch (c) {
                case 'a':
                    convertedChars = "\u224ba";
                    break;
                case 'b':
                    convertedChars = "\u224bb";
                    break;
                case 'c':
                    convertedChars = "\u224bc";
                    break;
                case 'd':
                    convertedChars = "\u224bd";
                    break;
                case 'e':
                    convertedChars = "\u224be";
                    break;
                case 'f':
                    convertedChars = "\u224bf";
                    break;
                case 'g':
                    convertedChars = "\u224bg";
                    break;
                case 'h':
                    convertedChars = "\u224bh";
                    break;
                case 'i':
                    convertedChars = "\u224bi";
                    break;
                case 'j':
                    convertedChars = "\u224bj";
                    break;
                case 'k':
                    convertedChars = "\u224bk";
                    break;
                case 'l':
                    convertedChars = "\u224bl";
                    break;
                case 'm':
                    convertedChars = "\u224bm";
                    break;
                case 'n':
                    convertedChars = "\u224bn";
                    break;
                case 'o':
                    convertedChars = "\u224bo";
                    break;
                case 'p':
                    convertedChars = "\u224bp";
                    break;
                case 'q':
                    convertedChars = "\u224bq";
                    break;
                case 'r':
                    convertedChars = "\u224br";
                    break;
                case 's':
                    convertedChars = "\u224bs";
                    break;
                case 't':
                    convertedChars = "\u224bt";
                    break;
                case 'u':
                    convertedChars = "\u224bu";
                    break;
                case 'v':
                    convertedChars = "\u224bv";
                    break;
                case 'w':
                    convertedChars = "\u224bw";
                    break;
                case 'x':
                    convertedChars = "\u224bx";
                    break;
                case 'y':
                    convertedChars = "\u224by";
                    break;
                case 'z':
                    convertedChars = "\u224bz";
                    break;
            }
            // Pieces are appended in input order with nothing between them; "Hi 5" lowers to "hi
            // 5" and comes back as mark, h, mark, i, space, 5, six chars for four input chars.
            stringToReturn += convertedChars;
        }
        // The returned length is the lowered length plus one for each letter a to z, since only
        // letters grow by a char.
        return stringToReturn;
    }

    // Wraps each letter in guillemets.
    public static String wrapGuillemets(String input) {
        // Reassigning the parameter means the loop reads only lowercase text; a capital comes out
        // as its lowercase letter inside the marks, and chars that fall through are lowered too.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start and no separator, so an empty input gives "" and each piece sits directly
        // against its neighbours.
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Chars without a case keep this one-char default, so spaces survive: "a b" gives
            // opening mark, a, closing mark, space, opening mark, b, closing mark, seven chars.
            String convertedChars = c + "";
            // Each letter case yields three chars: opening mark, letter, closing mark. A char is
            // styled only if it has a case here; anything else keeps the default.
            switch (c) {
                case 'a':
                    convertedChars = "\u00aba\u00bb";
                    break;
                case 'b':
                    convertedChars = "\u00abb\u00bb";
                    break;
                case 'c':
                    convertedChars = "\u00abc\u00bb";
                    break;
                case 'd':
                    convertedChars = "\u00abd\u00bb";
                    break;
                case 'e':
                    convertedChars = "\u00abe\u00bb";
                    break;
                case 'f':
                    convertedChars = "\u00abf\u00bb";
                    break;
                case 'g':
                    convertedChars = "\u00abg\u00bb";
                    break;
                case 'h':
                    convertedChars = "\u00abh\u00bb";
                    break;
                case 'i':
                    convertedChars = "\u00abi\u00bb";
                    break;
                case 'j':
                    convertedChars = "\u00abj\u00bb";
                    break;
                case 'k':
                    convertedChars = "\u00abk\u00bb";
                    break;
                case 'l':
                    convertedChars = "\u00abl\u00bb";
                    break;
                case 'm':
                    convertedChars = "\u00abm\u00bb";
                    break;
                case 'n':
                    convertedChars = "\u00abn\u00bb";
                    break;
                case 'o':
                    convertedChars = "\u00abo\u00bb";
                    break;
                case 'p':
                    convertedChars = "\u00abp\u00bb";
                    break;
                case 'q':
                    convertedChars = "\u00abq\u00bb";
                    break;
                case 'r':
                    convertedChars = "\u00abr\u00bb";
                    break;
                case 's':
                    convertedChars = "\u00abs\u00bb";
                    break;
                case 't':
                    convertedChars = "\u00abt\u00bb";
                    break;
                case 'u':
                    convertedChars = "\u00abu\u00bb";
                    break;
                case 'v':
                    convertedChars = "\u00abv\u00bb";
                    break;
                case 'w':
                    convertedChars = "\u00abw\u00bb";
                    break;
                case 'x':
                    convertedChars = "\u00abx\u00bb";
                    break;
                case 'y':
                    convertedChars = "\u00aby\u00bb";
                    break;
                case 'z':
                    convertedChars = "\u00abz\u00bb";
                    break;
            }
            // Concatenation keeps input order; "ab1" yields seven chars, three for each letter and
            // one for the digit.
            stringToReturn += convertedChars;
        }
        // The result is two chars longer than the lowered input for every letter a to z it
        // contains.
        return stringToReturn;
    }

    // Wraps each letter in precedes-or-equal / succeeds-or-equal signs.
    public static String wrapPrecedes(String input) {
        // Same lowercase fold as the other methods, in the root locale.
        input = input.toLowerCase(Locale.ROOT);
        // Starts empty, so an empty input returns "" with no padding before or after.
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars, spaces included, keep this value. styleByIndex case 29 passes these
            // same two marks to wrapLetters, which drops spaces; here spaces are kept, so "a b"
            // keeps its gap only under case 3.
            String convertedChars = c + "";
            // Every letter case wraps the letter in the same two marks, three chars per letter;
            // capitals reach these cases only because the input was lowered first.
            switch (c) {
                case 'a':
                    convertedChars = "\u227ca\u227d";
                    break;
                case 'b':
                    convertedChars = "\u227cb\u227d";
                    break;
                case 'c':
                    convertedChars = "\u227cc\u227d";
                    break;
                case 'd':
                    convertedChars = "\u227cd\u227d";
                    break;
                case 'e':
                    convertedChars = "\u227ce\u227d";
                    break;
                case 'f':
                    convertedChars = "\u227cf\u227d";
                    break;
                case 'g':
                    convertedChars = "\u227cg\u227d";
                    break;
                case 'h':
                    convertedChars = "\u227ch\u227d";
                    break;
                case 'i':
                    convertedChars = "\u227ci\u227d";
                    break;
                case 'j':
                    convertedChars = "\u227cj\u227d";
                    break;
                case 'k':
                    convertedChars = "\u227ck\u227d";
                    break;
                case 'l':
                    convertedChars = "\u227cl\u227d";
                    break;
                case 'm':
                    convertedChars = "\u227cm\u227d";
                    break;
                case 'n':
                    convertedChars = "\u227cn\u227d";
                    break;
                case 'o':
                    convertedChars = "\u227co\u227d";
                    break;
                case 'p':
                    convertedChars = "\u227cp\u227d";
                    break;
                case 'q':
                    convertedChars = "\u227cq\u227d";
                    break;
                case 'r':
                    convertedChars = "\u227cr\u227d";
                    break;
                case 's':
                    convertedChars = "\u227cs\u227d";
                    break;
                case 't':
                    convertedChars = "\u227ct\u227d";
                    break;
                case 'u':
                    convertedChars = "\u227cu\u227d";
                    break;
                case 'v':
                    convertedChars = "\u227cv\u227d";
                    break;
                case 'w':
                    convertedChars = "\u227cw\u227d";
                    break;
                case 'x':
                    convertedChars = "\u227cx\u227d";
                    break;
                case 'y':
                    convertedChars = "\u227cy\u227d";
                    break;
                case 'z':
                    convertedChars = "\u227cz\u227d";
                    break;
            }
            // Pieces are appended in input order with no separator, so the marks of neighbouring
            // letters touch.
            stringToReturn += convertedChars;
        }
        // For "go 2" the result is three chars for g, three for o, then the space and the 2
        // unchanged: eight chars in all.
        return stringToReturn;
    }

    // Wraps each letter in white corner brackets.
    public static String wrapCornerBrackets(String input) {
        // Lowering first means the 26 cases below cover capitals too; "AB" and "ab" give the same
        // result.
        input = input.toLowerCase(Locale.ROOT);
        // Empty accumulator: no leading space, and an empty input returns an empty string.
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Chars without a case are copied as they are, so spaces and punctuation keep their
            // positions between the bracketed letters.
            String convertedChars = c + "";
            // Each letter becomes opening bracket, letter, closing bracket; there is no space
            // case, so spaces reach the default and are kept.
            switch (c) {
                case 'a':
                    convertedChars = "\u300ea\u300f";
                    break;
                case 'b':
                    convertedChars = "\u300eb\u300f";
                    break;
                case 'c':
                    convertedChars = "\u300ec\u300f";
                    break;
                case 'd':
                    convertedChars = "\u300ed\u300f";
                    break;
                case 'e':
                    convertedChars = "\u300ee\u300f";
                    break;
                case 'f':
                    convertedChars = "\u300ef\u300f";
                    break;
                case 'g':
                    convertedChars = "\u300eg\u300f";
                    break;
                case 'h':
                    convertedChars = "\u300eh\u300f";
                    break;
                case 'i':
                    convertedChars = "\u300ei\u300f";
                    break;
                case 'j':
                    convertedChars = "\u300ej\u300f";
                    break;
                case 'k':
                    convertedChars = "\u300ek\u300f";
                    break;
                case 'l':
                    convertedChars = "\u300el\u300f";
                    break;
                case 'm':
                    convertedChars = "\u300em\u300f";
                    break;
                case 'n':
                    convertedChars = "\u300en\u300f";
                    break;
                case 'o':
                    convertedChars = "\u300eo\u300f";
                    break;
                case 'p':
                    convertedChars = "\u300ep\u300f";
                    break;
                case 'q':
                    convertedChars = "\u300eq\u300f";
                    break;
                case 'r':
                    convertedChars = "\u300er\u300f";
                    break;
                case 's':
                    convertedChars = "\u300es\u300f";
                    break;
                case 't':
                    convertedChars = "\u300et\u300f";
                    break;
                case 'u':
                    convertedChars = "\u300eu\u300f";
                    break;
                case 'v':
                    convertedChars = "\u300ev\u300f";
                    break;
                case 'w':
                    convertedChars = "\u300ew\u300f";
                    break;
                case 'x':
                    convertedChars = "\u300ex\u300f";
                    break;
                case 'y':
                    convertedChars = "\u300ey\u300f";
                    break;
                case 'z':
                    convertedChars = "\u300ez\u300f";
                    break;
            }
            // Plain concatenation in input order; nothing is inserted between pieces.
            stringToReturn += convertedChars;
        }
        // Example: "hi!" gives bracket, h, bracket, bracket, i, bracket, then "!", seven chars.
        return stringToReturn;
    }


    // Adds combining x marks above and below each letter.
    public static String addCombiningMarks(String input) {
        // Lowering runs before the switch so capitals receive marks too; the marks end up on the
        // lowercase form of the letter.
        input = input.toLowerCase(Locale.ROOT);
        // Starts empty; an empty input returns "".
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars, spaces included, pass through with no marks, so only a to z are
            // decorated and punctuation stays plain.
            String convertedChars = c + "";
            // Each case puts the base letter first and the two escaped marks after it. The marks
            // follow the letter because a combining character attaches to the character before it
            // when text is shaped; reversing the order would hang them on the previous piece.
            switch (c) {
                case 'a':
                    convertedChars = "a\u033d\u0353";
                    break;
                case 'b':
                    convertedChars = "b\u033d\u0353";
                    break;
                case 'c':
                    convertedChars = "c\u033d\u0353";
                    break;
                case 'd':
                    convertedChars = "d\u033d\u0353";
                    break;
                case 'e':
                    convertedChars = "e\u033d\u0353";
                    break;
                case 'f':
                    convertedChars = "f\u033d\u0353";
                    break;
                case 'g':
                    convertedChars = "g\u033d\u0353";
                    break;
                case 'h':
                    convertedChars = "h\u033d\u0353";
                    break;
                case 'i':
                    convertedChars = "i\u033d\u0353";
                    break;
                case 'j':
                    convertedChars = "j\u033d\u0353";
                    break;
                case 'k':
                    convertedChars = "k\u033d\u0353";
                    break;
                case 'l':
                    convertedChars = "l\u033d\u0353";
                    break;
                case 'm':
                    convertedChars = "m\u033d\u0353";
                    break;
                case 'n':
                    convertedChars = "n\u033d\u0353";
                    break;
                case 'o':
                    convertedChars = "o\u033d\u0353";
                    break;
                case 'p':
                    convertedChars = "p\u033d\u0353";
                    break;
                case 'q':
                    convertedChars = "q\u033d\u0353";
                    break;
                case 'r':
                    convertedChars = "r\u033d\u0353";
                    break;
                case 's':
                    convertedChars = "s\u033d\u0353";
                    break;
                case 't':
                    convertedChars = "t\u033d\u0353";
                    break;
                case 'u':
                    convertedChars = "u\u033d\u0353";
                    break;
                case 'v':
                    convertedChars = "v\u033d\u0353";
                    break;
                case 'w':
                    convertedChars = "w\u033d\u0353";
                    break;
                case 'x':
                    convertedChars = "x\u033d\u0353";
                    break;
                case 'y':
                    convertedChars = "y\u033d\u0353";
                    break;
                case 'z':
                    convertedChars = "z\u033d\u0353";
                    break;
            }
            // No separator, so one letter's marks are followed directly by the next base letter,
            // which starts a new cluster.
            stringToReturn += convertedChars;
        }
        // Length is the lowered length plus two per letter: "ab" is six chars that display as two
        // decorated letters.
        return stringToReturn;
    }

    // Replaces each letter with the HTML entity of its circled form.
    public static String toCircledEntities(String input) {
        // Lowering lets capitals reach the letter cases; only lowercase a to z and the space are
        // matched below.
        input = input.toLowerCase(Locale.ROOT);
        // The result starts with one space, so even an empty input returns " " rather than an
        // empty string; a caller testing for empty output has to trim first.
        String stringToReturn = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched characters get a leading space: '1' becomes " 1". Letters get no
            // separator, so "Ab1" gives " &#9424;&#9425; 1".
            String convertedChars = " " + c;
            // A space has its own case so it stays a single space; the default would give a space
            // followed by the space, two in all.
            switch (c) {
                case ' ':
                    convertedChars = " ";
                    break;
                case 'a':
                    // Letter pieces are HTML numeric character references, seven chars of plain
                    // text each here, which become a single glyph only where the result is parsed
                    // as HTML.
                    convertedChars = "&#9424;";
                    break;
                case 'b':
                    convertedChars = "&#9425;";
                    break;
                case 'c':
                    convertedChars = "&#9426;";
                    break;
                case 'd':
                    convertedChars = "&#9427;";
                    break;
                case 'e':
                    convertedChars = "&#9428;";
                    break;
                case 'f':
                    convertedChars = "&#9429;";
                    break;
                case 'g':
                    convertedChars = "&#9430;";
                    break;
                case 'h':
                    convertedChars = "&#9431;";
                    break;
                case 'i':
                    convertedChars = "&#9432;";
                    break;
                case 'j':
                    convertedChars = "&#9433;";
                    break;
                case 'k':
                    convertedChars = "&#9434;";
                    break;
                case 'l':
                    convertedChars = "&#9435;";
                    break;
                case 'm':
                    convertedChars = "&#9436;";
                    break;
                case 'n':
                    convertedChars = "&#9437;";
                    break;
                case 'o':
                    convertedChars = "&#9438;";
                    break;
                case 'p':
                    convertedChars = "&#9439;";
                    break;
                case 'q':
                    convertedChars = "&#9440;";
                    break;
                case 'r':
                    convertedChars = "&#9441;";
                    break;
                case 's':
                    convertedChars = "&#9442;";
                    break;
                case 't':
                    convertedChars = "&#9443;";
                    break;
                case 'u':
                    convertedChars = "&#9444;";
                    break;
                case 'v':
                    convertedChars = "&#9445;";
                    break;
                case 'w':
                    convertedChars = "&#9446;";
                    break;
                case 'x':
                    convertedChars = "&#9447;";
                    break;
                case 'y':
                    convertedChars = "&#9448;";
                    break;
                case 'z':
                    convertedChars = "&#9449;";
                    break;
            }
            // Pieces join with no separator, so "ab c" gives the leading space, two references
            // back to back, one space, then the third reference.
            stringToReturn += convertedChars;
        }
        // The initial space is always the first char of the result, whatever the input.
        return stringToReturn;
    }

    // Overlays a long solidus on each letter.
    public static String addStrikethrough(String input) {
        // Capitals are lowered first so they receive the overlay too.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start; no padding is added anywhere, so an empty input returns "".
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars are copied untouched, so spaces and digits carry no overlay.
            String convertedChars = c + "";
            // Each letter is the base letter followed by one escaped combining overlay; the base
            // comes first because a combining mark attaches to the character before it.
            switch (c) {
                case 'a':
                    convertedChars = "a\u0338";
                    break;
                case 'b':
                    convertedChars = "b\u0338";
                    break;
                case 'c':
                    convertedChars = "c\u0338";
                    break;
                case 'd':
                    convertedChars = "d\u0338";
                    break;
                case 'e':
                    convertedChars = "e\u0338";
                    break;
                case 'f':
                    convertedChars = "f\u0338";
                    break;
                case 'g':
                    convertedChars = "g\u0338";
                    break;
                case 'h':
                    convertedChars = "h\u0338";
                    break;
                case 'i':
                    convertedChars = "i\u0338";
                    break;
                case 'j':
                    convertedChars = "j\u0338";
                    break;
                case 'k':
                    convertedChars = "k\u0338";
                    break;
                case 'l':
                    convertedChars = "l\u0338";
                    break;
                case 'm':
                    convertedChars = "m\u0338";
                    break;
                case 'n':
                    convertedChars = "n\u0338";
                    break;
                case 'o':
                    convertedChars = "o\u0338";
                    break;
                case 'p':
                    convertedChars = "p\u0338";
                    break;
                case 'q':
                    convertedChars = "q\u0338";
                    break;
                case 'r':
                    convertedChars = "r\u0338";
                    break;
                case 's':
                    convertedChars = "s\u0338";
                    break;
                case 't':
                    convertedChars = "t\u0338";
                    break;
                case 'u':
                    convertedChars = "u\u0338";
                    break;
                case 'v':
                    convertedChars = "v\u0338";
                    break;
                case 'w':
                    convertedChars = "w\u0338";
                    break;
                case 'x':
                    convertedChars = "x\u0338";
                    break;
                case 'y':
                    convertedChars = "y\u0338";
                    break;
                case 'z':
                    convertedChars = "z\u0338";
                    break;
            }
            // No separator, so each letter's overlay is directly followed by the next base letter.
            stringToReturn += convertedChars;
        }
        // The result is one char longer than the lowered input per letter; "ok" becomes four
        // chars. styleByIndex case 70 reaches toStrikethrough instead, which also adds a space
        // after every char.
        return stringToReturn;
    }

    // Replaces each letter with a lookalike character entity, space-separated; spaces are dropped.
    public static String toGreekLookalikes(String input) {
        // Lowering lets the case for each letter also serve its capital.
        input = input.toLowerCase(Locale.ROOT);
        // Starts with one space, so an empty input returns " ".
        String stringToReturn = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars keep a leading space, and the separator appended below adds another
            // after them: "a1" gives " &#945;  1 ", two spaces before the 1 and one after.
            String convertedChars = " " + c;
            switch (c) {
                case ' ':
                    // A space adds nothing here, but the append below still adds its separator.
                    // The gap between words therefore shows as two spaces: "a b" gives " &#945;
                    // &#976; ".
                    convertedChars = "";
                    break;
                case 'a':
                    convertedChars = "&#945;";
                    break;
                case 'b':
                    convertedChars = "&#976;";
                    break;
                case 'c':
                    convertedChars = "&#1010;";
                    break;
                case 'd':
                    convertedChars = "&#8706;";
                    break;
                case 'e':
                    convertedChars = "&#1108;";
                    break;
                case 'f':
                    // Unlike the other letters here, 'f' maps to a literal escape rather than a
                    // reference, so it shows as the same character whether or not the output is
                    // parsed as HTML.
                    convertedChars = "\u00e1";
                    break;
                case 'g':
                    convertedChars = "&#103;";
                    break;
                case 'h':
                    convertedChars = "&#1085;";
                    break;
                case 'i':
                    convertedChars = "&#953;";
                    break;
                case 'j':
                    convertedChars = "&#1504;";
                    break;
                case 'k':
                    convertedChars = "&#954;";
                    break;
                case 'l':
                    convertedChars = "&#8467;";
                    break;
                case 'm':
                    convertedChars = "&#1084;";
                    break;
                case 'n':
                    convertedChars = "&#1080;";
                    break;
                case 'o':
                    convertedChars = "&#959;";
                    break;
                case 'p':
                    convertedChars = "&#961;";
                    break;
                case 'q':
                    convertedChars = "&#1379;";
                    break;
                case 'r':
                    convertedChars = "&#1103;";
                    break;
                case 's':
                    convertedChars = "&#1109;";
                    break;
                case 't':
                    convertedChars = "&#964;";
                    break;
                case 'u':
                    convertedChars = "&#965;";
                    break;
                case 'v':
                    convertedChars = "&#957;";
                    break;
                case 'w':
                    convertedChars = "&#969;";
                    break;
                case 'x':
                    convertedChars = "&#1008;";
                    break;
                case 'y':
                    convertedChars = "&#947;";
                    break;
                case 'z':
                    // 'z' is emitted as the plain letter, so it reads the same in HTML and in
                    // plain text.
                    convertedChars = "z";
                    break;
            }
            // Every piece, including an empty one from a space, is followed by one space. A
            // one-letter input therefore ends with a trailing space: "a" gives " &#945; ".
            stringToReturn += convertedChars + " ";
        }
        // For "ab" the result is " &#945; &#976; ": a leading space, one space between the pieces
        // and one at the end.
        return stringToReturn;
    }

    // Replaces each letter with the HTML entity of a superscript letter, space-separated; spaces are dropped.
    public static String toSuperscriptEntities(String input) {
        // Capitals fold to lowercase first, so "A" takes the 'a' case.
        input = input.toLowerCase(Locale.ROOT);
        // Leading space even for an empty input, which returns " ".
        String stringToReturn = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars, digits and punctuation alike, get this leading space; with the
            // separator, "a1" gives " &#7491;  1 ".
            String convertedChars = " " + c;
            switch (c) {
                case ' ':
                    // A space contributes no text of its own; only the separator appended after
                    // the switch is left for it.
                    convertedChars = "";
                    break;
                case 'a':
                    // Every letter case yields a reference, not a literal, so a plain-text display
                    // shows the "&#...;" form for each letter.
                    convertedChars = "&#7491;";
                    break;
                case 'b':
                    convertedChars = "&#7495;";
                    break;
                case 'c':
                    convertedChars = "&#7580;";
                    break;
                case 'd':
                    convertedChars = "&#7496;";
                    break;
                case 'e':
                    convertedChars = "&#7497;";
                    break;
                case 'f':
                    convertedChars = "&#7584;";
                    break;
                case 'g':
                    convertedChars = "&#7501;";
                    break;
                case 'h':
                    convertedChars = "&#688;";
                    break;
                case 'i':
                    convertedChars = "&#8305;";
                    break;
                case 'j':
                    convertedChars = "&#690;";
                    break;
                case 'k':
                    convertedChars = "&#7503;";
                    break;
                case 'l':
                    convertedChars = "&#737;";
                    break;
                case 'm':
                    convertedChars = "&#7504;";
                    break;
                case 'n':
                    convertedChars = "&#8319;";
                    break;
                case 'o':
                    convertedChars = "&#7506;";
                    break;
                case 'p':
                    convertedChars = "&#7510;";
                    break;
                case 'q':
                    convertedChars = "&#1382;";
                    break;
                case 'r':
                    convertedChars = "&#691;";
                    break;
                case 's':
                    convertedChars = "&#738;";
                    break;
                case 't':
                    convertedChars = "&#7511;";
                    break;
                case 'u':
                    convertedChars = "&#7512;";
                    break;
                case 'v':
                    convertedChars = "&#7515;";
                    break;
                case 'w':
                    convertedChars = "&#695;";
                    break;
                case 'x':
                    convertedChars = "&#739;";
                    break;
                case 'y':
                    convertedChars = "&#696;";
                    break;
                case 'z':
                    convertedChars = "&#7611;";
                    break;
            }
            // The separator follows every piece. "a b" yields " &#7491;  &#7495; ", with a leading
            // space, a double space at the word gap, and a trailing space.
            stringToReturn += convertedChars + " ";
        }
        // Result length: one for the initial space, one separator per lowered char, plus the
        // length of each piece.
        return stringToReturn;
    }

    // Each style maps a-z to a decorative look-alike, mostly as HTML character references; spaces are dropped
    // and other characters are kept with a leading space.
    public static String toFancyStyle1(String letter){
        // Lowercasing first lets upper-case input reach the same a-z cases, so "A" and "a" give
        // the same output. The root locale keeps this the same under any device locale.
        letter = letter.toLowerCase(Locale.ROOT);
        // One space comes before any piece, so an empty input returns " ".
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            // The char is wrapped in a one-char String because the switch below uses String
            // labels; a String switch matches by equals after a hash lookup, so any String holding
            // "a" reaches case "a".
            String string = "" + letter.charAt(i);

            // Default for unmatched chars is a space and the char, so "!" contributes " !" before
            // the separator.
            String value = " "+ letter.charAt(i);


            // Only the 26 single-letter labels and a single space are matched and there is no
            // default, so every other char keeps the value set above.
            switch(string){
                case "a" :
                    value = "&#21314;";
                    break;
                case "b" :
                    value = "&#20035;";
                    break;
                case "c" :
                    value = "&#21274;";
                    break;
                case "d" :
                    value = "&#5610;";
                    break;
                case "e" :
                    value = "&#20039;";
                    break;
                case "f" :
                    value = "&#21315;";
                    break;
                case "g" :
                    value = "&#5046;";
                    break;
                case "h" :
                    value = "&#21316;";
                    break;
                case "i" :
                    value = "&#20008;";
                    break;
                case "j" :
                    value = "&#65420;";
                    break;
                case "k" :
                    value = "&#1180;";
                    break;
                case "l" :
                    value = "&#12581;";
                    break;
                case "m" :
                    value = "&#29226;";
                    break;
                case "n" :
                    value = "&#20960;";
                    break;
                case "o" :
                    value = "&#12566;";
                    break;
                case "p" :
                    value = "&#21353;";
                    break;
                case "q" :
                    value = "&#586;";
                    break;
                case "r" :
                    value = "&#23610;";
                    break;
                case "s" :
                    value = "&#19970;";
                    break;
                case "t" :
                    value = "&#12562;";
                    break;
                case "u" :
                    value = "&#12585;";
                    break;
                case "v" :
                    value = "&#5167;";
                    break;
                case "w" :
                    value = "&#23665;";
                    break;
                case "x" :
                    value = "&#20034;";
                    break;
                case "y" :
                    value = "&#12570;";
                    break;
                case "z" :
                    value = "&#20057;";
                    break;
                case " " :
                    // A space contributes nothing here, but the separator after the switch still
                    // adds one, so a word gap shows as two spaces between pieces.
                    value = "";
                    break;
            }

            // Each char adds its piece plus one space: "ab" gives " &#21314; &#20035; " and "a!"
            // gives " &#21314;  ! ".
            output = output + value + " ";
        }

        // The result always begins with a space and, for non-empty input, always ends with one.
        return output;
    }

    /**
     * Same layout as toFancyStyle1: a leading space, one space after every char, spaces dropped
     * and unmatched chars kept behind a space. Only the letter table differs.
     */
    public static String toFancyStyle2(String letter){
        // Capitals fold first, so "S" and "s" give the same piece.
        letter = letter.toLowerCase(Locale.ROOT);
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Default is a space plus the char; "2" gives " 2" before the separator.
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    // The parentheses around each value only group the literal and change nothing.
                    value = ("&#7424;");
                    break;
                case "b" :
                    value = ("&#665;");
                    break;
                case "c" :
                    value = ("&#7428;");
                    break;
                case "d" :
                    value =("&#7429;");
                    break;
                case "e" :
                    value =("&#7431;");
                    break;
                case "f" :
                    value =("&#1171;");
                    break;
                case "g" :
                    value =("&#610;");
                    break;
                case "h" :
                    value =("&#668;");
                    break;
                case "i" :
                    value =("&#618;");
                    break;
                case "j" :
                    value =("&#7434;");
                    break;
                case "k" :
                    value =("&#7435;");
                    break;
                case "l" :
                    value =("&#671;");
                    break;
                case "m" :
                    value =("&#7437;");
                    break;
                case "n" :
                    value =("&#628;");
                    break;
                case "o" :
                    value =("&#7439;");
                    break;
                case "p" :
                    value =("&#7448;");
                    break;
                case "q" :
                    value =("&#985;");
                    break;
                case "r" :
                    value =("&#640;");
                    break;
                case "s" :
                    // 's' maps to itself as plain text, as does 'x' below, so those two letters
                    // look the same in any display.
                    value =("s");
                    break;
                case "t" :
                    value =("&#7451;");
                    break;
                case "u" :
                    value =("&#7452;");
                    break;
                case "v" :
                    value =("&#7456;");
                    break;
                case "w" :
                    value =("&#7457;");
                    break;
                case "x" :
                    value =("x");
                    break;
                case "y" :
                    value =("&#655;");
                    break;
                case "z" :
                    value =("&#7458;");
                    break;
                case " " :
                    value =("");
                    break;
            }

            // Pieces and separators alternate: "sx" gives " s x ".
            output = output + value + " ";
        }

        // An empty input returns just the leading space.
        return output;
    }

    /**
     * Same layout as toFancyStyle1 with its own letter table; 'e' and 'k' map to themselves.
     */
    public static String toFancyStyle3(String letter){
        letter = letter.toLowerCase(Locale.ROOT);
        // Every result starts with this space.
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Unmatched chars get a space in front here and another after them from the separator.
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    value = ("&#1337;");
                    break;
                case "b" :
                    value = ("&#1349;");
                    break;
                case "c" :
                    value = ("&#1351;");
                    break;
                case "d" :
                    value =("&#1338;");
                    break;
                case "e" :
                    // 'e' is returned as the plain letter, not a reference; 'k' below is handled
                    // the same way.
                    value =("e");
                    break;
                case "f" :
                    value =("&#1330;");
                    break;
                case "g" :
                    value =("&#1331;");
                    break;
                case "h" :
                    value =("&#615;");
                    break;
                case "i" :
                    value =("&#639;");
                    break;
                case "j" :
                    value =("&#669;");
                    break;
                case "k" :
                    value =("k");
                    break;
                case "l" :
                    value =("&#645;");
                    break;
                case "m" :
                    value =("&#653;");
                    break;
                case "n" :
                    value =("&#1356;");
                    break;
                case "o" :
                    value =("&#1342;");
                    break;
                case "p" :
                    value =("&#961;");
                    break;
                case "q" :
                    value =("&#966;");
                    break;
                case "r" :
                    value =("&#1360;");
                    break;
                case "s" :
                    value =("&#1359;");
                    break;
                case "t" :
                    value =("&#1333;");
                    break;
                case "u" :
                    value =("&#1348;");
                    break;
                case "v" :
                    value =("&#1506;");
                    break;
                case "w" :
                    value =("&#1377;");
                    break;
                case "x" :
                    value =("&#1347;");
                    break;
                case "y" :
                    value =("&#1358;");
                    break;
                case "z" :
                    value =("&#1344;");
                    break;
                case " " :
                    value =("");
                    break;
            }

            // Example: "ek" yields " e k ", since both letters map to themselves.
            output = output + value + " ";
        }

        // Non-empty input always yields a trailing space.
        return output;
    }

    /**
     * Same layout as toFancyStyle1; every letter here maps to a numeric reference and none to a
     * literal, so a plain-text display shows only "&#...;" sequences for letters.
     */
    public static String toFancyStyle4(String letter){
        letter = letter.toLowerCase(Locale.ROOT);
        // Starts with a space; empty input returns " ".
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Unmatched chars keep a leading space, so a digit ends up with spaces on both sides
            // once the separator is added.
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    value = ("&#945;");
                    break;
                case "b" :
                    value = ("&#595;");
                    break;
                case "c" :
                    value = ("&#2798;");
                    break;
                case "d" :
                    value =("&#8706;");
                    break;
                case "e" :
                    value =("&#949;");
                    break;
                case "f" :
                    value =("&#402;");
                    break;
                case "g" :
                    value =("&#608;");
                    break;
                case "h" :
                    value =("&#614;");
                    break;
                case "i" :
                    value =("&#3648;");
                    break;
                case "j" :
                    value =("&#669;");
                    break;
                case "k" :
                    value =("&#1185;");
                    break;
                case "l" :
                    value =("&#8467;");
                    break;
                case "m" :
                    value =("&#625;");
                    break;
                case "n" :
                    value =("&#627;");
                    break;
                case "o" :
                    value =("&#963;");
                    break;
                case "p" :
                    value =("&#961;");
                    break;
                case "q" :
                    value =("&#966;");
                    break;
                case "r" :
                    value =("&#2792;");
                    break;
                case "s" :
                    value =("&#3619;");
                    break;
                case "t" :
                    value =("&#429;");
                    break;
                case "u" :
                    value =("&#181;");
                    break;
                case "v" :
                    value =("&#1141;");
                    break;
                case "w" :
                    value =("&#969;");
                    break;
                case "x" :
                    value =("&#1488;");
                    break;
                case "y" :
                    value =("&#4327;");
                    break;
                case "z" :
                    value =("&#438;");
                    break;
                case " " :
                    // A space maps to nothing; the separator still follows it.
                    value =("");
                    break;
            }

            // Example: "a b" gives " &#945;  &#595; ", two spaces at the word gap.
            output = output + value + " ";
        }

        // Length is one for the leading space plus, for each lowered char, its piece and one
        // space.
        return output;
    }

    /**
     * Same layout as toFancyStyle1; each letter maps to a numeric reference, most of them five
     * digits long, so a piece is seven or eight chars of plain text.
     */
    public static String toFancyStyle5(String letter){
        letter = letter.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Unmatched chars keep a leading space.
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    value = ("&#41807;");
                    break;
                case "b" :
                    value = ("&#41731;");
                    break;
                case "c" :
                    value = ("&#41555;");
                    break;
                case "d" :
                    value =("&#41016;");
                    break;
                case "e" :
                    value =("&#41823;");
                    break;
                case "f" :
                    value =("&#41863;");
                    break;
                case "g" :
                    value =("&#41029;");
                    break;
                case "h" :
                    value =("&#41157;");
                    break;
                case "i" :
                    value =("&#40996;");
                    break;
                case "j" :
                    value =("&#41005;");
                    break;
                case "k" :
                    value =("&#40984;");
                    break;
                case "l" :
                    value =("&#42130;");
                    break;
                case "m" :
                    value =("&#41901;");
                    break;
                case "n" :
                    value =("&#41508;");
                    break;
                case "o" :
                    value =("&#41126;");
                    break;
                case "p" :
                    value =("&#5528;");
                    break;
                case "q" :
                    value =("&#41392;");
                    break;
                case "r" :
                    value =("&#41706;");
                    break;
                case "s" :
                    value =("&#41751;");
                    break;
                case "t" :
                    value =("&#42180;");
                    break;
                case "u" :
                    value =("&#40974;");
                    break;
                case "v" :
                    // 'v' uses the same reference as 'v' in toFancyStyle1 and toFancyStyle6.
                    value =("&#5167;");
                    break;
                case "w" :
                    value =("&#41295;");
                    break;
                case "x" :
                    value =("&#41660;");
                    break;
                case "y" :
                    value =("&#41769;");
                    break;
                case "z" :
                    value =("&#41076;");
                    break;
                case " " :
                    // Space maps to nothing; only the separator remains for it.
                    value =("");
                    break;
            }

            // Each char adds its piece and one space; "v" gives " &#5167; ".
            output = output + value + " ";
        }

        return output;
    }

    /**
     * Same layout as toFancyStyle1 with its own letter table of numeric references.
     */
    public static String toFancyStyle6(String letter){
        letter = letter.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Unmatched chars keep a leading space.
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    value = ("&#5609;");
                    break;
                case "b" :
                    value = ("&#5623;");
                    break;
                case "c" :
                    value = ("&#5205;");
                    break;
                case "d" :
                    value =("&#5598;");
                    break;
                case "e" :
                    value =("&#5620;");
                    break;
                case "f" :
                    value =("&#5556;");
                    break;
                case "g" :
                    // This reference for 'g', and those for 'i', 'k', 'l' and 'z' below, are the
                    // same as in toCherokeeLookalikes.
                    value =("&#5056;");
                    break;
                case "h" :
                    value =("&#5500;");
                    break;
                case "i" :
                    value =("&#5062;");
                    break;
                case "j" :
                    value =("&#5261;");
                    break;
                case "k" :
                    value =("&#5094;");
                    break;
                case "l" :
                    value =("&#5086;");
                    break;
                case "m" :
                    value =("&#5616;");
                    break;
                case "n" :
                    value =("&#5198;");
                    break;
                case "o" :
                    value =("&#5994;");
                    break;
                case "p" :
                    value =("&#5229;");
                    break;
                case "q" :
                    value =("&#5227;");
                    break;
                case "r" :
                    value =("&#5511;");
                    break;
                case "s" :
                    value =("&#5393;");
                    break;
                case "t" :
                    value =("&#5026;");
                    break;
                case "u" :
                    value =("&#5196;");
                    break;
                case "v" :
                    value =("&#5167;");
                    break;
                case "w" :
                    value =("&#5615;");
                    break;
                case "x" :
                    value =("&#5741;");
                    break;
                case "y" :
                    value =("&#5033;");
                    break;
                case "z" :
                    value =("&#5059;");
                    break;
                case " " :
                    // Space maps to nothing; a word gap becomes two spaces.
                    value =("");
                    break;
            }

            // For "ok" the result is " &#5994; &#5094; ".
            output = output + value + " ";
        }

        return output;
    }

    /**
     * Same layout as toFancyStyle1, but the table mixes literal escapes with numeric references,
     * so part of each result depends on HTML rendering and part does not.
     */
    public static String toFancyStyle7(String letter){
        letter = letter.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Unmatched chars keep a leading space.
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    // A reference piece stays as seven chars of text unless the output is rendered
                    // as HTML.
                    value = ("&#8371;");
                    break;
                case "b" :
                    // Literal strings like this one are appended exactly as written, not as
                    // references. Their characters appear unchanged whether or not the output is
                    // rendered as HTML.
                    value = ("\u0243");
                    break;
                case "c" :
                    value = ("&#8364;");
                    break;
                case "d" :
                    value =("\u0189");
                    break;
                case "e" :
                    value =("\u0246");
                    break;
                case "f" :
                    value =("&#8355;");
                    break;
                case "g" :
                    value =("&#8370;");
                    break;
                case "h" :
                    value =("\u0126");
                    break;
                case "i" :
                    value =("\u0197");
                    break;
                case "j" :
                    value =("\u0248");
                    break;
                case "k" :
                    value =("\u051e");
                    break;
                case "l" :
                    value =("\u2c60");
                    break;
                case "m" :
                    value =("\u2c98");
                    break;
                case "n" :
                    value =("&#8358;");
                    break;
                case "o" :
                    value =("\u00c3");
                    break;
                case "p" :
                    value =("&#8369;");
                    break;
                case "q" :
                    // 'q' yields two parts, a literal capital Q followed by a numeric reference,
                    // and the capital survives even though the input was lowered. The reference
                    // sits directly after the Q with no space, so once rendered it follows that
                    // letter directly.
                    value =("Q&#822;");
                    break;
                case "r" :
                    value =("\u024c");
                    break;
                case "s" :
                    // 's' maps to the dollar sign as a plain ASCII char, which shows the same in
                    // every display.
                    value =("$");
                    break;
                case "t" :
                    value =("&#8366;");
                    break;
                case "u" :
                    value =("\u0244");
                    break;
                case "v" :
                    value =("&#10836;");
                    break;
                case "w" :
                    value =("&#8361;");
                    break;
                case "x" :
                    value =("\u04fe");
                    break;
                case "y" :
                    value =("&#165;");
                    break;
                case "z" :
                    value =("\u01b5");
                    break;
                case " " :
                    value =("");
                    break;
            }

            // Example: "qs" gives " Q&#822; $ ".
            output = output + value + " ";
        }

        // Empty input returns " ".
        return output;
    }

    /**
     * Unlike toFancyStyle1 to 7, this style adds no separator after each piece and keeps spaces as
     * single spaces, so mapped letters run together and word gaps survive.
     */
    public static String toFancyStyle8(String letter){
        letter = letter.toLowerCase(Locale.ROOT);
        // Starts with one space; "" returns " ".
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Unmatched chars still get a leading space, which is the only thing between them and
            // a preceding letter: "a1" gives " &#945; 1".
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    value = ("&#945;");
                    break;
                case "b" :
                    value = ("&#1074;");
                    break;
                case "c" :
                    value = ("&#162;");
                    break;
                case "d" :
                    value =("&#8706;");
                    break;
                case "e" :
                    value =("&#1108;");
                    break;
                case "f" :
                    value =("&#102;");
                    break;
                case "g" :
                    value =("&#103;");
                    break;
                case "h" :
                    value =("&#1085;");
                    break;
                case "i" :
                    value =("&#953;");
                    break;
                case "j" :
                    value =("&#1504;");
                    break;
                case "k" :
                    value =("&#1082;");
                    break;
                case "l" :
                    value =("&#8467;");
                    break;
                case "m" :
                    value =("&#1084;");
                    break;
                case "n" :
                    value =("&#1080;");
                    break;
                case "o" :
                    value =("&#963;");
                    break;
                case "p" :
                    value =("&#961;");
                    break;
                case "q" :
                    value =("&#81;");
                    break;
                case "r" :
                    value =("&#1103;");
                    break;
                case "s" :
                    value =("&#1109;");
                    break;
                case "t" :
                    value =("&#1090;");
                    break;
                case "u" :
                    value =("&#965;");
                    break;
                case "v" :
                    value =("&#957;");
                    break;
                case "w" :
                    value =("&#969;");
                    break;
                case "x" :
                    value =("&#967;");
                    break;
                case "y" :
                    value =("&#1091;");
                    break;
                case "z" :
                    value =("&#90;");
                    break;
                case " " :
                    // A space maps to one space, so "ab c" keeps a single gap: " &#945;&#1074;
                    // &#162;".
                    value = (" ");
                    break;
            }

            // No separator here, so the only spaces in the result are the leading one, kept spaces
            // and those in front of unmatched chars.
            output = output + value;
        }

        // A one-letter input has no trailing space: "z" gives " &#90;".
        return output;
    }
    /**
     * Same layout as toFancyStyle1 to 7: a leading space, spaces dropped, one space after each
     * char, unmatched chars kept behind a space. Most letters map to references, while r, s, t, u
     * and x map to literal escapes that show the same with or without HTML rendering.
     */
    public static String toCherokeeLookalikes(String letter){
        letter = letter.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            // Unmatched chars keep a leading space.
            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    value = ("&#5034;");
                    break;
                case "b" :
                    value = ("&#5108;");
                    break;
                case "c" :
                    value = ("&#5087;");
                    break;
                case "d" :
                    value =("&#5024;");
                    break;
                case "e" :
                    value =("&#5036;");
                    break;
                case "f" :
                    value =("&#1170;");
                    break;
                case "g" :
                    value =("&#5056;");
                    break;
                case "h" :
                    value =("&#5051;");
                    break;
                case "i" :
                    value =("&#5062;");
                    break;
                case "j" :
                    value =("&#5035;");
                    break;
                case "k" :
                    value =("&#5094;");
                    break;
                case "l" :
                    value =("&#5086;");
                    break;
                case "m" :
                    value =("&#5047;");
                    break;
                case "n" :
                    value =("&#925;");
                    break;
                case "o" :
                    value =("&#1012;");
                    break;
                case "p" :
                    value =("&#5090;");
                    break;
                case "q" :
                    value =("&#984;");
                    break;
                case "r" :
                    value =("\u13a1");
                    break;
                case "s" :
                    value =("\u00d5");
                    break;
                case "t" :
                    value =("\u0372");
                    break;
                case "u" :
                    value =("\u10ae");
                    break;
                case "v" :
                    value =("&#5081;");
                    break;
                case "w" :
                    value =("&#5076;");
                    break;
                case "x" :
                    value =("\u0425");
                    break;
                case "y" :
                    value =("&#5053;");
                    break;
                case "z" :
                    value =("&#5059;");
                    break;
                case " " :
                    // Space maps to nothing; the separator still follows.
                    value =("");
                    break;
            }

            // Example: "rx" gives the leading space and then each literal char followed by a
            // space, five chars in all.
            output = output + value + " ";
        }

        // Empty input returns " ".
        return output;
    }

    // Static helpers that convert text into alternate styled forms, such as HTML entities,
    // Cherokee, upside-down, small caps and Greek lookalikes, plus a shared counter field.
     // Maps letters to HTML numeric entities
     public static String toNumericEntities(String text) {
         // Lowercasing first lets uppercase input reach the cases below, so the output never keeps
         // the input's case. Null text throws NullPointerException here. This uses the root
         // locale, so 'I' matches 'i' under any device locale.
         text = text.toLowerCase(Locale.ROOT);
         // Leading space, so an empty text returns " ".
         String newText = " ";
         for(int i = 0; i < text.length(); i++) {
             char mes = text.charAt(i);
             // A char with no case keeps this default, which carries its own leading space on top
             // of the loop's separator. Mapped letters end up one space apart, but an unmapped
             // char gets two spaces before it: "a1" gives " &#945;  1 ".
             String x = " " + mes;
             // Pieces are either references or the bare letter: c, k, l, s, x and z map to
             // themselves.
             switch(mes) {
                 case 'a':
                     x = "&#945;"; //α
                     break;
                 case 'b':
                     x = "&#1395;";
                     break;
                 case 'c':
                     // A letter mapped to itself still gets the separator, so "ck" gives " c k ".
                     x = "c";
                     break;
                 case 'd':
                     x = "&#1386;";
                     break;
                 case 'e':
                     x = "&#1213;";
                     break;
                 case 'f':
                     x = "&#1378;";
                     break;
                 case 'g':
                     x = "&#1409;"; //ց
                     break;
                 case 'h':
                     x = "&#1392;";
                     break;
                 case 'i':
                     x = "&#237;"; //í
                     break;
                 case 'j':
                     x = "&#1397;";
                     break;
                 case 'k':
                     x = "k";
                     break;
                 case 'l':
                     x = "l";
                     break;
                 case 'm':
                     x = "&#3605;";
                     break;
                 case 'n':
                     x = "&#1394;";
                     break;
                 case 'o':
                     x = "&#1413;";
                     break;
                 case 'p':
                     x = "&#1385;";
                     break;
                 case 'q':
                     x = "&#1382;";
                     break;
                 case 'r':
                     x = "&#638;";
                     break;
                 case 's':
                     x = "s";
                     break;
                 case 't':
                     x = "&#1333;";
                     break;
                 case 'u':
                     x = "&#1396;";
                     break;
                 case 'v':
                     x = "&#1141;";
                     break;
                 case 'w':
                     x = "&#1377;";
                     break;
                 case 'x':
                     x = "x";
                     break;
                 case 'y':
                     x = "&#1406;";
                     break;
                 case 'z':
                     x = "z";
                     break;
                     case ' ':
                         // A space maps to nothing, so only the loop's separator remains. A word
                         // gap is then two spaces against one between letters: "a b" gives "
                         // &#945;  &#1395; ". Tabs and other whitespace do not match this case and
                         // go through the default branch.
                         x = "";
                         break;
             }
             // Every char adds a trailing space, so a non-empty result always ends with a space.
             // For example, "ab" gives " &#945; &#1395; ".
             newText+=x+ " ";
         }
         // Result length is one, plus one separator per lowered char, plus each piece's length.
         return newText;
     }

     /**
      * Same layout as toNumericEntities, but every letter maps to a literal escape, so the result
      * contains no "&#" text and looks the same whether or not it is rendered as HTML.
      */
     public static String toCherokee(String text) {
         text = text.toLowerCase(Locale.ROOT);
         // Starts with one space, so "" returns " ".
         String newText = " ";
         for (int i = 0; i < text.length(); i++) {
             char mes = text.charAt(i);
             // Unmatched chars get this leading space and, after the switch, a trailing one.
             String x = " " + mes;
             switch (mes) {
                 case 'a':
                     x = "\u13aa";
                     break;
                 case 'b':
                     x = "\u13f4";
                     break;
                 case 'c':
                     x = "\u13df";
                     break;
                 case 'd':
                     x = "\u13a0";
                     break;
                 case 'e':
                     x = "\u13ac";
                     break;
                 case 'f':
                     x = "\u0492";
                     break;
                 case 'g':
                     x = "\u13c0";
                     break;
                 case 'h':
                     x = "\u13bb";
                     break;
                 case 'i':
                     x = "\u13c6";
                     break;
                 case 'j':
                     x = "\u13ab";
                     break;
                 case 'k':
                     x = "\u13e6";
                     break;
                 case 'l':
                     x = "\u13de";
                     break;
                 case 'm':
                     x = "\u13b7";
                     break;
                 case 'n':
                     x = "\u039d";
                     break;
                 case 'o':
                     x = "\u03f4";
                     break;
                 case 'p':
                     x = "\u13e2";
                     break;
                 case 'q':
                     x = "\u03d8";
                     break;
                 case 'r':
                     x = "\u13a1";
                     break;
                 case 's':
                     x = "\u054f";
                     break;
                 case 't':
                     x = "\u0372";
                     break;
                 case 'u':
                     x = "\u10ae";
                     break;
                 case 'v':
                     x = "\u13d9";
                     break;
                 case 'w':
                     x = "\u13d4";
                     break;
                 case 'x':
                     x = "\u0425";
                     break;
                 case 'y':
                     x = "\u13bd";
                     break;
                 case 'z':
                     x = "\u13c3";
                     break;
                 case ' ':
                     // Space maps to nothing; only the separator remains, giving two spaces at a
                     // word gap.
                     x = "";
                     break;
             }
             // Each lowered char adds its piece and one space, so "ab" is five chars: the leading
             // space, two letters and two spaces.
             newText += x + " ";
         }
         // Non-empty input always ends with a space.
         return newText;
     }

     /**
      * Substitutes a turned lookalike for each letter but keeps the input order, so the text is
      * not reversed: "bd" gives " q p ", not " p q ".
      */
     public static String toUpsideDown(String text) {
         text = text.toLowerCase(Locale.ROOT);
         // Starts with one space.
         String newText = " ";
         for(int i = 0; i < text.length(); i++) {
             char mes = text.charAt(i);
             // Unmatched chars get a leading space; "a?" yields the 'a' piece, a space, then " ?"
             // and a final space.
             String x = " " + mes;
             switch(mes) {
                 case 'a':
                     x = "\u0250";
                     break;
                 case 'b':
                     // 'b' maps to plain q and 'q' back to b; d and p, and n and u, swap in the
                     // same way, so these six letters stay ASCII.
                     x = "q";
                     break;
                 case 'c':
                     x = "\u0254";
                     break;
                 case 'd':
                     x = "p";
                     break;
                 case 'e':
                     x = "\u01dd";
                     break;
                 case 'f':
                     x = "\u025f";
                     break;
                 case 'g':
                     x = "\u0183";
                     break;
                 case 'h':
                     x = "\u0265";
                     break;
                 case 'i':
                     x = "\u1d09";
                     break;
                 case 'j':
                     x = "\u027e";
                     break;
                 case 'k':
                     x = "\u029e";
                     break;
                 case 'l':
                     // 'l', 'o', 's', 'x' and 'z' map to themselves.
                     x = "l";
                     break;
                 case 'm':
                     x = "\u026f";
                     break;
                 case 'n':
                     x = "u";
                     break;
                 case 'o':
                     x = "o";
                     break;
                 case 'p':
                     x = "d";
                     break;
                 case 'q':
                     x = "b";
                     break;
                 case 'r':
                     x = "\u0279";
                     break;
                 case 's':
                     x = "s";
                     break;
                 case 't':
                     x = "\u0287";
                     break;
                 case 'u':
                     x = "n";
                     break;
                 case 'v':
                     x = "\u028c";
                     break;
                 case 'w':
                     x = "\u028d";
                     break;
                 case 'x':
                     x = "x";
                     break;
                 case 'y':
                     x = "\u028e";
                     break;
                 case 'z':
                     x = "z";
                     break;
                 case ' ':
                     // Space maps to nothing, so a word gap is two spaces.
                     x = "";
                     break;
             }
             // One space follows every piece, mapped or not.
             newText+=x+ " ";
         }
         // Empty input returns " ".
         return newText;
     }

    /**
     * Same layout as toNumericEntities. Although the input is lowered, several letters map to
     * plain capitals (H, I, N, O, S, X, Z, and M for 'w'), so the output can contain uppercase
     * ASCII.
     */
    public static String toCapitalLookalike(String text) {
        text = text.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            // Unmatched chars get a leading space.
            String x = " " + mes;
            switch(mes) {
                case 'a':
                    x = "\u2200";
                    break;
                case 'b':
                    x = "\u15fa";
                    break;
                case 'c':
                    x = "\u03fd";
                    break;
                case 'd':
                    x = "\u15ed";
                    break;
                case 'e':
                    x = "\u018e";
                    break;
                case 'f':
                    x = "\u2132";
                    break;
                case 'g':
                    x = "\u2141";
                    break;
                case 'h':
                    x = "H";
                    break;
                case 'i':
                    x = "I";
                    break;
                case 'j':
                    x = "\u017f";
                    break;
                case 'k':
                    x = "\ua7b0";
                    break;
                case 'l':
                    x = "\ua780";
                    break;
                case 'm':
                    x = "\ua7fd";
                    break;
                case 'n':
                    x = "N";
                    break;
                case 'o':
                    x = "O";
                    break;
                case 'p':
                    x = "\u0500";
                    break;
                case 'q':
                    x = "\u038c";
                    break;
                case 'r':
                    x = "\ua79e";
                    break;
                case 's':
                    x = "S";
                    break;
                case 't':
                    x = "\u22a5";
                    break;
                case 'u':
                    x = "\u144e";
                    break;
                case 'v':
                    x = "\u039b";
                    break;
                case 'w':
                    // 'w' maps to capital M, not W.
                    x = "M";
                    break;
                case 'x':
                    x = "X";
                    break;
                case 'y':
                    x = "\u028e";
                    break;
                case 'z':
                    x = "Z";
                    break;
                case ' ':
                    // Space maps to nothing.
                    x = "";
                    break;
            }
            // One space after every piece; "hi" gives " H I ".
            newText+=x+ " ";
        }
        // Empty input returns " ".
        return newText;
    }

    /**
     * Same layout as toNumericEntities, with a literal escape for every letter except 's' and 'x',
     * which stay as themselves.
     */
    public static String toSmallCaps(String text) {
        text = text.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            // Unmatched chars get a leading space.
            String x = " " + mes;
            switch(mes) {
                case 'a':
                    x = "\u1d00";
                    break;
                case 'b':
                    x = "\u0299";
                    break;
                case 'c':
                    x = "\u1d04";
                    break;
                case 'd':
                    x = "\u1d05";
                    break;
                case 'e':
                    x = "\u1d07";
                    break;
                case 'f':
                    x = "\u0493";
                    break;
                case 'g':
                    x = "\u0262";
                    break;
                case 'h':
                    x = "\u029c";
                    break;
                case 'i':
                    x = "\u026a";
                    break;
                case 'j':
                    x = "\u1d0a";
                    break;
                case 'k':
                    x = "\u1d0b";
                    break;
                case 'l':
                    x = "\u029f";
                    break;
                case 'm':
                    x = "\u1d0d";
                    break;
                case 'n':
                    x = "\u0274";
                    break;
                case 'o':
                    x = "\u1d0f";
                    break;
                case 'p':
                    x = "\u1d18";
                    break;
                case 'q':
                    x = "\u03d9";
                    break;
                case 'r':
                    x = "\u0280";
                    break;
                case 's':
                    // 's' passes through as the plain letter, as does 'x' below.
                    x = "s";
                    break;
                case 't':
                    x = "\u1d1b";
                    break;
                case 'u':
                    x = "\u1d1c";
                    break;
                case 'v':
                    x = "\u1d20";
                    break;
                case 'w':
                    x = "\u1d21";
                    break;
                case 'x':
                    x = "x";
                    break;
                case 'y':
                    x = "\u028f";
                    break;
                case 'z':
                    x = "\u1d22";
                    break;
                case ' ':
                    // Space maps to nothing; a word gap becomes two spaces.
                    x = "";
                    break;
            }
            // Every piece gets one trailing space.
            newText+=x+ " ";
        }
        // "" returns " ".
        return newText;
    }

    /**
     * Same layout as toNumericEntities; letters map to literal escapes, with 'g' and 'z' kept as
     * plain letters, so no output depends on HTML rendering.
     */
    public static String toGreekLookalike(String text) {
        text = text.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            // Unmatched chars get a leading space.
            String x = " " + mes;
            switch(mes) {
                case 'a':
                    x = "\u03b1";
                    break;
                case 'b':
                    x = "\u03d0";
                    break;
                case 'c':
                    x = "\u03f2";
                    break;
                case 'd':
                    x = "\u2202";
                    break;
                case 'e':
                    x = "\u0454";
                    break;
                case 'f':
                    x = "\u0192";
                    break;
                case 'g':
                    // 'g' maps to itself, as does 'z'.
                    x = "g";
                    break;
                case 'h':
                    x = "\u043d";
                    break;
                case 'i':
                    x = "\u03b9";
                    break;
                case 'j':
                    x = "\u05e0";
                    break;
                case 'k':
                    x = "\u03ba";
                    break;
                case 'l':
                    x = "\u2113";
                    break;
                case 'm':
                    x = "\u043c";
                    break;
                case 'n':
                    x = "\u0438";
                    break;
                case 'o':
                    x = "\u03bf";
                    break;
                case 'p':
                    x = "\u03c1";
                    break;
                case 'q':
                    x = "\u0563";
                    break;
                case 'r':
                    x = "\u044f";
                    break;
                case 's':
                    x = "\u0455";
                    break;
                case 't':
                    x = "\u03c4";
                    break;
                case 'u':
                    x = "\u03c5";
                    break;
                case 'v':
                    x = "\u03bd";
                    break;
                case 'w':
                    x = "\u03c9";
                    break;
                case 'x':
                    x = "\u03f0";
                    break;
                case 'y':
                    x = "\u03b3";
                    break;
                case 'z':
                    x = "z";
                    break;
                case ' ':
                    // Space maps to nothing.
                    x = "";
                    break;
            }
            // One space follows every piece; "gz" gives " g z ".
            newText+=x+ " ";
        }
        // Empty input returns " ".
        return newText;
    }


    /**
     * Each letter piece carries its own space on both sides, so nothing is appended after pieces
     * and unmatched chars are copied bare.
     */
    public static String toFlankedLetters(String text) {
        text = text.toLowerCase(Locale.ROOT);
        // Starts empty; all spacing comes from the letter pieces.
        String newText = "";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            // Unmatched chars are copied with no padding, so "a1" gives space, mark, a, mark,
            // space, then 1.
            String x = mes  + "";
            switch(mes) {
                case 'a':
                    // Five chars per letter: space, mark, letter, mark, space. "ab" is ten chars
                    // with two spaces in the middle, one from each piece.
                    x = " \u2e3ea\u2e3e ";
                    break;
                case 'b':
                    x = " \u2e3eb\u2e3e ";
                    break;
                case 'c':
                    x = " \u2e3ec\u2e3e ";
                    break;
                case 'd':
                    x = " \u2e3ed\u2e3e ";
                    break;
                case 'e':
                    x = " \u2e3ee\u2e3e ";
                    break;
                case 'f':
                    x = " \u2e3ef\u2e3e ";
                    break;
                case 'g':
                    x = " \u2e3eg\u2e3e ";
                    break;
                case 'h':
                    x = " \u2e3eh\u2e3e ";
                    break;
                case 'i':
                    x = " \u2e3ei\u2e3e ";
                    break;
                case 'j':
                    x = " \u2e3ej\u2e3e ";
                    break;
                case 'k':
                    x = " \u2e3ek\u2e3e ";
                    break;
                case 'l':
                    x = " \u2e3el\u2e3e ";
                    break;
                case 'm':
                    x = " \u2e3em\u2e3e ";
                    break;
                case 'n':
                    x = " \u2e3en\u2e3e ";
                    break;
                case 'o':
                    x = " \u2e3eo\u2e3e ";
                    break;
                case 'p':
                    x = " \u2e3ep\u2e3e ";
                    break;
                case 'q':
                    x = " \u2e3eq\u2e3e ";
                    break;
                case 'r':
                    x = " \u2e3er\u2e3e ";
                    break;
                case 's':
                    x = " \u2e3es\u2e3e ";
                    break;
                case 't':
                    x = " \u2e3et\u2e3e ";
                    break;
                case 'u':
                    x = " \u2e3eu\u2e3e ";
                    break;
                case 'v':
                    x = " \u2e3ev\u2e3e ";
                    break;
                case 'w':
                    x = " \u2e3ew\u2e3e ";
                    break;
                case 'x':
                    x = " \u2e3ex\u2e3e ";
                    break;
                case 'y':
                    x = " \u2e3ey\u2e3e ";
                    break;
                case 'z':
                    x = " \u2e3ez\u2e3e ";
                    break;
                case ' ':
                    // A space adds nothing; because letter pieces bring their own spaces, "a b"
                    // comes out the same as "ab".
                    x = "";
                    break;
            }
            // No separator is added here.
            newText+=x;
        }
        // Output for a non-empty run of letters begins and ends with a space.
        return newText;
    }


    // Wraps each letter in dashed vertical bars
    public static String toBarredLetters(String text) {
        // Combines padded letter pieces with the per-char separator, so spacing is wider than in
        // toFlankedLetters.
        text = text.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            // Unmatched chars get a space in front.
            String x = " " + mes;
            switch(mes) {
                case 'a':
                    // Letter pieces carry a space on each side; with the leading space and the
                    // separator, "ab" gives two leading spaces, three spaces between the barred
                    // letters and two at the end.
                    x = " \u250ba\u250b ";
                    break;
                case 'b':
                    x = " \u250bb\u250b ";
                    break;
                case 'c':
                    x = " \u250bc\u250b ";
                    break;
                case 'd':
                    x = " \u250bd\u250b ";
                    break;
                case 'e':
                    x = " \u250be\u250b ";
                    break;
                case 'f':
                    x = " \u250bf\u250b ";
                    break;
                case 'g':
                    x = " \u250bg\u250b ";
                    break;
                case 'h':
                    x = " \u250bh\u250b ";
                    break;
                case 'i':
                    x = " \u250bi\u250b ";
                    break;
                case 'j':
                    x = " \u250bj\u250b ";
                    break;
                case 'k':
                    x = " \u250bk\u250b ";
                    break;
                case 'l':
                    x = " \u250bl\u250b ";
                    break;
                case 'm':
                    x = " \u250bm\u250b ";
                    break;
                case 'n':
                    x = " \u250bn\u250b ";
                    break;
                case 'o':
                    x = " \u250bo\u250b ";
                    break;
                case 'p':
                    x = " \u250bp\u250b ";
                    break;
                case 'q':
                    x = " \u250bq\u250b ";
                    break;
                case 'r':
                    x = " \u250br\u250b ";
                    break;
                case 's':
                    x = " \u250bs\u250b ";
                    break;
                case 't':
                    x = " \u250bt\u250b ";
                    break;
                case 'u':
                    x = " \u250bu\u250b ";
                    break;
                case 'v':
                    x = " \u250bv\u250b ";
                    break;
                case 'w':
                    x = " \u250bw\u250b ";
                    break;
                case 'x':
                    x = " \u250bx\u250b ";
                    break;
                case 'y':
                    x = " \u250by\u250b ";
                    break;
                case 'z':
                    x = " \u250bz\u250b ";
                    break;
                case ' ':
                    // A space adds only the separator, so "a b" has four spaces between the two
                    // pieces.
                    x = "";
                    break;
            }
            // One space follows every piece.
            newText+=x+ " ";
        }
        // "" returns " ".
        return newText;
    }

    /**
     * Same layout as toNumericEntities; every letter maps to a numeric reference, several of them
     * noted with the glyph they stand for.
     */
    public static String toSymbolEntities(String text) {
        text = text.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            // Unmatched chars get a leading space.
            String x = " " + mes;
            switch(mes) {
                case 'a':
                    x = "&#5573;";
                    break;
                case 'b':
                    x = "&#8492;"; //ℬ
                    break;
                case 'c':
                    x = "&#8450;"; //ℂ
                    break;
                case 'd':
                    x = "&#8517;"; //ⅅ
                    break;
                case 'e':
                    x = "&#8496;"; //ℰ
                    break;
                case 'f':
                    x = "&#8497;"; //ℱ
                    break;
                case 'g':
                    x = "&#8458;"; //ℊ
                    break;
                case 'h':
                    x = "&#8461;"; //ℍ
                    break;
                case 'i':
                    x = "&#8520;"; //ⅈ
                    break;
                case 'j':
                    x = "&#8464;"; //ℐ
                    break;
                case 'k':
                    x = "&#8490;";
                    break;
                case 'l':
                    x = "&#8466;"; //ℒ
                    break;
                case 'm':
                    x = "&#8499;"; //ℳ
                    break;
                case 'n':
                    x = "&#8469;"; //ℕ
                    break;
                case 'o':
                    x = "&#5994;";
                    break;
                case 'p':
                    x = "&#8473;"; //ℙ
                    break;
                case 'q':
                    x = "&#8474;"; //ℚ
                    break;
                case 'r':
                    x = "&#8475;"; //ℛ
                    break;
                case 's':
                    x = "&#1359;";
                    break;
                case 't':
                    x = "&#5992;";
                    break;
                case 'u':
                    x = "&#4270;";
                    break;
                case 'v':
                    x = "&#5065;";
                    break;
                case 'w':
                    x = "&#5615;";
                    break;
                case 'x':
                    x = "&#5987;";
                    break;
                case 'y':
                    x = "&#8509;";
                    break;
                case 'z':
                    x = "&#8484;"; //ℤ
                    break;
                case ' ':
                    // Space maps to nothing.
                    x = "";
                    break;
            }
            // One space follows each piece.
            newText+=x+ " ";
        }
        // "" returns " ".
        return newText;
    }

    // Applies the style with the given index; an unknown index gives an empty string
    public static String styleByIndex(String input, int index) {
        // Dispatch only: this method does no lowering and passes input straight to the chosen
        // style. For an index outside 1 to 101 the input is never touched, so even a null input
        // returns "" without throwing.
        switch (index) {
            // Cases 5 and 6 reach bracketLetters and angleBracketLetters; cases 1 to 4 and 7 to 26
            // follow the order in which those style methods appear in this class.
            case 1: return decorateTildePrefix(input);
            case 2: return wrapGuillemets(input);
            case 3: return wrapPrecedes(input);
            case 4: return wrapCornerBrackets(input);
            case 5: return bracketLetters(input);
            case 6: return angleBracketLetters(input);
            case 7: return addCombiningMarks(input);
            case 8: return toCircledEntities(input);
            case 9: return addStrikethrough(input);
            case 10: return toGreekLookalikes(input);
            case 11: return toSuperscriptEntities(input);
            case 12: return toFancyStyle1(input);
            case 13: return toFancyStyle2(input);
            case 14: return toFancyStyle3(input);
            case 15: return toFancyStyle4(input);
            case 16: return toFancyStyle5(input);
            case 17: return toFancyStyle6(input);
            case 18: return toFancyStyle7(input);
            case 19: return toFancyStyle8(input);
            case 20: return toCherokeeLookalikes(input);
            case 21: return toNumericEntities(input);
            case 22: return toCherokee(input);
            case 23: return toUpsideDown(input);
            case 24: return toCapitalLookalike(input);
            case 25: return toSmallCaps(input);
            case 26: return toGreekLookalike(input);
            // Cases 27 to 38 reuse wrapLetters with a pair of marks; 27, 28, 30 and 31 pass
            // references and the others literal escapes, so only the first four depend on HTML
            // rendering.
            case 27: return wrapLetters(input, "&#8880;", "&#8881;");
            case 28: return wrapLetters(input, "&#9886;", "&#9887;");
            // Case 29 uses the same two marks as wrapPrecedes (case 3) but goes through
            // wrapLetters: "a b" keeps its space under case 3 and loses it here.
            case 29: return wrapLetters(input, "\u227c", "\u227d");
            case 30: return wrapLetters(input, "&#10999;", "&#11000;");
            case 31: return wrapLetters(input, "&#4057;", "&#4058;");
            case 32: return wrapLetters(input, "\u27e3", "\u27e2");
            case 33: return wrapLetters(input, "\u22d6", "\u22d7");
            case 34: return wrapLetters(input, "\u22e4", "\u22e5");
            case 35: return wrapLetters(input, "\u2acd", "\u2ace");
            case 36: return wrapLetters(input, "\u29fc", "\u29fd");
            case 37: return wrapLetters(input, "\u2989", "\u298a");
            case 38: return wrapLetters(input, "\u2983", "\u2984");
            case 39: return toFlankedLetters(input);
            case 40: return toBarredLetters(input);
            case 41: return toSymbolEntities(input);
            case 42: return toEntityLetters(input);
            case 43: return wrapLettersTortoiseShell(input);
            // Index 54 has no style of its own and shares the style of index 44, so both indexes give
            // the same output.
            case 44:
            case 54: return mapLettersToSyllabaryEntities(input);
            case 45: return wrapLettersImageBrackets(input);
            // Case 46 decorates every char, spaces and digits included, unlike most styles, which
            // touch only a to z.
            case 46: return combiningUnderline(input);
            case 47: return toGreekLookalikeEntities(input);
            case 48: return toSquaredLetters(input);
            case 49: return mapLettersToNegativeCircledEntities(input);
            case 50: return wrapLettersDoubleCornerTop(input);
            case 51: return mapLettersToParenthesizedEntities(input);
            case 52: return wrapLettersDoubleCornerBottom(input);
            case 53: return mapLettersToNegativeSquaredEntities(input);
            case 55: return wrapLettersDoubleTeeRight(input);
            case 56: return wrapInDoubleBoxLetters(input);
            case 57: return toCurrencyGlyphs(input);
            case 58: return wrapInTopArcLetters(input);
            case 59: return toThaiGlyphs(input);
            case 60: return toCurrencyGlyphsUpper(input);
            case 61: return toIpaGlyphs(input);
            case 62: return wrapInDoubleCornerLetters(input);
            case 63: return wrapInCurvedLetters(input);
            case 64: return toSymbolGlyphs(input);
            case 65: return toSmallCapsEntities(input);
            case 66: return toIpaLetters(input);
            case 67: return toBoxBracketed(input);
            case 68: return toBridgeAbove(input);
            case 69: return toDoubleBoxBracketed(input);
            // Cases 70 and 9 both strike letters through but lay them out differently:
            // toStrikethrough adds a space after every char, addStrikethrough adds none.
            case 70: return toStrikethrough(input);
            case 71: return toArcBoxBracketed(input);
            case 72: return toOverlinedBracketed(input);
            case 73: return toHeartPrefixed(input);
            case 74: return toSyllabicsLookalikes(input);
            case 75: return toBeatingHeartPrefixed(input);
            case 76: return toSpacedCherokeeLookalikes(input);
            case 77: return toGrowingHeartPrefixed(input);
            case 78: return toHeartSuffixed(input);
            case 79: return toArrowHeartPrefixed(input);
            case 80: return toLenticularBracketed(input);
            case 81: return toTwoHeartsPrefixed(input);
            case 82: return toRegionalIndicators(input);
            // Cases 83 to 91 hand the input to FancyTextConverter and return its result as it is.
            case 83: return FancyTextConverter.toWhiteSquareBracketed(input);
            case 84: return FancyTextConverter.toUnicodeLookalikes(input);
            case 85: return FancyTextConverter.toCircledBrackets(input);
            case 86: return FancyTextConverter.toCjkGlyphs(input);
            case 87: return FancyTextConverter.toFullwidthLetters(input);
            case 88: return FancyTextConverter.toArmenianLookalikes(input);
            case 89: return FancyTextConverter.toDoubleBracketed(input);
            case 90: return FancyTextConverter.toYiLookalikes(input);
            case 91: return FancyTextConverter.toIpaStyle(input);
            // Both sides carry spaces, and these are what separate the letters: "ab" gives "
            // &#818; a &#773;  &#818; b &#773; ".
            case 92: return wrapLetters(input, " &#818; ", " &#773; ");
            // Right parts of two spaces: "ab" under case 93 gives "&#1160; a  &#1160; b  ", so the
            // letters are separated only by the spaces inside the wrapping strings.
            case 93: return wrapLetters(input, "&#1160; ", "  ");
            case 94: return wrapLetters(input, "&#1161; ", "  ");
            case 95: return wrapLetters(input, "&#851; ", "&#829; ");
            case 96: return wrapLetters(input, "&#818; ", "&#773; ");
            // Cases 97 and 99 put the same reference on both sides of the letter.
            case 97: return wrapLetters(input, "&#820; ", "&#820; ");
            case 98: return wrapLetters(input, "&#771; ", "  ");
            case 99: return wrapLetters(input, "&#822; ", "&#822; ");
            case 100: return wrapLetters(input, "&#784;", "  ");
            case 101: return wrapLetters(input, "&#850; ", "  ");
            // Any other index, including 0 and negatives, returns an empty string rather than the
            // input.
            default: return "";
        }
    }

    // parse each letter and apply left and right strings; spaces are dropped, other characters kept
    public static String wrapLetters(String input, String L, String R) {
        // Lowercasing first means uppercase letters get wrapped too, and the output carries no
        // capitals. It uses the root locale, so 'I' becomes 'i' under any device locale.
        input = input.toLowerCase(Locale.ROOT);
        // Starts empty with no leading space, so an empty input returns "" and all spacing comes
        // from L and R.
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars are copied as they are, without L or R, so digits and punctuation
            // come through bare.
            String converted = c + "";
            switch(c) {
                // Spaces vanish, so words run together: wrapLetters("a b", "(", ")") gives
                // "(a)(b)".
                case ' ': converted = ""; break;
                // L and R are inserted verbatim for every letter, so multi-char or reference
                // strings repeat per letter; a null L or R would be written as the text "null",
                // since Java string concatenation does that with null references.
                case 'a': converted = L + "a" + R; break;
                case 'b': converted = L + "b" + R; break;
                case 'c': converted = L + "c" + R; break;
                case 'd': converted = L + "d" + R; break;
                case 'e': converted = L + "e" + R; break;
                case 'f': converted = L + "f" + R; break;
                case 'g': converted = L + "g" + R; break;
                case 'h': converted = L + "h" + R; break;
                case 'i': converted = L + "i" + R; break;
                case 'j': converted = L + "j" + R; break;
                case 'k': converted = L + "k" + R; break;
                case 'l': converted = L + "l" + R; break;
                case 'm': converted = L + "m" + R; break;
                case 'n': converted = L + "n" + R; break;
                case 'o': converted = L + "o" + R; break;
                case 'p': converted = L + "p" + R; break;
                case 'q': converted = L + "q" + R; break;
                case 'r': converted = L + "r" + R; break;
                case 's': converted = L + "s" + R; break;
                case 't': converted = L + "t" + R; break;
                case 'u': converted = L + "u" + R; break;
                case 'v': converted = L + "v" + R; break;
                case 'w': converted = L + "w" + R; break;
                case 'x': converted = L + "x" + R; break;
                case 'y': converted = L + "y" + R; break;
                case 'z': converted = L + "z" + R; break;
            }
            // Pieces are appended in input order with no separator.
            out += converted;
        }
        // Result length: for each letter, L's length plus one plus R's length; for each unmatched
        // non-space char, one.
        return out;
    }

    /**
     * Wraps each letter in a pair of brackets written as literal characters in the source; spaces
     * are dropped and other chars copied bare, the same as wrapLetters with those brackets as L
     * and R.
     */
    public static String bracketLetters(String input) {
        input = input.toLowerCase(Locale.ROOT);
        // Starts empty, no leading space.
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars are copied bare.
            String converted = c + "";
            switch(c) {
                // Spaces are dropped, so "a b" gives the same as "ab".
                case ' ': converted = ""; break;
                case 'a': converted = "〘a〙"; break;
                case 'b': converted = "〘b〙"; break;
                case 'c': converted = "〘c〙"; break;
                case 'd': converted = "〘d〙"; break;
                case 'e': converted = "〘e〙"; break;
                case 'f': converted = "〘f〙"; break;
                case 'g': converted = "〘g〙"; break;
                case 'h': converted = "〘h〙"; break;
                case 'i': converted = "〘i〙"; break;
                case 'j': converted = "〘j〙"; break;
                case 'k': converted = "〘k〙"; break;
                case 'l': converted = "〘l〙"; break;
                case 'm': converted = "〘m〙"; break;
                case 'n': converted = "〘n〙"; break;
                case 'o': converted = "〘o〙"; break;
                case 'p': converted = "〘p〙"; break;
                case 'q': converted = "〘q〙"; break;
                case 'r': converted = "〘r〙"; break;
                case 's': converted = "〘s〙"; break;
                case 't': converted = "〘t〙"; break;
                case 'u': converted = "〘u〙"; break;
                case 'v': converted = "〘v〙"; break;
                case 'w': converted = "〘w〙"; break;
                case 'x': converted = "〘x〙"; break;
                case 'y': converted = "〘y〙"; break;
                case 'z': converted = "〘z〙"; break;
            }
            // No separator between pieces.
            out += converted;
        }
        // Length is three per letter plus one per unmatched non-space char.
        return out;
    }

    /**
     * Unlike the other transforms, every character is wrapped as " " + c + "&#830; ", including
     * spaces and digits. "ab" gives " a&#830;  b&#830; ", and an empty input gives "".
     */
    public static String combiningUnderline(String input) {
        input = input.toLowerCase(Locale.ROOT);
        // Empty start, so "" returns "", unlike the styles that begin with a space.
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // The reference comes straight after its char and before the trailing space, so each
            // char and its reference stay together.
            out += " " + c + "&#830; ";
        }
        // Each input char adds exactly nine chars: a space, the char, the six-char reference and a
        // space.
        return out;
    }

    public static String toEntityLetters(String input) {
        // Lowering lets capitals share the letter cases.
        input = input.toLowerCase(Locale.ROOT);
        // Leading space; an empty input returns " ".
        String out = " ";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // An unmapped character keeps a leading space while mapped letters get none, so "a1"
            // gives " &#192; 1". A space stays a single space.
            String converted = " " + c;
            switch(c) {
                // A space stays one space, not the two the default would give.
                case ' ': converted = " "; break;
                case 'a': converted = "&#192;"; break;
                // Every letter, including those with no visible change, is written as a reference,
                // so plain-text displays show only "&#...;" sequences for letters.
                case 'b': converted = "&#66;"; break;
                case 'c': converted = "&#199;"; break;
                case 'd': converted = "&#68;"; break;
                case 'e': converted = "&#200;"; break;
                case 'f': converted = "&#70;"; break;
                case 'g': converted = "&#71;"; break;
                case 'h': converted = "&#72;"; break;
                case 'i': converted = "&#204;"; break;
                case 'j': converted = "&#74;"; break;
                case 'k': converted = "&#75;"; break;
                case 'l': converted = "&#76;"; break;
                case 'm': converted = "&#77;"; break;
                case 'n': converted = "&#78;"; break;
                case 'o': converted = "&#211;"; break;
                case 'p': converted = "&#961;"; break;
                case 'q': converted = "&#81;"; break;
                case 'r': converted = "&#82;"; break;
                case 's': converted = "&#83;"; break;
                case 't': converted = "&#84;"; break;
                case 'u': converted = "&#218;"; break;
                case 'v': converted = "&#86;"; break;
                case 'w': converted = "&#87;"; break;
                case 'x': converted = "&#88;"; break;
                case 'y': converted = "&#221;"; break;
                case 'z': converted = "&#90;"; break;
            }
            // Pieces join with no separator.
            out += converted;
        }
        // "ab" gives " &#192;&#66;".
        return out;
    }

    /**
     * Same layout as toEntityLetters: leading space, spaces kept single, pieces joined with no
     * separator, unmatched chars given a leading space. f, g, q and z are written as plain
     * letters.
     */
    public static String toGreekLookalikeEntities(String input) {
        input = input.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String out = " ";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars get a leading space.
            String converted = " " + c;
            switch(c) {
                // A space maps to a single space.
                case ' ': converted = " "; break;
                case 'a': converted = "&#945;"; break;
                case 'b': converted = "&#1074;"; break;
                case 'c': converted = "&#162;"; break;
                case 'd': converted = "&#8706;"; break;
                case 'e': converted = "&#1108;"; break;
                case 'f': converted = "f"; break;
                case 'g': converted = "g"; break;
                case 'h': converted = "&#1085;"; break;
                case 'i': converted = "&#953;"; break;
                case 'j': converted = "&#1504;"; break;
                case 'k': converted = "&#1082;"; break;
                case 'l': converted = "&#8467;"; break;
                case 'm': converted = "&#1084;"; break;
                case 'n': converted = "&#1080;"; break;
                case 'o': converted = "&#963;"; break;
                case 'p': converted = "&#961;"; break;
                case 'q': converted = "q"; break;
                case 'r': converted = "&#1103;"; break;
                case 's': converted = "&#1109;"; break;
                case 't': converted = "&#1090;"; break;
                case 'u': converted = "&#965;"; break;
                case 'v': converted = "&#957;"; break;
                case 'w': converted = "&#969;"; break;
                case 'x': converted = "&#967;"; break;
                case 'y': converted = "&#1091;"; break;
                case 'z': converted = "z"; break;
            }
            // Pieces join directly: "fg1" gives " fg 1".
            out += converted;
        }
        // "" returns " ".
        return out;
    }

    /**
     * Same layout as bracketLetters with a different pair of literal brackets: spaces dropped,
     * unmatched chars bare, no separator.
     */
    public static String angleBracketLetters(String input) {
        input = input.toLowerCase(Locale.ROOT);
        // Starts empty.
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String converted = c + "";
            switch(c) {
                // Spaces are dropped.
                case ' ': converted = ""; break;
                case 'a': converted = "《a》"; break;
                case 'b': converted = "《b》"; break;
                case 'c': converted = "《c》"; break;
                case 'd': converted = "《d》"; break;
                case 'e': converted = "《e》"; break;
                case 'f': converted = "《f》"; break;
                case 'g': converted = "《g》"; break;
                case 'h': converted = "《h》"; break;
                case 'i': converted = "《i》"; break;
                case 'j': converted = "《j》"; break;
                case 'k': converted = "《k》"; break;
                case 'l': converted = "《l》"; break;
                case 'm': converted = "《m》"; break;
                case 'n': converted = "《n》"; break;
                case 'o': converted = "《o》"; break;
                case 'p': converted = "《p》"; break;
                case 'q': converted = "《q》"; break;
                case 'r': converted = "《r》"; break;
                case 's': converted = "《s》"; break;
                case 't': converted = "《t》"; break;
                case 'u': converted = "《u》"; break;
                case 'v': converted = "《v》"; break;
                case 'w': converted = "《w》"; break;
                case 'x': converted = "《x》"; break;
                case 'y': converted = "《y》"; break;
                case 'z': converted = "《z》"; break;
            }
            // No separator.
            out += converted;
        }
        // "a1" gives the bracketed a followed directly by 1.
        return out;
    }

    /**
     * Letter entities run consecutively from &#127280; for 'a', adding one per letter, so 'c' is
     * &#127282; and 'z' is &#127305;. The leading-space and unmapped-character rules match
     * toEntityLetters.
     */
    public static String toSquaredLetters(String input) {
        input = input.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String out = " ";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched chars get a leading space.
            String converted = " " + c;
            switch(c) {
                // A space stays one space.
                case ' ': converted = " "; break;
                case 'a': converted = "&#127280;"; break;
                case 'b': converted = "&#127281;"; break;
                case 'c': converted = "&#127282;"; break;
                case 'd': converted = "&#127283;"; break;
                case 'e': converted = "&#127284;"; break;
                case 'f': converted = "&#127285;"; break;
                case 'g': converted = "&#127286;"; break;
                case 'h': converted = "&#127287;"; break;
                case 'i': converted = "&#127288;"; break;
                case 'j': converted = "&#127289;"; break;
                case 'k': converted = "&#127290;"; break;
                case 'l': converted = "&#127291;"; break;
                case 'm': converted = "&#127292;"; break;
                case 'n': converted = "&#127293;"; break;
                case 'o': converted = "&#127294;"; break;
                case 'p': converted = "&#127295;"; break;
                case 'q': converted = "&#127296;"; break;
                case 'r': converted = "&#127297;"; break;
                case 's': converted = "&#127298;"; break;
                case 't': converted = "&#127299;"; break;
                case 'u': converted = "&#127300;"; break;
                case 'v': converted = "&#127301;"; break;
                case 'w': converted = "&#127302;"; break;
                case 'x': converted = "&#127303;"; break;
                case 'y': converted = "&#127304;"; break;
                case 'z': converted = "&#127305;"; break;
            }
            // Pieces join directly: "ab c" gives " &#127280;&#127281; &#127282;".
            out += converted;
        }
        // "" returns " ".
        return out;
    }

    /**
     * Each method lower-cases its input and rewrites only the letters a to z. The wrap methods emit
     * literal Unicode brackets. The map methods emit HTML numeric entities, which show as symbols only
     * where the text is parsed as HTML and otherwise appear as literal "&#...;" text. A null argument
     * throws NullPointerException at toLowerCase.
     */
    // Tortoise Shell Brackets: a -> 〔a〕
    public static String wrapLettersTortoiseShell(String text) {
        // Lower-casing first lets capitals reach the lowercase cases, so "Ab" gives 〔a〕〔b〕. It
        // uses the root locale, so 'I' becomes 'i' under any device locale.
        String lowerText = text.toLowerCase(Locale.ROOT);
        // Empty start; "" returns "".
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            // Unmatched chars keep this bare copy.
            String append = "" + c;
            // Spaces are filtered by this test instead of a case, and the else branch clears the
            // piece, which has the same effect as a space case yielding "".
            if (c != ' ') {
                switch (c) {
                    case 'a': append = "\u3014a\u3015"; break; // 〔a〕
                    case 'b': append = "\u3014b\u3015"; break;
                    case 'c': append = "\u3014c\u3015"; break;
                    case 'd': append = "\u3014d\u3015"; break;
                    case 'e': append = "\u3014e\u3015"; break;
                    case 'f': append = "\u3014f\u3015"; break;
                    case 'g': append = "\u3014g\u3015"; break;
                    case 'h': append = "\u3014h\u3015"; break;
                    case 'i': append = "\u3014i\u3015"; break;
                    case 'j': append = "\u3014j\u3015"; break;
                    case 'k': append = "\u3014k\u3015"; break;
                    case 'l': append = "\u3014l\u3015"; break;
                    case 'm': append = "\u3014m\u3015"; break;
                    case 'n': append = "\u3014n\u3015"; break;
                    case 'o': append = "\u3014o\u3015"; break;
                    case 'p': append = "\u3014p\u3015"; break;
                    case 'q': append = "\u3014q\u3015"; break;
                    case 'r': append = "\u3014r\u3015"; break;
                    case 's': append = "\u3014s\u3015"; break;
                    case 't': append = "\u3014t\u3015"; break;
                    case 'u': append = "\u3014u\u3015"; break;
                    case 'v': append = "\u3014v\u3015"; break;
                    case 'w': append = "\u3014w\u3015"; break;
                    case 'x': append = "\u3014x\u3015"; break;
                    case 'y': append = "\u3014y\u3015"; break;
                    case 'z': append = "\u3014z\u3015"; break;
                }
            } else append = "";
            // Appended in input order, no separator.
            result += append;
        }
        // "Ab 1" gives two wrapped letters and then "1", seven chars.
        return result;
    }

    // Syllabary-like HTML Entities: a -> &#5079;
    public static String mapLettersToSyllabaryEntities(String text) {
        // Spaces stay single spaces; other characters get a leading space.
        String input = text.toLowerCase(Locale.ROOT);
        // The result always begins with two spaces, even for empty input: "" returns "  " and "ab"
        // returns "  &#5079;&#5104;".
        String result = "  ";
        // Starts with two spaces.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // This initial value is always replaced, because the switch has a default branch and
            // every char takes exactly one branch.
            String append = " ";
            switch (c) {
                // Letter pieces join with no separator.
                case 'a': append = "&#5079;"; break;


                case 'b': append = "&#5104;"; break;


                case 'c': append = "&#4936;"; break;


                case 'd': append = "&#5044;"; break;


                case 'e': append = "&#5067;"; break;


                case 'f': append = "&#5030;"; break;


                case 'g': append = "&#5046;"; break;


                case 'h': append = "&#5058;"; break;


                case 'i': append = "&#5029;"; break;


                case 'j': append = "&#5088;"; break;


                case 'k': append = "&#5094;"; break;


                case 'l': append = "&#5085;"; break;


                case 'm': append = "&#5047;"; break;


                case 'n': append = "&#5057;"; break;


                case 'o': append = "&#5031;"; break;


                case 'p': append = "&#5038;"; break;


                case 'q': append = "&#5028;"; break;


                case 'r': append = "&#5074;"; break;


                case 's': append = "&#5077;"; break;


                case 't': append = "&#5078;"; break;


                case 'u': append = "&#5100;"; break;


                // The space case sits between u and v; the order of case labels has no effect on
                // matching.
                case ' ': append = " "; break;


                case 'v': append = "&#5065;"; break;


                case 'w': append = "&#5063;"; break;


                case 'x': append = "&#4864;"; break;


                case 'y': append = "&#5033;"; break;


                case 'z': append = "&#4654;"; break;


                // Unmatched chars get a leading space: "a1" gives "  &#5079; 1".
                default: append = " " + c; break;  // fallback
            }
            // Pieces are appended in input order.
            result += append;
        }
        // Output always begins with the two initial spaces.
        return result;
    }

    // White parentheses: a -> ⦅a⦆
    public static String wrapLettersImageBrackets(String text) {
        // Lowering lets capitals share the cases.
        String lowerText = text.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            // Unmatched chars are copied bare.
            String append = "" + c;
            // Spaces are removed by this test rather than a case.
            if (c != ' ') {
                switch (c) {
                    case 'a': append = "\u2985a\u2986"; break; // ⦅a⦆
                    case 'b': append = "\u2985b\u2986"; break;
                    case 'c': append = "\u2985c\u2986"; break;
                    case 'd': append = "\u2985d\u2986"; break;
                    case 'e': append = "\u2985e\u2986"; break;
                    case 'f': append = "\u2985f\u2986"; break;
                    case 'g': append = "\u2985g\u2986"; break;
                    case 'h': append = "\u2985h\u2986"; break;
                    case 'i': append = "\u2985i\u2986"; break;
                    case 'j': append = "\u2985j\u2986"; break;
                    case 'k': append = "\u2985k\u2986"; break;
                    case 'l': append = "\u2985l\u2986"; break;
                    case 'm': append = "\u2985m\u2986"; break;
                    case 'n': append = "\u2985n\u2986"; break;
                    case 'o': append = "\u2985o\u2986"; break;
                    case 'p': append = "\u2985p\u2986"; break;
                    case 'q': append = "\u2985q\u2986"; break;
                    case 'r': append = "\u2985r\u2986"; break;
                    case 's': append = "\u2985s\u2986"; break;
                    case 't': append = "\u2985t\u2986"; break;
                    case 'u': append = "\u2985u\u2986"; break;
                    case 'v': append = "\u2985v\u2986"; break;
                    case 'w': append = "\u2985w\u2986"; break;
                    case 'x': append = "\u2985x\u2986"; break;
                    case 'y': append = "\u2985y\u2986"; break;
                    case 'z': append = "\u2985z\u2986"; break;
                }
            } else append = "";
            // No separator.
            result += append;
        }
        // "a b" gives the two wrapped letters side by side, six chars.
        return result;
    }

    // Negative circled HTML entities: a -> &#127312;
    public static String mapLettersToNegativeCircledEntities(String text) {
        // Uses the NEGATIVE CIRCLED LATIN CAPITAL LETTER A (U+1F150) block for letters a–z
        String input = text.toLowerCase(Locale.ROOT);
        // Starts with one space; "" returns " ".
        String result = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Characters matching no case keep this " " + c, so "a!" gives " &#127312; !".
            String append = " " + c;
            // Only a to z and the space have their own cases; the explicit default repeats the
            // initial value, so unmatched chars keep their leading space either way.
            switch (c) {
                case 'a': append = "&#127312;"; break;


                case 'b': append = "&#127313;"; break;


                case 'c': append = "&#127314;"; break;


                case 'd': append = "&#127315;"; break;


                case 'e': append = "&#127316;"; break;


                case 'f': append = "&#127317;"; break;


                case 'g': append = "&#127318;"; break;


                case 'h': append = "&#127319;"; break;


                case 'i': append = "&#127320;"; break;


                case 'j': append = "&#127321;"; break;


                case 'k': append = "&#127322;"; break;


                case 'l': append = "&#127323;"; break;


                case 'm': append = "&#127324;"; break;


                case 'n': append = "&#127325;"; break;


                case 'o': append = "&#127326;"; break;


                case 'p': append = "&#127327;"; break;


                case 'q': append = "&#127328;"; break;


                case 'r': append = "&#127329;"; break;


                case 's': append = "&#127330;"; break;


                case 't': append = "&#127331;"; break;


                case 'u': append = "&#127332;"; break;


                // Unlike the wrap methods, spaces are kept here as a single space, so "a b" gives
                // " &#127312; &#127313;".
                case ' ': append = " "; break;


                case 'v': append = "&#127333;"; break;


                case 'w': append = "&#127334;"; break;


                case 'x': append = "&#127335;"; break;


                case 'y': append = "&#127336;"; break;


                case 'z': append = "&#127337;"; break;


                // Default restores the space-plus-char form.
                default: append = " " + c; break;
            }
            // No separator, so letters run together: "ab" gives " &#127312;&#127313;".
            result += append;
        }
        // Each letter piece is nine chars of reference text.
        return result;
    }

    // Double Corner Top Wrap: a -> ╔a╗
    public static String wrapLettersDoubleCornerTop(String text) {
        // Lowering lets capitals share the cases.
        String lowerText = text.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            // Unmatched chars are copied bare.
            String append = "" + c;
            // Spaces are removed by this test.
            if (c != ' ') {
                switch (c) {
                    case 'a': append = "\u2554a\u2557"; break; // ╔a╗
                    case 'b': append = "\u2554b\u2557"; break;
                    case 'c': append = "\u2554c\u2557"; break;
                    case 'd': append = "\u2554d\u2557"; break;
                    case 'e': append = "\u2554e\u2557"; break;
                    case 'f': append = "\u2554f\u2557"; break;
                    case 'g': append = "\u2554g\u2557"; break;
                    case 'h': append = "\u2554h\u2557"; break;
                    case 'i': append = "\u2554i\u2557"; break;
                    case 'j': append = "\u2554j\u2557"; break;
                    case 'k': append = "\u2554k\u2557"; break;
                    case 'l': append = "\u2554l\u2557"; break;
                    case 'm': append = "\u2554m\u2557"; break;
                    case 'n': append = "\u2554n\u2557"; break;
                    case 'o': append = "\u2554o\u2557"; break;
                    case 'p': append = "\u2554p\u2557"; break;
                    case 'q': append = "\u2554q\u2557"; break;
                    case 'r': append = "\u2554r\u2557"; break;
                    case 's': append = "\u2554s\u2557"; break;
                    case 't': append = "\u2554t\u2557"; break;
                    case 'u': append = "\u2554u\u2557"; break;
                    case 'v': append = "\u2554v\u2557"; break;
                    case 'w': append = "\u2554w\u2557"; break;
                    case 'x': append = "\u2554x\u2557"; break;
                    case 'y': append = "\u2554y\u2557"; break;
                    case 'z': append = "\u2554z\u2557"; break;
                }
            } else append = "";
            // No separator.
            result += append;
        }
        // "hi" gives two wrapped letters, six chars.
        return result;
    }

    // Parenthesized letters: a -> &#9372;
    public static String mapLettersToParenthesizedEntities(String text) {
        // Uses the PARENTHESIZED LATIN SMALL LETTER A (U+249C) block for letters a–z
        String input = text.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String result = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Characters matching no case keep this " " + c, so "a1" gives " &#9372; 1".
            String append = " " + c;
            // Spaces are dropped entirely here, unlike mapLettersToNegativeCircledEntities, so "a
            // b" gives " &#9372;&#9373;".
            if (c != ' ') {
                // The switch runs only for non-space chars, so it needs no space case.
                switch (c) {
                    case 'a': append = "&#9372;"; break;
                    case 'b': append = "&#9373;"; break;
                    case 'c': append = "&#9374;"; break;
                    case 'd': append = "&#9375;"; break;
                    case 'e': append = "&#9376;"; break;
                    case 'f': append = "&#9377;"; break;
                    case 'g': append = "&#9378;"; break;
                    case 'h': append = "&#9379;"; break;
                    case 'i': append = "&#9380;"; break;
                    case 'j': append = "&#9381;"; break;
                    case 'k': append = "&#9382;"; break;
                    case 'l': append = "&#9383;"; break;
                    case 'm': append = "&#9384;"; break;
                    case 'n': append = "&#9385;"; break;
                    case 'o': append = "&#9386;"; break;
                    case 'p': append = "&#9387;"; break;
                    case 'q': append = "&#9388;"; break;
                    case 'r': append = "&#9389;"; break;
                    case 's': append = "&#9390;"; break;
                    case 't': append = "&#9391;"; break;
                    case 'u': append = "&#9392;"; break;
                    case 'v': append = "&#9393;"; break;
                    case 'w': append = "&#9394;"; break;
                    case 'x': append = "&#9395;"; break;
                    case 'y': append = "&#9396;"; break;
                    case 'z': append = "&#9397;"; break;
                    default: break;  // fallback keeps " " + c
                }
            } else append = "";
            // Pieces join with no separator; each letter adds seven chars of reference text, such
            // as "&#9372;".
            result += append;
        }
        // "" returns " ".
        return result;
    }

    // Double Corner Bottom Wrap: a -> ╚a╝
    public static String wrapLettersDoubleCornerBottom(String text) {
        // Lowering lets capitals share the cases.
        String lowerText = text.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            // Unmatched chars are copied bare.
            String append = "" + c;
            // Spaces are removed by this test.
            if (c != ' ') {
                switch (c) {
                    case 'a': append = "\u255aa\u255d"; break; // ╚a╝
                    case 'b': append = "\u255ab\u255d"; break;
                    case 'c': append = "\u255ac\u255d"; break;
                    case 'd': append = "\u255ad\u255d"; break;
                    case 'e': append = "\u255ae\u255d"; break;
                    case 'f': append = "\u255af\u255d"; break;
                    case 'g': append = "\u255ag\u255d"; break;
                    case 'h': append = "\u255ah\u255d"; break;
                    case 'i': append = "\u255ai\u255d"; break;
                    case 'j': append = "\u255aj\u255d"; break;
                    case 'k': append = "\u255ak\u255d"; break;
                    case 'l': append = "\u255al\u255d"; break;
                    case 'm': append = "\u255am\u255d"; break;
                    case 'n': append = "\u255an\u255d"; break;
                    case 'o': append = "\u255ao\u255d"; break;
                    case 'p': append = "\u255ap\u255d"; break;
                    case 'q': append = "\u255aq\u255d"; break;
                    case 'r': append = "\u255ar\u255d"; break;
                    case 's': append = "\u255as\u255d"; break;
                    case 't': append = "\u255at\u255d"; break;
                    case 'u': append = "\u255au\u255d"; break;
                    case 'v': append = "\u255av\u255d"; break;
                    case 'w': append = "\u255aw\u255d"; break;
                    case 'x': append = "\u255ax\u255d"; break;
                    case 'y': append = "\u255ay\u255d"; break;
                    case 'z': append = "\u255az\u255d"; break;
                }
            } else append = "";
            // No separator.
            result += append;
        }
        // "ok!" gives two wrapped letters then "!", seven chars.
        return result;
    }

    // Negative squared HTML entities: a -> &#127344;
    public static String mapLettersToNegativeSquaredEntities(String text) {
        // Uses the NEGATIVE SQUARED LATIN CAPITAL LETTER A (U+1F170) block for letters a–z
        String input = text.toLowerCase(Locale.ROOT);
        // Starts with one space; "" returns " ".
        String result = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched non-space chars keep a leading space: "a1" gives " &#127344; 1".
            String append = " " + c;
            // Spaces bypass the switch and are dropped entirely by the else branch.
            if (c != ' ') {
                switch (c) {
                    // References run one per letter from this value for 'a' to &#127369; for 'z'.
                    case 'a': append = "&#127344;"; break;
                    case 'b': append = "&#127345;"; break;
                    case 'c': append = "&#127346;"; break;
                    case 'd': append = "&#127347;"; break;
                    case 'e': append = "&#127348;"; break;
                    case 'f': append = "&#127349;"; break;
                    case 'g': append = "&#127350;"; break;
                    case 'h': append = "&#127351;"; break;
                    case 'i': append = "&#127352;"; break;
                    case 'j': append = "&#127353;"; break;
                    case 'k': append = "&#127354;"; break;
                    case 'l': append = "&#127355;"; break;
                    case 'm': append = "&#127356;"; break;
                    case 'n': append = "&#127357;"; break;
                    case 'o': append = "&#127358;"; break;
                    case 'p': append = "&#127359;"; break;
                    case 'q': append = "&#127360;"; break;
                    case 'r': append = "&#127361;"; break;
                    case 's': append = "&#127362;"; break;
                    case 't': append = "&#127363;"; break;
                    case 'u': append = "&#127364;"; break;
                    case 'v': append = "&#127365;"; break;
                    case 'w': append = "&#127366;"; break;
                    case 'x': append = "&#127367;"; break;
                    case 'y': append = "&#127368;"; break;
                    case 'z': append = "&#127369;"; break;
                    default: break;  // fallback keeps " " + c
                }
            } else append = "";
            // No separator between pieces.
            result += append;
        }
        // "a b" gives " &#127344;&#127345;".
        return result;
    }

    // Double Tee Wrap: a -> ╠a╣
    public static String wrapLettersDoubleTeeRight(String text) {
        // Lowering lets capitals share the cases.
        String lowerText = text.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            // Unmatched chars are copied bare.
            String append = "" + c;
            // Spaces are removed by this test.
            if (c != ' ') {
                switch (c) {
                    case 'a': append = "\u2560a\u2563"; break; // ╠a╣
                    case 'b': append = "\u2560b\u2563"; break;
                    case 'c': append = "\u2560c\u2563"; break;
                    case 'd': append = "\u2560d\u2563"; break;
                    case 'e': append = "\u2560e\u2563"; break;
                    case 'f': append = "\u2560f\u2563"; break;
                    case 'g': append = "\u2560g\u2563"; break;
                    case 'h': append = "\u2560h\u2563"; break;
                    case 'i': append = "\u2560i\u2563"; break;
                    case 'j': append = "\u2560j\u2563"; break;
                    case 'k': append = "\u2560k\u2563"; break;
                    case 'l': append = "\u2560l\u2563"; break;
                    case 'm': append = "\u2560m\u2563"; break;
                    case 'n': append = "\u2560n\u2563"; break;
                    case 'o': append = "\u2560o\u2563"; break;
                    case 'p': append = "\u2560p\u2563"; break;
                    case 'q': append = "\u2560q\u2563"; break;
                    case 'r': append = "\u2560r\u2563"; break;
                    case 's': append = "\u2560s\u2563"; break;
                    case 't': append = "\u2560t\u2563"; break;
                    case 'u': append = "\u2560u\u2563"; break;
                    case 'v': append = "\u2560v\u2563"; break;
                    case 'w': append = "\u2560w\u2563"; break;
                    case 'x': append = "\u2560x\u2563"; break;
                    case 'y': append = "\u2560y\u2563"; break;
                    case 'z': append = "\u2560z\u2563"; break;
                }
            } else append = "";
            // No separator.
            result += append;
        }
        // "ab" gives two wrapped letters, six chars.
        return result;
    }

    // Converts each letter of a text into a styled glyph or entity string.
    /*
     * Many of the styles below produce numeric HTML character references
     * (for example "&#3588;") rather than the characters themselves.
     * */

    /*
     * Double box drawing letters
     * */
    public static String wrapInDoubleBoxLetters(String s) {
        // Lowercasing first means the switch needs only lowercase cases, and 'A' gives the same
        // output as 'a'. It uses the root locale, and a null input throws a
        // NullPointerException here.
        s = s.toLowerCase(Locale.ROOT);
        // Empty start, no leading space.
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Unmatched chars are copied bare.
            String input = l + "";
            switch (l) {
                case ' ':
                    // Spaces are dropped.
                    input = "";
                    break;
                case 'a':
                    input = "╟a╢";
                    break;
                case 'b':
                    input = "╟b╢";
                    break;
                case 'c':
                    input = "╟c╢";
                    break;
                case 'd':
                    input = "╟d╢";
                    break;
                case 'e':
                    input = "╟e╢";
                    break;
                case 'f':
                    input = "╟f╢";
                    break;
                case 'g':
                    input = "╟g╢";
                    break;
                case 'h':
                    input = "╟h╢";
                    break;
                case 'i':
                    input = "╟i╢";
                    break;
                case 'j':
                    input = "╟j╢";
                    break;
                case 'k':
                    input = "╟k╢";
                    break;
                case 'l':
                    input = "╟l╢";
                    break;
                case 'm':
                    input = "╟m╢";
                    break;
                case 'n':
                    input = "╟n╢";
                    break;
                case 'o':
                    input = "╟o╢";
                    break;
                case 'p':
                    input = "╟p╢";
                    break;
                case 'q':
                    input = "╟q╢";
                    break;
                case 'r':
                    input = "╟r╢";
                    break;
                case 's':
                    input = "╟s╢";
                    break;
                case 't':
                    input = "╟t╢";
                    break;
                case 'u':
                    input = "╟u╢";
                    break;
                case 'v':
                    input = "╟v╢";
                    break;
                case 'w':
                    input = "╟w╢";
                    break;
                case 'x':
                    input = "╟x╢";
                    break;
                case 'y':
                    input = "╟y╢";
                    break;
                case 'z':
                    input = "╟z╢";
                    break;
            }
            // No separator.
            ss += input;
        }
        // Length is three per letter plus one per unmatched non-space char.
        return ss;
    }

    /*
     * currency letters
     * */
    public static String toCurrencyGlyphs(String s) {
        s = s.toLowerCase(Locale.ROOT);
        // Starts empty, unlike toCurrencyGlyphsUpper, so there is no leading space.
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // There is no case for a space, so a space falls through unchanged and then gets the
            // separator. "a b" gives "&#8371;   &#3647; ", with three spaces between the two
            // references.
            String input = l + "";
            switch (l) {
                case 'a':
                    // Each reference is several characters of plain text standing for one glyph,
                    // so the output length is not the number of glyphs; "&#8371;" is seven
                    // characters.
                    input = "&#8371;";
                    break;
                case 'b':
                    input = "&#3647;";
                    break;
                case 'c':
                    input = "&#8373;";
                    break;
                case 'd':
                    input = "&#272;";
                    break;
                case 'e':
                    // 'e' maps to a plain capital E; h, l, r, u, y and z are plain capitals too,
                    // so the output mixes case although the input was lowered.
                    input = "E";
                    break;
                case 'f':
                    input = "&#8355;";
                    break;
                case 'g':
                    input = "&#8370;";
                    break;
                case 'h':
                    input = "H";
                    break;
                case 'i':
                    input = "&#322;";
                    break;
                case 'j':
                    input = "&#74;";
                    break;
                case 'k':
                    input = "&#8365;";
                    break;
                case 'l':
                    input = "L";
                    break;
                case 'm':
                    input = "&#8357;";
                    break;
                case 'n':
                    input = "&#8358;";
                    break;
                case 'o':
                    input = "&#216;";
                    break;
                case 'p':
                    input = "&#8369;";
                    break;
                case 'q':
                    input = "&#51;";
                    break;
                case 'r':
                    input = "R";
                    break;
                case 's':
                    input = "&#8372;";
                    break;
                case 't':
                    input = "&#8366;";
                    break;
                case 'u':
                    input = "U";
                    break;
                case 'v':
                    input = "&#86;";
                    break;
                case 'w':
                    input = "&#8361;";
                    break;
                case 'x':
                    input = "&#1278;";
                    break;
                case 'y':
                    input = "Y";
                    break;
                case 'z':
                    input = "Z";
                    break;
            }
            // One space follows every piece, mapped or not.
            ss += input + " ";
        }
        // Non-empty input ends with a space; "" returns "".
        return ss;
    }

    /*
     * Top arc corner letters
     * */
    public static String wrapInTopArcLetters(String s) {
        // Lowering lets capitals share the cases.
        s = s.toLowerCase(Locale.ROOT);
        // Empty start.
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            String input = l + "";
            switch (l) {
                case ' ':
                    // Spaces are dropped.
                    input = "";
                    break;
                case 'a':
                    input = "╭a╮";
                    break;
                case 'b':
                    input = "╭b╮";
                    break;
                case 'c':
                    input = "╭c╮";
                    break;
                case 'd':
                    input = "╭d╮";
                    break;
                case 'e':
                    input = "╭e╮";
                    break;
                case 'f':
                    input = "╭f╮";
                    break;
                case 'g':
                    input = "╭g╮";
                    break;
                case 'h':
                    input = "╭h╮";
                    break;
                case 'i':
                    input = "╭i╮";
                    break;
                case 'j':
                    input = "╭j╮";
                    break;
                case 'k':
                    input = "╭k╮";
                    break;
                case 'l':
                    input = "╭l╮";
                    break;
                case 'm':
                    input = "╭m╮";
                    break;
                case 'n':
                    input = "╭n╮";
                    break;
                case 'o':
                    input = "╭o╮";
                    break;
                case 'p':
                    input = "╭p╮";
                    break;
                case 'q':
                    input = "╭q╮";
                    break;
                case 'r':
                    input = "╭r╮";
                    break;
                case 's':
                    input = "╭s╮";
                    break;
                case 't':
                    input = "╭t╮";
                    break;
                case 'u':
                    input = "╭u╮";
                    break;
                case 'v':
                    input = "╭v╮";
                    break;
                case 'w':
                    input = "╭w╮";
                    break;
                case 'x':
                    input = "╭x╮";
                    break;
                case 'y':
                    input = "╭y╮";
                    break;
                case 'z':
                    input = "╭z╮";
                    break;
            }
            // No separator.
            ss += input;
        }
        // "a1" gives the wrapped a then 1, four chars.
        return ss;
    }

    /*
     * Thai Glyph's letters
     * */
    public static String toThaiGlyphs(String s) {
        s = s.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String ss = " ";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Characters with no case get a space in front, while mapped letters are appended with
            // no separator; "a1" gives " &#3588; 1".
            String input = " " + l;
            switch (l) {
                case ' ':
                    // A space stays one space.
                    input = " ";
                    break;
                case 'a':
                    input = "&#3588;";
                    break;
                case 'b':
                    input = "&#3666;";
                    break;
                case 'c':
                    input = "&#962;";
                    break;
                case 'd':
                    input = "&#3668;";
                    break;
                case 'e':
                    input = "&#1108;";
                    break;
                case 'f':
                    input = "&#358;";
                    break;
                case 'g':
                    input = "&#65262;";
                    break;
                case 'h':
                    input = "&#1106;";
                    break;
                case 'i':
                    input = "&#3648;";
                    break;
                case 'j':
                    input = "&#1503;";
                    break;
                case 'k':
                    input = "&#1082;";
                    break;
                case 'l':
                    // 'l' maps to itself, as do 't' and 'z'.
                    input = "l";
                    break;
                case 'm':
                    input = "&#3667;";
                    break;
                case 'n':
                    input = "&#3616;";
                    break;
                case 'o':
                    input = "&#3663;";
                    break;
                case 'p':
                    input = "&#1511;";
                    break;
                case 'q':
                    input = "&#7907;";
                    break;
                case 'r':
                    input = "&#1075;";
                    break;
                case 's':
                    input = "&#3619;";
                    break;
                case 't':
                    input = "t";
                    break;
                case 'u':
                    input = "&#3618;";
                    break;
                case 'v':
                    input = "&#1513;";
                    break;
                case 'w':
                    input = "&#3628;";
                    break;
                case 'x':
                    input = "&#1509;";
                    break;
                case 'y':
                    input = "&#1488;";
                    break;
                case 'z':
                    input = "z";
                    break;
            }
            // Pieces join with no separator.
            ss += input;
        }
        // "" returns " ".
        return ss;

    }

    /*
     * Latin Uppercase Glyph's letters
     * */
    public static String toCurrencyGlyphsUpper(String s) {
        // Same table as toCurrencyGlyphs except that 'a' and 'b' map to plain A and B; it also
        // starts with a space and gives unmatched chars a leading space.
        s = s.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String ss = " ";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // No space case, so a space takes this default and, with the separator, becomes three
            // spaces.
            String input = " " + l;
            switch (l) {
                case 'a':
                    // 'a' maps to plain capital A.
                    input = "A";
                    break;
                case 'b':
                    input = "B";
                    break;
                case 'c':
                    input = "&#8373;";
                    break;
                case 'd':
                    input = "&#272;";
                    break;
                case 'e':
                    input = "E";
                    break;
                case 'f':
                    input = "&#8355;";
                    break;
                case 'g':
                    input = "&#8370;";
                    break;
                case 'h':
                    input = "H";
                    break;
                case 'i':
                    input = "&#322;";
                    break;
                case 'j':
                    input = "&#74;";
                    break;
                case 'k':
                    input = "&#8365;";
                    break;
                case 'l':
                    input = "L";
                    break;
                case 'm':
                    input = "&#8357;";
                    break;
                case 'n':
                    input = "&#8358;";
                    break;
                case 'o':
                    input = "&#216;";
                    break;
                case 'p':
                    input = "&#8369;";
                    break;
                case 'q':
                    input = "&#51;";
                    break;
                case 'r':
                    input = "R";
                    break;
                case 's':
                    input = "&#8372;";
                    break;
                case 't':
                    input = "&#8366;";
                    break;
                case 'u':
                    input = "U";
                    break;
                case 'v':
                    input = "&#86;";
                    break;
                case 'w':
                    input = "&#8361;";
                    break;
                case 'x':
                    input = "&#1278;";
                    break;
                case 'y':
                    input = "Y";
                    break;
                case 'z':
                    input = "Z";
                    break;
            }
            // One space after every piece.
            ss += input + " ";
        }
        // "" returns " ".
        return ss;
    }

    /*
     * IPA Glyph's letters
     * */
    public static String toIpaGlyphs(String s) {
        // Same per-letter swaps as toUpsideDown: b and q, d and p, n and u map to each other as
        // plain letters, while l, o, s, x and z stay. Unlike toUpsideDown, spaces are not dropped,
        // and other letters are references.
        s = s.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String ss = " ";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Characters with no case get a space on each side once the separator is added; "ab"
            // gives " &#592; q ", and an input space becomes three spaces.
            String input = " " + l;
            switch (l) {
                case 'a':
                    input = "&#592;";
                    break;
                case 'b':
                    // 'b' maps to plain q.
                    input = "q";
                    break;
                case 'c':
                    input = "&#596;";
                    break;
                case 'd':
                    input = "p";
                    break;
                case 'e':
                    input = "&#477;";
                    break;
                case 'f':
                    input = "&#607;";
                    break;
                case 'g':
                    input = "&#387;";
                    break;
                case 'h':
                    input = "&#613;";
                    break;
                case 'i':
                    input = "&#7433;";
                    break;
                case 'j':
                    input = "&#638;";
                    break;
                case 'k':
                    input = "&#670;";
                    break;
                case 'l':
                    input = "l";
                    break;
                case 'm':
                    input = "&#623;";
                    break;
                case 'n':
                    input = "u";
                    break;
                case 'o':
                    input = "o";
                    break;
                case 'p':
                    input = "d";
                    break;
                case 'q':
                    input = "b";
                    break;
                case 'r':
                    input = "&#633;";
                    break;
                case 's':
                    input = "s";
                    break;
                case 't':
                    input = "&#647;";
                    break;
                case 'u':
                    input = "n";
                    break;
                case 'v':
                    input = "&#652;";
                    break;
                case 'w':
                    input = "&#653;";
                    break;
                case 'x':
                    input = "x";
                    break;
                case 'y':
                    input = "&#654;";
                    break;
                case 'z':
                    input = "z";
                    break;
            }
            // One space after every piece.
            ss += input + " ";
        }
        // "" returns " ".
        return ss;
    }

    /*
     * Double corner letters
     * */
    public static String wrapInDoubleCornerLetters(String s) {
        // Lowering lets capitals share the cases.
        s = s.toLowerCase(Locale.ROOT);
        // Empty start.
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            String input = l + "";
            switch (l) {
                case ' ':
                    // Spaces are dropped.
                    input = "";
                    break;
                case 'a':
                    input = "╒a╕";
                    break;
                case 'b':
                    input = "╒b╕";
                    break;
                case 'c':
                    input = "╒c╕";
                    break;
                case 'd':
                    input = "╒d╕";
                    break;
                case 'e':
                    input = "╒e╕";
                    break;
                case 'f':
                    input = "╒f╕";
                    break;
                case 'g':
                    input = "╒g╕";
                    break;
                case 'h':
                    input = "╒h╕";
                    break;
                case 'i':
                    input = "╒i╕";
                    break;
                case 'j':
                    input = "╒j╕";
                    break;
                case 'k':
                    input = "╒k╕";
                    break;
                case 'l':
                    input = "╒l╕";
                    break;
                case 'm':
                    input = "╒m╕";
                    break;
                case 'n':
                    input = "╒n╕";
                    break;
                case 'o':
                    input = "╒o╕";
                    break;
                case 'p':
                    input = "╒p╕";
                    break;
                case 'q':
                    input = "╒q╕";
                    break;
                case 'r':
                    input = "╒r╕";
                    break;
                case 's':
                    input = "╒s╕";
                    break;
                case 't':
                    input = "╒t╕";
                    break;
                case 'u':
                    input = "╒u╕";
                    break;
                case 'v':
                    input = "╒v╕";
                    break;
                case 'w':
                    input = "╒w╕";
                    break;
                case 'x':
                    input = "╒x╕";
                    break;
                case 'y':
                    input = "╒y╕";
                    break;
                case 'z':
                    input = "╒z╕";
                    break;
            }
            // No separator.
            ss += input;
        }
        return ss;
    }

    /*
     * Curve letters
     * */
    public static String wrapInCurvedLetters(String s) {
        // Lowering lets capitals share the cases.
        s = s.toLowerCase(Locale.ROOT);
        // Empty start.
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            String input = l + "";
            switch (l) {
                case ' ':
                    // Spaces are dropped.
                    input = "";
                    break;
                case 'a':
                    input = "╰a╯";
                    break;
                case 'b':
                    input = "╰b╯";
                    break;
                case 'c':
                    input = "╰c╯";
                    break;
                case 'd':
                    input = "╰d╯";
                    break;
                case 'e':
                    input = "╰e╯";
                    break;
                case 'f':
                    input = "╰f╯";
                    break;
                case 'g':
                    input = "╰g╯";
                    break;
                case 'h':
                    input = "╰h╯";
                    break;
                case 'i':
                    input = "╰i╯";
                    break;
                case 'j':
                    input = "╰j╯";
                    break;
                case 'k':
                    input = "╰k╯";
                    break;
                case 'l':
                    input = "╰l╯";
                    break;
                case 'm':
                    input = "╰m╯";
                    break;
                case 'n':
                    input = "╰n╯";
                    break;
                case 'o':
                    input = "╰o╯";
                    break;
                case 'p':
                    input = "╰p╯";
                    break;
                case 'q':
                    input = "╰q╯";
                    break;
                case 'r':
                    input = "╰r╯";
                    break;
                case 's':
                    input = "╰s╯";
                    break;
                case 't':
                    input = "╰t╯";
                    break;
                case 'u':
                    input = "╰u╯";
                    break;
                case 'v':
                    input = "╰v╯";
                    break;
                case 'w':
                    input = "╰w╯";
                    break;
                case 'x':
                    input = "╰x╯";
                    break;
                case 'y':
                    input = "╰y╯";
                    break;
                case 'z':
                    input = "╰z╯";
                    break;
            }
            // No separator.
            ss += input;
        }
        return ss;
    }

    /*Currency sign letters*/
    public static String toSymbolGlyphs(String s) {
        // Starts empty and has no space case, so a space becomes two spaces, itself plus the
        // separator.
        s = s.toLowerCase(Locale.ROOT);
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Unmatched chars are copied bare.
            String input = l + "";
            switch (l) {
                case 'a':
                    input = "&#8371;";
                    break;
                case 'b':
                    input = "&#3647;";
                    break;
                case 'c':
                    input = "&#8353;";
                    break;
                case 'd':
                    input = "&#8367;";
                    break;
                case 'e':
                    input = "&#8364;";
                    break;
                case 'f':
                    // 'f' stays plain, as do h, i, o, q, r, u, v, x and z, so 16 of the 26 letters
                    // change.
                    input = "f";
                    break;
                case 'g':
                    input = "&#8370;";
                    break;
                case 'h':
                    input = "h";
                    break;
                case 'i':
                    input = "i";
                    break;
                case 'j':
                    input = "&#2547;";
                    break;
                case 'k':
                    input = "&#8365;";
                    break;
                case 'l':
                    input = "&#8356;";
                    break;
                case 'm':
                    input = "&#8357;";
                    break;
                case 'n':
                    input = "&#8358;";
                    break;
                case 'o':
                    input = "o";
                    break;
                case 'p':
                    input = "&#8359;";
                    break;
                case 'q':
                    input = "q";
                    break;
                case 'r':
                    input = "r";
                    break;
                case 's':
                    input = "&#8375;";
                    break;
                case 't':
                    input = "&#8376;";
                    break;
                case 'u':
                    input = "u";
                    break;
                case 'v':
                    input = "v";
                    break;
                case 'w':
                    input = "&#65510;";
                    break;
                case 'x':
                    input = "x";
                    break;
                case 'y':
                    input = "&#65509;";
                    break;
                case 'z':
                    input = "z";
                    break;
            }
            // Every character, mapped or not, is followed by one space; "ab" gives "&#8371;
            // &#3647; ".
            ss += input + " ";
        }
        // "a b" gives "&#8371;   &#3647; ", three spaces between the references.
        return ss;
    }

    // A group of static methods that each convert the letters of a string into a
    // different styled form.
    public static String toSmallCapsEntities(String originalText) {
        // toLowerCase() in the root locale does not depend on the device locale. Uppercase letters
        // are folded here so they hit the same cases as lowercase ones.
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Starts with one space.
        String text = " ";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars get a leading space.
            String returnedChar = " " + ch;


            switch (ch) {
                case 'a':
                    // 'a' maps to a plain capital, as do most letters here, so "ab" gives "
                    // A&#665;".
                    returnedChar = "A";
                    break;
                case 'b':
                    returnedChar = "&#665;";
                    break;
                case 'c':
                    returnedChar = "C";
                    break;
                case 'd':
                    returnedChar = "D";
                    break;
                case 'e':
                    returnedChar = "E";
                    break;
                case 'f':
                    returnedChar = "F";
                    break;
                case 'g':
                    returnedChar = "&#610;";
                    break;
                case 'h':
                    returnedChar = "&#668;";
                    break;
                case 'i':
                    returnedChar = "&#618;";
                    break;
                case' ':
                    returnedChar = " ";
                    break;
                case 'j':
                    returnedChar = "J";
                    break;
                case 'k':
                    returnedChar = "K";
                    break;
                case 'l':
                    returnedChar = "&#671;";
                    break;
                case 'm':
                    returnedChar = "M";
                    break;
                case 'n':
                    returnedChar = "&#628;";
                    break;
                case 'o':
                    returnedChar = "O";
                    break;
                case 'p':
                    returnedChar = "P";
                    break;
                case 'q':
                    returnedChar = "Q";
                    break;
                case 'r':
                    returnedChar = "&#640;";
                    break;
                case 's':
                    returnedChar = "S";
                    break;
                case 't':
                    returnedChar = "T";
                    break;
                case 'u':
                    returnedChar = "U";
                    break;
                case 'v':
                    returnedChar = "V";
                    break;
                case 'w':
                    returnedChar = "W";
                    break;
                case 'x':
                    returnedChar = "X";
                    break;
                case 'y':
                    returnedChar = "Y";
                    break;
                case 'z':
                    returnedChar = "&#7458;";
                    break;
                // The explicit default leaves the value set before the switch.
                default:
                    break;
            }
            // No separator between pieces.
            text = text + returnedChar;

        }

        // "" returns " ".
        return text;

    }

    /**
     * Mixes literal non-ASCII letters written directly in the source, one escape and numeric
     * references. No leading space, every char followed by one space, unmatched chars copied bare,
     * spaces kept.
     */
    public static String toIpaLetters(String originalText) {
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    returnedChar = "&#592;";
                    break;
                case 'b':
                    returnedChar = "ɓ";
                    break;
                case 'c':
                    returnedChar = "&#596;";
                    break;
                case 'd':
                    returnedChar = "&#598;";
                    break;
                case 'e':
                    returnedChar = "&#603;";
                    break;
                case 'f':
                    returnedChar = "f";
                    break;
                case 'g':
                    returnedChar = "&#611;";
                    break;
                case 'h':
                    returnedChar = "ɧ";
                    break;
                case 'i':
                    returnedChar = "&#616;";
                    break;
                // A space maps to itself and then gets the separator, so a word gap is two spaces.
                case' ':
                    returnedChar = " ";
                    break;
                case 'j':
                    returnedChar = "j";
                    break;
                case 'k':
                    returnedChar = "k";
                    break;
                case 'l':
                    // 'l' is the only escape in this table; the other non-reference pieces are
                    // literal chars in the source.
                    returnedChar = "\u13dd";
                    break;
                case 'm':
                    returnedChar = "ɱ";
                    break;
                case 'n':
                    returnedChar = "n";
                    break;
                case 'o':
                    returnedChar = "ɷ";
                    break;
                case 'p':
                    returnedChar = "&#8359;";
                    break;
                case 'q':
                    returnedChar = "ʠ";
                    break;
                case 'r':
                    returnedChar = "ɽ";
                    break;
                case 's':
                    returnedChar = "ʂ";
                    break;
                case 't':
                    returnedChar = "Ʈ";
                    break;
                case 'u':
                    returnedChar = "Ʊ";
                    break;
                case 'v':
                    returnedChar = "v";
                    break;
                case 'w':
                    returnedChar = "ʬ";
                    break;
                case 'x':
                    returnedChar = "x";
                    break;
                case 'y':
                    returnedChar = "y";
                    break;
                case 'z':
                    returnedChar = "z";
                    break;
                default:
                    break;
            }
            // One space follows every piece.
            text = text + returnedChar + " ";
        }

        // "a1" gives "&#592; 1 ".
        return text;

    }

    /**
     * Wraps letters in a pair of literal box-drawing chars; spaces are dropped, unmatched chars
     * copied bare, no separator.
     */
    public static String toBoxBracketed(String originalText){
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    returnedChar = "╘a╛";
                    break;
                case 'b':
                    returnedChar = "╘b╛";
                    break;
                case 'c':
                    returnedChar = "╘c╛";
                    break;
                case 'd':
                    returnedChar = "╘d╛";
                    break;
                case 'e':
                    returnedChar = "╘e╛";
                    break;
                case 'f':
                    returnedChar = "╘f╛";
                    break;
                case 'g':
                    returnedChar = "╘g╛";
                    break;
                case 'h':
                    returnedChar = "╘h╛";
                    break;
                case 'i':
                    returnedChar = "╘i╛";
                    break;
                // The space case sits among the letters; label order does not affect matching.
                case' ':
                    returnedChar = "";
                    break;
                case 'j':
                    returnedChar = "╘j╛";
                    break;
                case 'k':
                    returnedChar = "╘k╛";
                    break;
                case 'l':
                    returnedChar = "╘l╛";
                    break;
                case 'm':
                    returnedChar = "╘m╛";
                    break;
                case 'n':
                    returnedChar = "╘n╛";
                    break;
                case 'o':
                    returnedChar = "╘o╛";
                    break;
                case 'p':
                    returnedChar = "╘p╛";
                    break;
                case 'q':
                    returnedChar = "╘q╛";
                    break;
                case 'r':
                    returnedChar = "╘r╛";
                    break;
                case 's':
                    returnedChar = "╘s╛";
                    break;
                case 't':
                    returnedChar = "╘t╛";
                    break;
                case 'u':
                    returnedChar = "╘u╛";
                    break;
                case 'v':
                    returnedChar = "╘v╛";
                    break;
                case 'w':
                    returnedChar = "╘w╛";
                    break;
                case 'x':
                    returnedChar = "╘x╛";
                    break;
                case 'y':
                    returnedChar = "╘y╛";
                    break;
                case 'z':
                    returnedChar = "╘z╛";
                    break;
                default:
                    break;
            }
            // No separator.
            text = text + returnedChar;
        }

        // "ab" gives six chars.
        return text;

    }

    /**
     * Each letter becomes the letter followed by one mark written directly in the source, and
     * every char, mapped or not, is followed by a space.
     */
    public static String toBridgeAbove(String originalText){
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    // Two chars per letter: the letter, then the mark.
                    returnedChar = "a͆";
                    break;
                case 'b':
                    returnedChar = "b͆";
                    break;
                case 'c':
                    returnedChar = "c͆";
                    break;
                case 'd':
                    returnedChar = "d͆";
                    break;
                case 'e':
                    returnedChar = "e͆";
                    break;
                case 'f':
                    returnedChar = "f͆";
                    break;
                case 'g':
                    returnedChar = "g͆";
                    break;
                case 'h':
                    returnedChar = "h͆";
                    break;
                case 'i':
                    returnedChar = "i͆";
                    break;
                case 'j':
                    returnedChar = "j͆";
                    break;
                case 'k':
                    returnedChar = "k͆";
                    break;
                case 'l':
                    returnedChar = "l͆";
                    break;
                case 'm':
                    returnedChar = "m͆";
                    break;
                case 'n':
                    returnedChar = "n͆";
                    break;
                case 'o':
                    returnedChar = "o͆";
                    break;
                case 'p':
                    returnedChar = "p͆";
                    break;
                case 'q':
                    returnedChar = "q͆";
                    break;
                case 'r':
                    returnedChar = "r͆";
                    break;
                case 's':
                    returnedChar = "s͆";
                    break;
                case 't':
                    returnedChar = "t͆";
                    break;
                case 'u':
                    returnedChar = "u͆";
                    break;
                case 'v':
                    returnedChar = "v͆";
                    break;
                case 'w':
                    returnedChar = "w͆";
                    break;
                case 'x':
                    returnedChar = "x͆";
                    break;
                case 'y':
                    returnedChar = "y͆";
                    break;
                case 'z':
                    returnedChar = "z͆";
                    break;
                default:
                    break;
            }
            // No space case, so a space becomes two spaces.
            text = text + returnedChar + " ";
        }

        // "ab" gives six chars: letter, mark, space, twice.
        return text;

    }

    /**
     * Same layout as toBoxBracketed with a different pair of literal box-drawing chars.
     */
    public static String toDoubleBoxBracketed(String originalText){
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    returnedChar = "╓a╖";
                    break;
                case 'b':
                    returnedChar = "╓b╖";
                    break;
                case 'c':
                    returnedChar = "╓c╖";
                    break;
                case 'd':
                    returnedChar = "╓d╖";
                    break;
                case 'e':
                    returnedChar = "╓e╖";
                    break;
                case 'f':
                    returnedChar = "╓f╖";
                    break;
                case 'g':
                    returnedChar = "╓g╖";
                    break;
                case 'h':
                    returnedChar = "╓h╖";
                    break;
                case 'i':
                    returnedChar = "╓i╖";
                    break;
                // Spaces are dropped.
                case' ':
                    returnedChar = "";
                    break;
                case 'j':
                    returnedChar = "╓j╖";
                    break;
                case 'k':
                    returnedChar = "╓k╖";
                    break;
                case 'l':
                    returnedChar = "╓l╖";
                    break;
                case 'm':
                    returnedChar = "╓m╖";
                    break;
                case 'n':
                    returnedChar = "╓n╖";
                    break;
                case 'o':
                    returnedChar = "╓o╖";
                    break;
                case 'p':
                    returnedChar = "╓p╖";
                    break;
                case 'q':
                    returnedChar = "╓q╖";
                    break;
                case 'r':
                    returnedChar = "╓r╖";
                    break;
                case 's':
                    returnedChar = "╓s╖";
                    break;
                case 't':
                    returnedChar = "╓t╖";
                    break;
                case 'u':
                    returnedChar = "╓u╖";
                    break;
                case 'v':
                    returnedChar = "╓v╖";
                    break;
                case 'w':
                    returnedChar = "╓w╖";
                    break;
                case 'x':
                    returnedChar = "╓x╖";
                    break;
                case 'y':
                    returnedChar = "╓y╖";
                    break;
                case 'z':
                    returnedChar = "╓z╖";
                    break;
                default:
                    break;
            }
            // No separator.
            text = text + returnedChar;
        }

        // "ab" gives six chars.
        return text;

    }

    /**
     * Letter plus a mark written directly in the source, with a space after every char; spaces
     * become two spaces.
     */
    public static String toStrikethrough(String originalText){
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    // Two chars per letter.
                    returnedChar = "a̶";
                    break;
                case 'b':
                    returnedChar = "b̶";
                    break;
                case 'c':
                    returnedChar = "c̶";
                    break;
                case 'd':
                    returnedChar = "d̶";
                    break;
                case 'e':
                    returnedChar = "e̶";
                    break;
                case 'f':
                    returnedChar = "f̶";
                    break;
                case 'g':
                    returnedChar = "g̶";
                    break;
                case 'h':
                    returnedChar = "h̶";
                    break;
                case 'i':
                    returnedChar = "i̶";
                    break;
                case 'j':
                    returnedChar = "j̶";
                    break;
                case 'k':
                    returnedChar = "k̶";
                    break;
                case 'l':
                    returnedChar = "l̶";
                    break;
                case 'm':
                    returnedChar = "m̶";
                    break;
                case 'n':
                    returnedChar = "n̶";
                    break;
                case 'o':
                    returnedChar = "o̶";
                    break;
                case 'p':
                    returnedChar = "p̶";
                    break;
                case 'q':
                    returnedChar = "q̶";
                    break;
                case 'r':
                    returnedChar = "r̶";
                    break;
                case 's':
                    returnedChar = "s̶";
                    break;
                case 't':
                    returnedChar = "t̶";
                    break;
                case 'u':
                    returnedChar = "u̶";
                    break;
                case 'v':
                    returnedChar = "v̶";
                    break;
                case 'w':
                    returnedChar = "w̶";
                    break;
                case 'x':
                    returnedChar = "x̶";
                    break;
                case 'y':
                    returnedChar = "y̶";
                    break;
                case 'z':
                    returnedChar = "z̶";
                    break;
                default:
                    break;
            }
            // One space follows every piece.
            text = text + returnedChar + " ";
        }

        // "ab" gives six chars.
        return text;

    }

    /**
     * Same layout as toBoxBracketed with its own pair of literal box-drawing chars.
     */
    public static String toArcBoxBracketed(String originalText){
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    returnedChar = "╙a╜";
                    break;
                case 'b':
                    returnedChar = "╙b╜";
                    break;
                case 'c':
                    returnedChar = "╙c╜";
                    break;
                case 'd':
                    returnedChar = "╙d╜";
                    break;
                case 'e':
                    returnedChar = "╙e╜";
                    break;
                case 'f':
                    returnedChar = "╙f╜";
                    break;
                case 'g':
                    returnedChar = "╙g╜";
                    break;
                case 'h':
                    returnedChar = "╙h╜";
                    break;
                case 'i':
                    returnedChar = "╙i╜";
                    break;
                // Spaces are dropped.
                case' ':
                    returnedChar = "";
                    break;
                case 'j':
                    returnedChar = "╙j╜";
                    break;
                case 'k':
                    returnedChar = "╙k╜";
                    break;
                case 'l':
                    returnedChar = "╙l╜";
                    break;
                case 'm':
                    returnedChar = "╙m╜";
                    break;
                case 'n':
                    returnedChar = "╙n╜";
                    break;
                case 'o':
                    returnedChar = "╙o╜";
                    break;
                case 'p':
                    returnedChar = "╙p╜";
                    break;
                case 'q':
                    returnedChar = "╙q╜";
                    break;
                case 'r':
                    returnedChar = "╙r╜";
                    break;
                case 's':
                    returnedChar = "╙s╜";
                    break;
                case 't':
                    returnedChar = "╙t╜";
                    break;
                case 'u':
                    returnedChar = "╙u╜";
                    break;
                case 'v':
                    returnedChar = "╙v╜";
                    break;
                case 'w':
                    returnedChar = "╙w╜";
                    break;
                case 'x':
                    returnedChar = "╙x╜";
                    break;
                case 'y':
                    returnedChar = "╙y╜";
                    break;
                case 'z':
                    returnedChar = "╙z╜";
                    break;
                default:
                    break;
            }
            // No separator.
            text = text + returnedChar;
        }

        // "ab" gives six chars.
        return text;

    }

    /**
     * Each letter becomes a seven-char piece of brackets and escapes; a space follows every char.
     */
    public static String toOverlinedBracketed(String originalText){
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    // Two escapes follow the opening bracket and two follow the letter, seven
                    // chars in all.
                    returnedChar = "[\u0332\u0305a\u0332\u0305]";
                    break;
                case 'b':
                    returnedChar = "[\u0332\u0305b\u0332\u0305]";
                    break;
                case 'c':
                    returnedChar = "[\u0332\u0305c\u0332\u0305]";
                    break;
                case 'd':
                    returnedChar = "[\u0332\u0305d\u0332\u0305]";
                    break;
                case 'e':
                    returnedChar = "[\u0332\u0305e\u0332\u0305]";
                    break;
                case 'f':
                    returnedChar = "[\u0332\u0305f\u0332\u0305]";
                    break;
                case 'g':
                    returnedChar = "[\u0332\u0305g\u0332\u0305]";
                    break;
                case 'h':
                    returnedChar = "[\u0332\u0305h\u0332\u0305]";
                    break;
                case 'i':
                    returnedChar = "[\u0332\u0305i\u0332\u0305]";
                    break;
                case 'j':
                    returnedChar = "[\u0332\u0305j\u0332\u0305]";
                    break;
                case 'k':
                    returnedChar = "[\u0332\u0305k\u0332\u0305]";
                    break;
                case 'l':
                    returnedChar = "[\u0332\u0305l\u0332\u0305]";
                    break;
                case 'm':
                    returnedChar = "[\u0332\u0305m\u0332\u0305]";
                    break;
                case 'n':
                    returnedChar = "[\u0332\u0305n\u0332\u0305]";
                    break;
                case 'o':
                    returnedChar = "[\u0332\u0305o\u0332\u0305]";
                    break;
                case 'p':
                    returnedChar = "[\u0332\u0305p\u0332\u0305]";
                    break;
                case 'q':
                    returnedChar = "[\u0332\u0305q\u0332\u0305]";
                    break;
                case 'r':
                    returnedChar = "[\u0332\u0305r\u0332\u0305]";
                    break;
                case 's':
                    returnedChar = "[\u0332\u0305s\u0332\u0305]";
                    break;
                case 't':
                    returnedChar = "[\u0332\u0305t\u0332\u0305]";
                    break;
                case 'u':
                    returnedChar = "[\u0332\u0305u\u0332\u0305]";
                    break;
                case 'v':
                    returnedChar = "[\u0332\u0305v\u0332\u0305]";
                    break;
                case 'w':
                    returnedChar = "[\u0332\u0305w\u0332\u0305]";
                    break;
                case 'x':
                    returnedChar = "[\u0332\u0305x\u0332\u0305]";
                    break;
                case 'y':
                    returnedChar = "[\u0332\u0305y\u0332\u0305]";
                    break;
                case 'z':
                    returnedChar = "[\u0332\u0305z\u0332\u0305]";
                    break;
                default:
                    break;
            }
            // One space follows every piece, so each letter adds eight chars.
            text = text + returnedChar + " ";
        }

        // "ab" gives sixteen chars.
        return text;

    }

    /**
     * Prefixes each letter with an emoji literal; spaces dropped, unmatched chars bare, no
     * separator.
     */
    public static String toHeartPrefixed(String originalText){
        originalText = originalText.toLowerCase(Locale.ROOT);
        // Empty start.
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Unmatched chars are copied bare.
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    // The emoji comes first, then the letter.
                    returnedChar = "💞a";
                    break;
                case 'b':
                    returnedChar = "💞b";
                    break;
                case 'c':
                    returnedChar = "💞c";
                    break;
                case 'd':
                    returnedChar = "💞d";
                    break;
                case 'e':
                    returnedChar = "💞e";
                    break;
                case 'f':
                    returnedChar = "💞f";
                    break;
                case 'g':
                    returnedChar = "💞g";
                    break;
                case 'h':
                    returnedChar = "💞h";
                    break;
                case 'i':
                    returnedChar = "💞i";
                    break;
                // Spaces are dropped.
                case' ':
                    returnedChar = "";
                    break;
                case 'j':
                    returnedChar = "💞j";
                    break;
                case 'k':
                    returnedChar = "💞k";
                    break;
                case 'l':
                    returnedChar = "💞l";
                    break;
                case 'm':
                    returnedChar = "💞m";
                    break;
                case 'n':
                    returnedChar = "💞n";
                    break;
                case 'o':
                    returnedChar = "💞o";
                    break;
                case 'p':
                    returnedChar = "💞p";
                    break;
                case 'q':
                    returnedChar = "💞q";
                    break;
                case 'r':
                    returnedChar = "💞r";
                    break;
                case 's':
                    returnedChar = "💞s";
                    break;
                case 't':
                    returnedChar = "💞t";
                    break;
                case 'u':
                    returnedChar = "💞u";
                    break;
                case 'v':
                    returnedChar = "💞v";
                    break;
                case 'w':
                    returnedChar = "💞w";
                    break;
                case 'x':
                    returnedChar = "💞x";
                    break;
                case 'y':
                    returnedChar = "💞y";
                    break;
                case 'z':
                    returnedChar = "💞z";
                    break;
                default:
                    break;
            }
            // No separator.
            text = text + returnedChar;
        }

        // "" returns "".
        return text;

    }

    // Static helpers that turn text into styled variants by mapping each letter to a lookalike,
    // heart-decorated, bracketed, or regional-indicator form.
    // Converts input to lowercase and maps each letter to a Canadian syllabics lookalike, followed by a space
    public static String toSyllabicsLookalikes(String input) {

        // toLowerCase uses the root locale, so 'I' lowers to 'i' under any device locale. A null
        // input throws NullPointerException here, and an empty input returns an empty string.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            // Only lowercase letters have cases; spaces fall through and are kept.
            switch (ch) {
                case 'a':
                    newChar = "\u15e9";
                    break;
                case 'b':
                    newChar = "\u15f7";
                    break;
                case 'c':
                    newChar = "\u1455";
                    break;
                case 'd':
                    newChar = "\u15ea";
                    break;
                case 'e':
                    // 'e' maps to a plain capital E; g, i, k, o, t and y do the same.
                    newChar = "E";
                    break;
                case 'f':
                    newChar = "\u15b4";
                    break;
                case 'g':
                    newChar = "G";
                    break;
                case 'h':
                    newChar = "\u157c";
                    break;
                case 'i':
                    newChar = "I";
                    break;
                case 'j':
                    newChar = "\u148d";
                    break;
                case 'k':
                    newChar = "K";
                    break;
                case 'l':
                    newChar = "\u14aa";
                    break;
                case 'm':
                    newChar = "\u15f0";
                    break;
                case 'n':
                    newChar = "\u144e";
                    break;
                case 'o':
                    newChar = "O";
                    break;
                case 'p':
                    newChar = "\u146d";
                    break;
                case 'q':
                    newChar = "\u146b";
                    break;
                case 'r':
                    newChar = "\u1587";
                    break;
                case 's':
                    newChar = "\u1515";
                    break;
                case 't':
                    newChar = "T";
                    break;
                case 'u':
                    newChar = "\u144c";
                    break;
                case 'v':
                    newChar = "\u142f";
                    break;
                case 'w':
                    newChar = "\u15ef";
                    break;
                case 'x':
                    newChar = "\u166d";
                    break;
                case 'y':
                    newChar = "Y";
                    break;
                case 'z':
                    newChar = "\u1614";
                    break;
            }

            // One space after every char, so a space becomes two spaces.
            result += newChar + " ";
        }

        // "" returns "".
        return result;
    }

    // Replaces each letter in input with beating heart emoji + letter combinations, omitting spaces
    public static String toBeatingHeartPrefixed(String input) {

        // Same lowercasing rules as the other styles: null throws, empty returns an empty string,
        // and 'I' maps like 'i' under any device locale.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
                    // The two escapes form one surrogate pair and must stay adjacent and in this
                    // order, so each letter adds three chars.
                    newChar = "\uD83D\uDC93a";
                    break;
                case 'b':
                    newChar = "\uD83D\uDC93b";
                    break;
                case 'c':
                    newChar = "\uD83D\uDC93c";
                    break;
                case 'd':
                    newChar = "\uD83D\uDC93d";
                    break;
                case 'e':
                    newChar = "\uD83D\uDC93e";
                    break;
                case 'f':
                    newChar = "\uD83D\uDC93f";
                    break;
                case 'g':
                    newChar = "\uD83D\uDC93g";
                    break;
                case 'h':
                    newChar = "\uD83D\uDC93h";
                    break;
                case 'i':
                    newChar = "\uD83D\uDC93i";
                    break;
                case 'j':
                    newChar = "\uD83D\uDC93j";
                    break;
                case 'k':
                    newChar = "\uD83D\uDC93k";
                    break;
                case 'l':
                    newChar = "\uD83D\uDC93l";
                    break;
                case 'm':
                    newChar = "\uD83D\uDC93m";
                    break;
                case 'n':
                    newChar = "\uD83D\uDC93n";
                    break;
                case 'o':
                    newChar = "\uD83D\uDC93o";
                    break;
                case 'p':
                    newChar = "\uD83D\uDC93p";
                    break;
                case 'q':
                    newChar = "\uD83D\uDC93q";
                    break;
                case 'r':
                    newChar = "\uD83D\uDC93r";
                    break;
                case 's':
                    newChar = "\uD83D\uDC93s";
                    break;
                case 't':
                    newChar = "\uD83D\uDC93t";
                    break;
                case 'u':
                    newChar = "\uD83D\uDC93u";
                    break;
                case 'v':
                    newChar = "\uD83D\uDC93v";
                    break;
                case 'w':
                    newChar = "\uD83D\uDC93w";
                    break;
                case 'x':
                    newChar = "\uD83D\uDC93x";
                    break;
                case 'y':
                    newChar = "\uD83D\uDC93y";
                    break;
                case 'z':
                    newChar = "\uD83D\uDC93z";
                    break;
                case ' ':
                    newChar = ""; // Omit spaces
                    break;
            }

            // No separator.
            result += newChar;
        }

        // "" returns "".
        return result;
    }

    // Converts letters in input into styled versions with added spacing, uses predefined Unicode glyphs
    public static String toSpacedCherokeeLookalikes(String input) {

        // Same lowercasing rules as the other styles: null throws, empty returns an empty string,
        // and 'I' maps like 'i' under any device locale.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            // No space case, so spaces fall through and are kept.
            switch (ch) {
                case 'a':
                    newChar = "\u13d7";
                    break;
                case 'b':
                    newChar = "\u13f0";
                    break;
                case 'c':
                    newChar = "\u1348";
                    break;
                case 'd':
                    newChar = "\u13b4";
                    break;
                case 'e':
                    newChar = "\u13cb";
                    break;
                case 'f':
                    newChar = "\u13a6";
                    break;
                case 'g':
                    newChar = "\u13b6";
                    break;
                case 'h':
                    newChar = "\u13c2";
                    break;
                case 'i':
                    newChar = "\u13a5";
                    break;
                case 'j':
                    newChar = "\u13e0";
                    break;
                case 'k':
                    newChar = "\u13e6";
                    break;
                case 'l':
                    newChar = "\u13dd";
                    break;
                case 'm':
                    newChar = "\u13b7";
                    break;
                case 'n':
                    newChar = "\u13c1";
                    break;
                case 'o':
                    newChar = "\u13a7";
                    break;
                case 'p':
                    newChar = "\u13ae";
                    break;
                case 'q':
                    newChar = "\u13a4";
                    break;
                case 'r':
                    newChar = "\uff52";
                    break;
                case 's':
                    newChar = "\u13d5";
                    break;
                case 't':
                    newChar = "\u13d6";
                    break;
                case 'u':
                    newChar = "\u13ec";
                    break;
                case 'v':
                    newChar = "\u13c9";
                    break;
                case 'w':
                    newChar = "\u13c7";
                    break;
                case 'x':
                    newChar = "\u1300";
                    break;
                case 'y':
                    newChar = "\u13a9";
                    break;
                case 'z':
                    newChar = "\u135a";
                    break;
            }

            // One space after every char.
            result += newChar + " ";
        }

        // "" returns "".
        return result;
    }

    // Replaces each letter in input with a growing heart emoji + corresponding letter combination, omitting spaces
    public static String toGrowingHeartPrefixed(String input) {

        // Same three-char-per-letter layout as toBeatingHeartPrefixed; only the emoji differs. Spaces are dropped, and
        // other non-letters are kept.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
                    // The two escapes form one surrogate pair.
                    newChar = "\uD83D\uDC97a";
                    break;
                case 'b':
                    newChar = "\uD83D\uDC97b";
                    break;
                case 'c':
                    newChar = "\uD83D\uDC97c";
                    break;
                case 'd':
                    newChar = "\uD83D\uDC97d";
                    break;
                case 'e':
                    newChar = "\uD83D\uDC97e";
                    break;
                case 'f':
                    newChar = "\uD83D\uDC97f";
                    break;
                case 'g':
                    newChar = "\uD83D\uDC97g";
                    break;
                case 'h':
                    newChar = "\uD83D\uDC97h";
                    break;
                case 'i':
                    newChar = "\uD83D\uDC97i";
                    break;
                case 'j':
                    newChar = "\uD83D\uDC97j";
                    break;
                case 'k':
                    newChar = "\uD83D\uDC97k";
                    break;
                case 'l':
                    newChar = "\uD83D\uDC97l";
                    break;
                case 'm':
                    newChar = "\uD83D\uDC97m";
                    break;
                case 'n':
                    newChar = "\uD83D\uDC97n";
                    break;
                case 'o':
                    newChar = "\uD83D\uDC97o";
                    break;
                case 'p':
                    newChar = "\uD83D\uDC97p";
                    break;
                case 'q':
                    newChar = "\uD83D\uDC97q";
                    break;
                case 'r':
                    newChar = "\uD83D\uDC97r";
                    break;
                case 's':
                    newChar = "\uD83D\uDC97s";
                    break;
                case 't':
                    newChar = "\uD83D\uDC97t";
                    break;
                case 'u':
                    newChar = "\uD83D\uDC97u";
                    break;
                case 'v':
                    newChar = "\uD83D\uDC97v";
                    break;
                case 'w':
                    newChar = "\uD83D\uDC97w";
                    break;
                case 'x':
                    newChar = "\uD83D\uDC97x";
                    break;
                case 'y':
                    newChar = "\uD83D\uDC97y";
                    break;
                case 'z':
                    newChar = "\uD83D\uDC97z";
                    break;
                case ' ':
                    newChar = ""; // Omit spaces
                    break;
            }

            // No separator.
            result += newChar;
        }

        // "" returns "".
        return result;
    }

    // Converts input string to lowercase and appends a heart symbol to each character
    public static String toHeartSuffixed(String input) {

        input = input.toLowerCase(Locale.ROOT);
        // Starts empty, so "" gives "" and there is no leading space.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // The heart is an HTML numeric character reference, so it displays only where the
            // result is parsed as HTML. Unlike the switch-based methods, every character gets the
            // heart and a trailing space, including spaces, digits and punctuation. "hi" becomes
            // "h&#10084; i&#10084; ".
            result += ch + "&#10084; "; // Append character followed by heart symbol
        }

        // Each input char adds exactly ten chars: the char, the eight-char reference and a space.
        return result;
    }

    // Replaces each letter in input with a heart-with-arrow emoji + corresponding letter combination, omitting spaces
    public static String toArrowHeartPrefixed(String input) {

        // Same three-char-per-letter layout as the heart-prefixed styles above; only the emoji differs. Spaces are
        // dropped, and other non-letters are kept.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
                    // The two escapes form one surrogate pair.
                    newChar = "\uD83D\uDC98a";
                    break;
                case 'b':
                    newChar = "\uD83D\uDC98b";
                    break;
                case 'c':
                    newChar = "\uD83D\uDC98c";
                    break;
                case 'd':
                    newChar = "\uD83D\uDC98d";
                    break;
                case 'e':
                    newChar = "\uD83D\uDC98e";
                    break;
                case 'f':
                    newChar = "\uD83D\uDC98f";
                    break;
                case 'g':
                    newChar = "\uD83D\uDC98g";
                    break;
                case 'h':
                    newChar = "\uD83D\uDC98h";
                    break;
                case 'i':
                    newChar = "\uD83D\uDC98i";
                    break;
                case 'j':
                    newChar = "\uD83D\uDC98j";
                    break;
                case 'k':
                    newChar = "\uD83D\uDC98k";
                    break;
                case 'l':
                    newChar = "\uD83D\uDC98l";
                    break;
                case 'm':
                    newChar = "\uD83D\uDC98m";
                    break;
                case 'n':
                    newChar = "\uD83D\uDC98n";
                    break;
                case 'o':
                    newChar = "\uD83D\uDC98o";
                    break;
                case 'p':
                    newChar = "\uD83D\uDC98p";
                    break;
                case 'q':
                    newChar = "\uD83D\uDC98q";
                    break;
                case 'r':
                    newChar = "\uD83D\uDC98r";
                    break;
                case 's':
                    newChar = "\uD83D\uDC98s";
                    break;
                case 't':
                    newChar = "\uD83D\uDC98t";
                    break;
                case 'u':
                    newChar = "\uD83D\uDC98u";
                    break;
                case 'v':
                    newChar = "\uD83D\uDC98v";
                    break;
                case 'w':
                    newChar = "\uD83D\uDC98w";
                    break;
                case 'x':
                    newChar = "\uD83D\uDC98x";
                    break;
                case 'y':
                    newChar = "\uD83D\uDC98y";
                    break;
                case 'z':
                    newChar = "\uD83D\uDC98z";
                    break;
                case ' ':
                    newChar = ""; // Omit spaces
                    break;
            }

            // No separator.
            result += newChar;
        }

        // "" returns "".
        return result;
    }

    // Wraps each letter in input with lenticular brackets
    public static String toLenticularBracketed(String input) {

        // Lowering lets capitals share the cases.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            // No space case, so spaces are kept, unlike bracketLetters, which drops them.
            switch (ch) {
                case 'a':
                    // Three chars per letter.
                    newChar = "【a】";
                    break;
                case 'b':
                    newChar = "【b】";
                    break;
                case 'c':
                    newChar = "【c】";
                    break;
                case 'd':
                    newChar = "【d】";
                    break;
                case 'e':
                    newChar = "【e】";
                    break;
                case 'f':
                    newChar = "【f】";
                    break;
                case 'g':
                    newChar = "【g】";
                    break;
                case 'h':
                    newChar = "【h】";
                    break;
                case 'i':
                    newChar = "【i】";
                    break;
                case 'j':
                    newChar = "【j】";
                    break;
                case 'k':
                    newChar = "【k】";
                    break;
                case 'l':
                    newChar = "【l】";
                    break;
                case 'm':
                    newChar = "【m】";
                    break;
                case 'n':
                    newChar = "【n】";
                    break;
                case 'o':
                    newChar = "【o】";
                    break;
                case 'p':
                    newChar = "【p】";
                    break;
                case 'q':
                    newChar = "【q】";
                    break;
                case 'r':
                    newChar = "【r】";
                    break;
                case 's':
                    newChar = "【s】";
                    break;
                case 't':
                    newChar = "【t】";
                    break;
                case 'u':
                    newChar = "【u】";
                    break;
                case 'v':
                    newChar = "【v】";
                    break;
                case 'w':
                    newChar = "【w】";
                    break;
                case 'x':
                    newChar = "【x】";
                    break;
                case 'y':
                    newChar = "【y】";
                    break;
                case 'z':
                    newChar = "【z】";
                    break;
            }

            // No separator.
            result += newChar;
        }

        // "a b" gives the two wrapped letters with a space between them.
        return result;
    }

    // Replaces each letter in input with two-hearts emoji + letter combinations, omitting spaces
    public static String toTwoHeartsPrefixed(String input) {

        // Same three-char-per-letter layout as the heart-prefixed styles above; only the emoji differs. Spaces are
        // dropped, and other non-letters are kept.
        input = input.toLowerCase(Locale.ROOT);
        // Empty start.
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
                    // The two escapes form one surrogate pair.
                    newChar = "\uD83D\uDC95a";
                    break;
                case 'b':
                    newChar = "\uD83D\uDC95b";
                    break;
                case 'c':
                    newChar = "\uD83D\uDC95c";
                    break;
                case 'd':
                    newChar = "\uD83D\uDC95d";
                    break;
                case 'e':
                    newChar = "\uD83D\uDC95e";
                    break;
                case 'f':
                    newChar = "\uD83D\uDC95f";
                    break;
                case 'g':
                    newChar = "\uD83D\uDC95g";
                    break;
                case 'h':
                    newChar = "\uD83D\uDC95h";
                    break;
                case 'i':
                    newChar = "\uD83D\uDC95i";
                    break;
                case 'j':
                    newChar = "\uD83D\uDC95j";
                    break;
                case 'k':
                    newChar = "\uD83D\uDC95k";
                    break;
                case 'l':
                    newChar = "\uD83D\uDC95l";
                    break;
                case 'm':
                    newChar = "\uD83D\uDC95m";
                    break;
                case 'n':
                    newChar = "\uD83D\uDC95n";
                    break;
                case 'o':
                    newChar = "\uD83D\uDC95o";
                    break;
                case 'p':
                    newChar = "\uD83D\uDC95p";
                    break;
                case 'q':
                    newChar = "\uD83D\uDC95q";
                    break;
                case 'r':
                    newChar = "\uD83D\uDC95r";
                    break;
                case 's':
                    newChar = "\uD83D\uDC95s";
                    break;
                case 't':
                    newChar = "\uD83D\uDC95t";
                    break;
                case 'u':
                    newChar = "\uD83D\uDC95u";
                    break;
                case 'v':
                    newChar = "\uD83D\uDC95v";
                    break;
                case 'w':
                    newChar = "\uD83D\uDC95w";
                    break;
                case 'x':
                    newChar = "\uD83D\uDC95x";
                    break;
                case 'y':
                    newChar = "\uD83D\uDC95y";
                    break;
                case 'z':
                    newChar = "\uD83D\uDC95z";
                    break;
                case ' ':
                    newChar = ""; // Omit spaces
                    break;
            }

            // No separator.
            result += newChar;
        }

        // "" returns "".
        return result;
    }

    // Converts input string to lowercase and maps each letter to an HTML entity for its regional indicator symbol
    public static String toRegionalIndicators(String input) {

        // Same lowercasing rules as the other styles: null throws, and 'I' maps like 'i' under
        // any device locale. Empty input still returns the single leading space.
        input = input.toLowerCase(Locale.ROOT);
        String result = " "; // Start with a space

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // Unmapped characters get a leading space as well as the trailing one, so "a1" yields
            // " &#127462;  1 ".
            String newChar = " " + ch; // Default character

            // Only a to z and the space have cases.
            switch (ch) {
                case 'a':
                    // References run one per letter from this value for 'a' to &#127487; for 'z',
                    // nine chars each.
                    newChar = "&#127462;";
                    break;
                case 'b':
                    newChar = "&#127463;";
                    break;
                case 'c':
                    newChar = "&#127464;";
                    break;
                case 'd':
                    newChar = "&#127465;";
                    break;
                case 'e':
                    newChar = "&#127466;";
                    break;
                case 'f':
                    newChar = "&#127467;";
                    break;
                case 'g':
                    newChar = "&#127468;";
                    break;
                case 'h':
                    newChar = "&#127469;";
                    break;
                case 'i':
                    newChar = "&#127470;";
                    break;
                case 'j':
                    newChar = "&#127471;";
                    break;
                case 'k':
                    newChar = "&#127472;";
                    break;
                case 'l':
                    newChar = "&#127473;";
                    break;
                case 'm':
                    newChar = "&#127474;";
                    break;
                case 'n':
                    newChar = "&#127475;";
                    break;
                case 'o':
                    newChar = "&#127476;";
                    break;
                case 'p':
                    newChar = "&#127477;";
                    break;
                case 'q':
                    newChar = "&#127478;";
                    break;
                case 'r':
                    newChar = "&#127479;";
                    break;
                case 's':
                    newChar = "&#127480;";
                    break;
                case 't':
                    newChar = "&#127481;";
                    break;
                case 'u':
                    newChar = "&#127482;";
                    break;
                case 'v':
                    newChar = "&#127483;";
                    break;
                case 'w':
                    newChar = "&#127484;";
                    break;
                case 'x':
                    newChar = "&#127485;";
                    break;
                case 'y':
                    newChar = "&#127486;";
                    break;
                case 'z':
                    newChar = "&#127487;";
                    break;
                case ' ':
                    newChar = ""; // Omit spaces
                    break;
            }

            // Every input char adds exactly one trailing space, including a dropped space. So "ab"
            // gives " &#127462; &#127463; " and "a b" gives " &#127462;  &#127463; ". Renderers
            // pair adjacent regional indicators into flags, and the space between entities keeps
            // each letter standing alone.
            result += newChar + " "; // Add space after each character
        }

        // "" returns " ".
        return result;
    }

}

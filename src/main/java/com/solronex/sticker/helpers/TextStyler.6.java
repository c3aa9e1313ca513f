package com.solronex.sticker.helpers;

// Converts each letter of a text into a styled glyph or entity string.
public class TextStyler {
    /*
     * Many of the styles below produce numeric HTML character references
     * (for example "&#3588;") rather than the characters themselves.
     * */

    /*
     * Double box drawing letters
     * */
    public static String wrapInDoubleBoxLetters(String s) {
        // Lowercasing first means the switch needs only lowercase cases, and 'A' gives the same
        // output as 'a'. It uses the default locale, and a null input throws a
        // NullPointerException here.
        s = s.toLowerCase();
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Digits, punctuation and letters outside a to z are kept as they are, with no frame.
            String input = l + "";
            switch (l) {
                case ' ':
                    // Spaces are dropped rather than framed, so "a b" gives "╟a╢╟b╢" and words run
                    // together.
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
            // Frames are appended with no separator, so each letter's frame sits directly against
            // the next.
            ss += input;
        }
        return ss;
    }

    /*
     * currency letters
     * */
    public static String toCurrencyGlyphs(String s) {
        // Lowercasing means uppercase input maps exactly like lowercase, and a null input throws a
        // NullPointerException here.
        s = s.toLowerCase();
        // The result starts empty, unlike toCurrencyGlyphsUpper, so there is no leading space and
        // an empty input returns "".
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
            // One space follows every character, so a non-empty result always ends with a space.
            ss += input + " ";
        }
        return ss;
    }

    /*
     * Top arc corner letters
     * */
    public static String wrapInTopArcLetters(String s) {
        // Same rules as wrapInDoubleBoxLetters: the input is lowercased, spaces are dropped, and
        // other characters are kept unframed; "a b" gives "╭a╮╭b╮".
        s = s.toLowerCase();
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            String input = l + "";
            switch (l) {
                case ' ':
                    // Removing spaces means word boundaries are lost in the output.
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
            ss += input;
        }
        return ss;
    }

    /*
     * Thai Glyph's letters
     * */
    public static String toThaiGlyphs(String s) {
        // Lowercasing means uppercase input maps exactly like lowercase, and a null input throws a
        // NullPointerException here.
        s = s.toLowerCase();
        // The result starts with one space, so an empty input returns " " rather than an empty
        // string, and every result begins with a space.
        String ss = " ";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Characters with no case get a space in front, while mapped letters are appended with
            // no separator; "a1" gives " &#3588; 1".
            String input = " " + l;
            switch (l) {
                case ' ':
                    // A space maps to a single space; without this case the default would turn it
                    // into two.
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
            ss += input;
        }
        return ss;

    }

    /*
     * Latin Uppercase Glyph's letters
     * */
    public static String toCurrencyGlyphsUpper(String s) {
        // Lowercasing means uppercase input maps exactly like lowercase, even though the output
        // uses uppercase forms.
        s = s.toLowerCase();
        // The result starts with one space, so an empty input returns " " and every result begins
        // with a space.
        String ss = " ";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Characters with no case, a space included, get a leading space here and a trailing
            // one after the switch. An input space therefore becomes three spaces, and "a1" gives
            // " A  1 ".
            String input = " " + l;
            switch (l) {
                // Only 'a' and 'b' map differently from toCurrencyGlyphs; every other letter gives
                // the same string there, while the spacing rules here differ.
                case 'a':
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
            // Every character, mapped or not, is followed by one space, so a non-empty result
            // always ends with a space.
            ss += input + " ";
        }
        return ss;
    }

    /*
     * IPA Glyph's letters
     * */
    public static String toIpaGlyphs(String s) {
        // Lowercasing means uppercase input maps exactly like lowercase.
        s = s.toLowerCase();
        // The result starts with one space, so an empty input returns " ".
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
                    // Several letters map to other plain letters ('b' to "q", 'n' to "u", 'p' to
                    // "d"), and some map to themselves, so the output cannot be read back to the
                    // input letter by letter.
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
            // Each character is followed by one space, so a non-empty result always ends with a
            // space.
            ss += input + " ";
        }
        return ss;
    }

    /*
     * Double corner letters
     * */
    public static String wrapInDoubleCornerLetters(String s) {
        // Same rules as wrapInDoubleBoxLetters with a different frame; "a b" gives "╒a╕╒b╕".
        s = s.toLowerCase();
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            String input = l + "";
            switch (l) {
                case ' ':
                    // Spaces are dropped, so words are joined.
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
            ss += input;
        }
        return ss;
    }

    /*
     * Curve letters
     * */
    public static String wrapInCurvedLetters(String s) {
        // Same rules as wrapInDoubleBoxLetters with a different frame; "a b" gives "╰a╯╰b╯".
        s = s.toLowerCase();
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            String input = l + "";
            switch (l) {
                case ' ':
                    // Spaces are dropped, so words are joined.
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
            ss += input;
        }
        return ss;
    }

    /*Currency sign letters*/
    public static String toSymbolGlyphs(String s) {
        // Lowercasing means uppercase input maps exactly like lowercase, and a null input throws a
        // NullPointerException here.
        s = s.toLowerCase();
        // The result starts empty, so an empty input returns "" and there is no leading space.
        String ss = "";
        for (int i = 0; i < s.length(); i++) {
            char l = s.charAt(i);
            // Characters with no case, spaces and digits among them, pass through unchanged; a
            // space followed by the separator becomes two spaces.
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
                    // Some letters stay as their own plain letter while others become references,
                    // so the output mixes literal letters and entity strings.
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
        return ss;
    }
}

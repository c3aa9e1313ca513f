package com.solronex.sticker.helpers;

// A group of static methods that each convert the letters of a string into a
// different styled form.
public class TextStyler {

    /**
     * Maps each lowercased letter to a small-capital form: some are plain uppercase letters,
     * others HTML numeric character references. A null input throws at toLowerCase.
     */
    public static String toSmallCaps2(String originalText) {
        // toLowerCase() with no argument uses the default locale, so which input letters reach the
        // lowercase cases below can depend on the device locale. Uppercase letters are folded here
        // so they hit the same cases as lowercase ones.
        originalText = originalText.toLowerCase();
        // This leading space is always part of the result, so an empty input returns " " rather
        // than "". Removing it shifts every result by one character.
        String text = " ";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // This default leaves a leading space before any character the switch does not match,
            // such as digits or punctuation. For example, "a1" becomes " A 1".
            String returnedChar = " " + ch;


            switch (ch) {
                case 'a':
                    returnedChar = "A";
                    break;
                case 'b':
                    // Entries written as "&#...;" stay as literal text in the returned string.
                    // They show as one symbol only where the result is rendered as HTML; anywhere
                    // else the raw characters appear.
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
                // A space is set to a single space so it does not pick up the extra leading space
                // the default above would add.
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
                default:
                    break;
            }
            text = text + returnedChar;

        }

        return text;

    }

    /**
     * Maps each lowercased letter to a lookalike symbol and puts one space after every unit.
     * Entries mix literal symbols, a Unicode escape and HTML character references, and only the
     * references depend on HTML rendering to show as one symbol. A null input throws at
     * toLowerCase.
     */
    public static String toIpaLetters(String originalText) {
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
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
                    returnedChar = "&#603";
                    break;
                case 'f':
                    returnedChar = "f";
                    break;
                case 'g':
                    returnedChar = "&#611";
                    break;
                case 'h':
                    returnedChar = "ɧ";
                    break;
                case 'i':
                    returnedChar = "&#616";
                    break;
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
                    returnedChar = "Ʈ ";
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
            // The separator follows every output unit, including non-letters and spaces. The
            // result therefore has at least twice as many chars as the input, ends with a trailing
            // space, and shows each input space as two spaces.
            text = text + returnedChar + " ";
        }

        return text;

    }

    /**
     * Wraps each lowercased letter in a pair of box-drawing characters and drops spaces, with no
     * separator between units. For example, "Hi 2" becomes "╘h╛╘i╛2". An empty input returns "".
     */
    public static String toBoxBracketed(String originalText){
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            // Characters outside the switch, including each half of a surrogate pair, are copied
            // unchanged and in order, so emoji in the input come through intact.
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
            text = text + returnedChar;
        }

        return text;

    }

    /**
     * Each letter is followed by a combining mark drawn over it, so every entry is two chars.
     * There is no case for space, so a space keeps its default and then gets the separator too. In
     * "a b" the two letters end up three spaces apart, and the result ends with a space.
     */
    public static String toBridgeAbove(String originalText){
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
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
            text = text + returnedChar + " ";
        }

        return text;

    }

    /**
     * Same layout as toBoxBracketed with a different bracket pair. Letters are wrapped, spaces are
     * dropped and other characters are copied unchanged, with no separator.
     */
    public static String toDoubleBoxBracketed(String originalText){
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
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
            text = text + returnedChar;
        }

        return text;

    }

    /**
     * Each letter is followed by a combining mark that strikes through it, and a space comes after
     * every unit. "ab" gives "a̶ b̶ ", 6 chars, and an input space comes out as two spaces.
     */
    public static String toStrikethrough(String originalText){
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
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
            text = text + returnedChar + " ";
        }

        return text;

    }

    /**
     * Same layout as toBoxBracketed with another bracket pair. Spaces are dropped and non-letters
     * are copied unchanged.
     */
    public static String toArcBoxBracketed(String originalText){
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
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
            text = text + returnedChar;
        }

        return text;

    }

    /**
     * Each letter becomes '[', two combining marks, the letter, two more marks and ']', which is 7
     * chars. A separator space follows, so "ab" gives 16 chars. Digits and punctuation pass
     * unchanged but still get a separator, and an input space becomes two spaces.
     */
    public static String toOverlinedBracketed(String originalText){
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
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
            text = text + returnedChar + " ";
        }

        return text;

    }

    /**
     * Prefixes each lowercased letter with a heart emoji and drops spaces. Other characters pass
     * through unchanged, with no separator.
     */
    public static String toHeartPrefixed(String originalText){
        originalText = originalText.toLowerCase();
        String text = "";


        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            String returnedChar = "" + ch;


            switch (ch) {
                case 'a':
                    // The heart emoji lies outside the Basic Multilingual Plane, so Java stores it
                    // as a surrogate pair of two chars. "💞a" therefore has length 3, and "hi"
                    // gives a 6-char result.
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
            text = text + returnedChar;
        }

        return text;

    }
}

package com.solronex.sticker.helpers;

// Static helpers that restyle a string letter by letter into decorated text.
public class TextStyler {
    public static int counter;

    // Prefixes each letter with a triple tilde.
    public static String decorateTildePrefix(String input) {
        // toLowerCase() runs before matching, so uppercase letters take the same branch as
        // lowercase ones, and characters that pass through come out lowercased too. It uses the
        // default locale. Under a Turkish locale 'I' becomes a dotless i, which matches no case
        // and is left undecorated. A null input throws NullPointerException here.
        input = input.toLowerCase();
        // Empty input skips the loop and returns "".
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // The switch has no default branch, so this value is the fallback. Digits,
            // punctuation, spaces and non-ASCII letters are copied through unchanged.
            String convertedChars = c + "";
            switch (c) {
                case 'a':
                    // The tilde sign is a separate symbol placed in front, not a combining mark.
                    // Each letter doubles in length: "Hi!" becomes 5 chars, the two decorated
                    // letters followed by the plain "!".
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
            // Pieces are appended in input order. Each piece depends only on its own character, so
            // one character never changes another.
            stringToReturn += convertedChars;
        }
        return stringToReturn;
    }

    // Wraps each letter in guillemets.
    public static String wrapGuillemets(String input) {
        // Matching relies on the lowercase fold above. An uppercase letter's output shows the
        // lowercase form.
        input = input.toLowerCase();
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Characters outside a to z get no guillemets. In "a1", only the "a" is wrapped.
            String convertedChars = c + "";
            switch (c) {
                case 'a':
                    // Every letter gets its own pair, so brackets never merge across neighbours.
                    // "ab" becomes 6 chars, not 4.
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
            stringToReturn += convertedChars;
        }
        return stringToReturn;
    }

    // Wraps each letter in precedes-or-equal / succeeds-or-equal signs.
    public static String wrapPrecedes(String input) {
        // Same lowercase fold as the other methods, with the same default-locale caveat for 'I'.
        input = input.toLowerCase();
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Non-letters are left bare, with no signs around them.
            String convertedChars = c + "";
            switch (c) {
                case 'a':
                    // The opening sign goes before the letter and the closing sign after it. Each
                    // letter becomes 3 chars, so "xy" yields 6.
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
            stringToReturn += convertedChars;
        }
        return stringToReturn;
    }

    // Wraps each letter in white corner brackets.
    public static String wrapCornerBrackets(String input) {
        // Lowercasing happens first, so 'A' and 'a' give identical output.
        input = input.toLowerCase();
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Characters without a case, including spaces, pass through without brackets.
            String convertedChars = c + "";
            switch (c) {
                case 'a':
                    // The opening bracket precedes and the closing bracket follows each letter.
                    // Three letters produce 9 chars.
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
            stringToReturn += convertedChars;
        }
        return stringToReturn;
    }


    // Adds combining x marks above and below each letter.
    public static String addCombiningMarks(String input) {
        // Lowercasing first means uppercase letters receive the same marks.
        input = input.toLowerCase();
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Non-letters get no marks. Only a to z carry combining characters.
            String convertedChars = c + "";
            switch (c) {
                case 'a':
                    // Combining marks attach to the character before them, so the base letter must
                    // come first. Moving the marks in front would attach them to the previous
                    // piece instead. length() counts the marks, so "ab" reports 6 even though two
                    // letters are displayed.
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
            stringToReturn += convertedChars;
        }
        return stringToReturn;
    }

    // Replaces each letter with the HTML entity of its circled form.
    public static String toCircledEntities(String input) {
        // The same lowercase fold applies here. The output is made of HTML numeric character
        // references. They appear as symbols only where the string is parsed as HTML; plain text
        // shows the literal "&#...;".
        input = input.toLowerCase();
        // The result starts with one space, so even empty input returns " ", not "".
        String stringToReturn = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched characters get a leading space: '1' becomes " 1". Letters get no
            // separator, so "Ab1" gives " &#9424;&#9425; 1".
            String convertedChars = " " + c;
            switch (c) {
                case ' ':
                    // A space maps to exactly one space. This case stops the fallback from
                    // producing two spaces.
                    convertedChars = " ";
                    break;
                case 'a':
                    // The numbers run consecutively from 'a' to 'z', so any letter maps to 9424 +
                    // (letter - 'a'). For example, 'c' gives 9426.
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
            // No trailing separator is added here, unlike the later entity methods.
            stringToReturn += convertedChars;
        }
        return stringToReturn;
    }

    // Overlays a long solidus on each letter.
    public static String addStrikethrough(String input) {
        // Lowercasing is applied before matching, so uppercase input is folded too.
        input = input.toLowerCase();
        String stringToReturn = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only a to z get the overlay. Other characters stay as they are.
            String convertedChars = c + "";
            switch (c) {
                case 'a':
                    // The overlay is a combining mark, so it must follow its base letter. Each
                    // letter becomes 2 chars, and "abc" reports length 6.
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
            // Order of appending keeps every mark directly after its own letter.
            stringToReturn += convertedChars;
        }
        return stringToReturn;
    }

    // Replaces each letter with a lookalike character entity, space-separated; spaces are dropped.
    public static String toGreekLookalikes(String input) {
        // The same lowercase fold applies here. The output mixes HTML references with literal
        // characters, so it needs HTML parsing to render fully.
        input = input.toLowerCase();
        // A leading space starts the result, so empty input returns " ".
        String stringToReturn = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched characters get a space before them and another after, at the append below.
            // '1' adds " 1 ".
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
                    // This branch emits a literal character rather than an entity. It renders the
                    // same with or without HTML parsing.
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
                    // 'z' is written back as the plain letter, with no entity.
                    convertedChars = "z";
                    break;
            }
            // Every piece, including an empty one from a space, is followed by one space. A
            // one-letter input therefore ends with a trailing space: "a" gives " &#945; ".
            stringToReturn += convertedChars + " ";
        }
        return stringToReturn;
    }

    // Replaces each letter with the HTML entity of a superscript letter, space-separated; spaces are dropped.
    public static String toSuperscriptEntities(String input) {
        // The lowercase fold happens before matching. Output is HTML numeric references that
        // render only through HTML parsing.
        input = input.toLowerCase();
        // A single leading space begins the result, so empty input returns " ".
        String stringToReturn = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Unmatched characters are surrounded by spaces, from this prefix and the separator
            // appended below. '?' adds " ? ".
            String convertedChars = " " + c;
            switch (c) {
                case ' ':
                    // A space contributes only the separator appended below, so word gaps become
                    // double spaces.
                    convertedChars = "";
                    break;
                case 'a':
                    // Each letter maps to its own fixed reference. These numbers are not
                    // consecutive, so no arithmetic replaces this table.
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
        return stringToReturn;
    }
}

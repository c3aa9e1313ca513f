package com.solronex.sticker.helpers;

// Static helpers that turn text into styled variants by mapping each letter to a lookalike,
// heart-decorated, bracketed, or regional-indicator form.
public class TextStyler {

    // Converts input to lowercase and maps each letter to a Canadian syllabics lookalike, followed by a space
    public static String r(String input) {

        // toLowerCase uses the default locale. Under a Turkish locale 'I' lowers to a dotless i,
        // which matches no case and is copied as is. A null input throws NullPointerException
        // here, and an empty input returns an empty string.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // Characters without a case, such as digits, punctuation, spaces and non-ASCII
            // letters, are copied unchanged.
            String newChar = "" + ch; // Default character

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
                    // Some letters map to plain ASCII capitals rather than syllabics. Because the
                    // input was lowercased first, uppercase and lowercase input give identical
                    // output.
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

            // Every mapped value is a single char, and each input char gets one trailing space,
            // mapped or not. So the result is always exactly twice the input length: "ab" gives
            // glyph, space, glyph, space.
            result += newChar + " ";
        }

        return result;
    }

    // Replaces each letter in input with beating heart emoji + letter combinations, omitting spaces
    public static String ra(String input) {

        // Same lowercasing rules as the other styles: null throws, empty returns an empty string,
        // and a Turkish default locale leaves 'I' unmapped.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
                    // The escape pair is one surrogate pair, a single emoji code point stored as
                    // two chars, so each mapped letter grows to three chars. "hi 2" becomes heart
                    // plus h, heart plus i, then "2", for seven chars in all.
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
                    // Only the ASCII space is dropped. Tabs, newlines and other whitespace pass
                    // through unchanged, as do digits and punctuation.
                    newChar = ""; // Omit spaces
                    break;
            }

            result += newChar;
        }

        return result;
    }

    // Converts letters in input into styled versions with added spacing, uses predefined Unicode glyphs
    public static String s(String input) {

        // Same lowercasing rules as the other styles: null throws, empty returns an empty string,
        // and a Turkish default locale leaves 'I' unmapped.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // Non-letters are copied unchanged and still receive the trailing space.
            String newChar = "" + ch; // Default character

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

            // As in r, every mapped value is one char, so the output length is always twice the
            // input length.
            result += newChar + " ";
        }

        return result;
    }

    // Replaces each letter in input with a growing heart emoji + corresponding letter combination, omitting spaces
    public static String sa(String input) {

        // Same three-char-per-letter layout as ra; only the emoji differs. Spaces are dropped, and
        // other non-letters are kept.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
                    // The surrogate pair forms one emoji code point, followed by the plain
                    // lowercase letter.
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
                    // Only the ASCII space is dropped; other whitespace passes through.
                    newChar = ""; // Omit spaces
                    break;
            }

            result += newChar;
        }

        return result;
    }

    // Converts input string to lowercase and appends a heart symbol to each character
    public static String t(String input) {

        // A null input throws NullPointerException here, and an empty input returns an empty
        // string.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // The heart is an HTML numeric character reference, so it displays only where the
            // result is parsed as HTML. Unlike the switch-based methods, every character gets the
            // heart and a trailing space, including spaces, digits and punctuation. "hi" becomes
            // "h&#10084; i&#10084; ".
            result += ch + "&#10084; "; // Append character followed by heart symbol
        }

        return result;
    }

    // Replaces each letter in input with a heart-with-arrow emoji + corresponding letter combination, omitting spaces
    public static String ta(String input) {

        // Same three-char-per-letter layout as ra and sa; only the emoji differs. Spaces are
        // dropped, and other non-letters are kept.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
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
                    // Only the ASCII space is dropped; other whitespace passes through.
                    newChar = ""; // Omit spaces
                    break;
            }

            result += newChar;
        }

        return result;
    }

    // Wraps each letter in input with lenticular brackets
    public static String u(String input) {

        // Spaces and non-letters are kept unchanged, and nothing is inserted between bracketed
        // letters. So "a b" gives bracketed a, a space, then bracketed b.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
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

            result += newChar;
        }

        return result;
    }

    // Replaces each letter in input with two-hearts emoji + letter combinations, omitting spaces
    public static String ua(String input) {

        // Same three-char-per-letter layout as ra, sa and ta; only the emoji differs. Spaces are
        // dropped, and other non-letters are kept.
        input = input.toLowerCase();
        String result = "";

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String newChar = "" + ch; // Default character

            switch (ch) {
                case 'a':
                    // The surrogate pair forms one emoji code point, followed by the plain
                    // lowercase letter.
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
                    // Only the ASCII space is dropped; other whitespace passes through.
                    newChar = ""; // Omit spaces
                    break;
            }

            result += newChar;
        }

        return result;
    }

    // Converts input string to lowercase and maps each letter to an HTML entity for its regional indicator symbol
    public static String v(String input) {

        // Same lowercasing rules as the other styles: null throws, and a Turkish default locale
        // leaves 'I' unmapped. Empty input still returns the single leading space.
        input = input.toLowerCase();
        // Output always begins with this space, so even an empty input returns a single space
        // instead of an empty string.
        String result = " "; // Start with a space

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // Unmapped characters get a leading space as well as the trailing one, so "a1" yields
            // " &#127462;  1 ".
            String newChar = " " + ch; // Default character

            switch (ch) {
                case 'a':
                    // These are HTML numeric character references, not the symbols themselves.
                    // They become regional indicator symbols only where the result is parsed as
                    // HTML, and show as literal text anywhere else.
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
                    // The space itself is dropped, but the trailing space added below still
                    // follows, so each input space becomes one output space.
                    newChar = ""; // Omit spaces
                    break;
            }

            // Every input char adds exactly one trailing space, including a dropped space. So "ab"
            // gives " &#127462; &#127463; " and "a b" gives " &#127462;  &#127463; ". Renderers
            // pair adjacent regional indicators into flags, and the space between entities keeps
            // each letter standing alone.
            result += newChar + " "; // Add space after each character
        }

        return result;
    }

}

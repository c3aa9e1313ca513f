package com.solronex.sticker.helpers;

/**
 * Each method lower-cases its input and rewrites only the letters a to z. The wrap methods emit
 * literal Unicode brackets. The map methods emit HTML numeric entities, which show as symbols only
 * where the text is parsed as HTML and otherwise appear as literal "&#...;" text. A null argument
 * throws NullPointerException at toLowerCase.
 */
public class TextStyler {

    // Tortoise Shell Brackets: a -> 〔a〕
    public static String wrapLettersTortoiseShell(String text) {
        // Lower-casing first lets capitals reach the lowercase cases, so "Ab" gives 〔a〕〔b〕. It
        // uses the default locale, so under a Turkish locale 'I' becomes a dotless i, which
        // matches no case and passes through unchanged.
        String lowerText = text.toLowerCase();
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            // Digits, punctuation and every other non-letter keep this default and are copied
            // through as-is. A surrogate pair stays intact because both halves are appended in
            // order.
            String append = "" + c;
            // Spaces are removed rather than kept, so "hi you" becomes 〔h〕〔i〕〔y〕〔o〕〔u〕 with the
            // words joined.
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
            result += append;
        }
        // Empty input returns an empty string.
        return result;
    }

    // Syllabary-like HTML Entities: a -> &#5079;
    public static String mapLettersToSyllabaryEntities(String text) {
        // Spaces stay single spaces; other characters get a leading space.
        String input = text.toLowerCase();
        // The result always begins with two spaces, even for empty input: "" returns "  " and "ab"
        // returns "  &#5079;&#5104;".
        String result = "  ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String append = " ";
            switch (c) {
                // Letters get no separator between their entities. The codes are not consecutive,
                // so this table cannot be replaced by arithmetic on c.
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


                // Case order has no effect in a switch. A space yields exactly one space with no
                // extra prefix.
                case ' ': append = " "; break;


                case 'v': append = "&#5065;"; break;


                case 'w': append = "&#5063;"; break;


                case 'x': append = "&#4864;"; break;


                case 'y': append = "&#5033;"; break;


                case 'z': append = "&#4654;"; break;


                // A character above U+FFFF arrives as two surrogate chars, and each half gets its
                // own leading space.
                default: append = " " + c; break;  // fallback
            }
            result += append;
        }
        return result;
    }

    // White parentheses: a -> ⦅a⦆
    public static String wrapLettersImageBrackets(String text) {
        // Same rules as wrapLettersTortoiseShell: lower-case first, drop spaces, copy other
        // characters unchanged.
        String lowerText = text.toLowerCase();
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            String append = "" + c;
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
            result += append;
        }
        return result;
    }

    // Negative circled HTML entities: a -> &#127312;
    public static String mapLettersToNegativeCircledEntities(String text) {
        // Uses the NEGATIVE CIRCLED LATIN CAPITAL LETTER A (U+1F150) block for letters a–z
        String input = text.toLowerCase();
        // Output starts with one space, so empty input returns " ".
        String result = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Characters matching no case keep this " " + c, so "a!" gives " &#127312; !".
            String append = " " + c;
            switch (c) {
                // Codes run consecutively from 127312, which is 0x1F150. So 'b' is 127313 and 'z'
                // is 127312 + 25 = 127337. These code points lie above U+FFFF, beyond what one
                // Java char holds, and the entity form keeps the output ASCII.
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


                default: append = " " + c; break;
            }
            result += append;
        }
        return result;
    }

    // Double Corner Top Wrap: a -> ╔a╗
    public static String wrapLettersDoubleCornerTop(String text) {
        // Same rules as wrapLettersTortoiseShell, with ╔ and ╗ as the pair. Spaces vanish and
        // non-letters pass through.
        String lowerText = text.toLowerCase();
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            String append = "" + c;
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
            result += append;
        }
        return result;
    }

    // Parenthesized letters: a -> &#9372;
    public static String mapLettersToParenthesizedEntities(String text) {
        // Uses the PARENTHESIZED LATIN SMALL LETTER A (U+249C) block for letters a–z
        String input = text.toLowerCase();
        // Output starts with one space, so empty input returns " ".
        String result = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Characters matching no case keep this " " + c, so "a1" gives " &#9372; 1".
            String append = " " + c;
            // Spaces are dropped entirely here, unlike mapLettersToNegativeCircledEntities, so "a
            // b" gives " &#9372;&#9373;".
            if (c != ' ') {
                switch (c) {
                    // 9372 is 0x249C, and 'z' is 9372 + 25 = 9397. The whole range sits below
                    // U+FFFF.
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
                    case 'u': append = "&#9392"; break;
                    case 'v': append = "&#9393;"; break;
                    case 'w': append = "&#9394;"; break;
                    case 'x': append = "&#9395;"; break;
                    case 'y': append = "&#9396;"; break;
                    case 'z': append = "&#9397;"; break;
                    default: break;  // fallback keeps " " + c
                }
            } else append = "";
            result += append;
        }
        return result;
    }

    // Double Corner Bottom Wrap: a -> ╚a╝
    public static String wrapLettersDoubleCornerBottom(String text) {
        // Same rules as wrapLettersTortoiseShell, with ╚ and ╝ as the pair. Spaces vanish and
        // non-letters pass through.
        String lowerText = text.toLowerCase();
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            String append = "" + c;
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
            result += append;
        }
        return result;
    }

    // Negative squared HTML entities: a -> &#127344;
    public static String mapLettersToNegativeSquaredEntities(String text) {
        // Uses the NEGATIVE SQUARED LATIN CAPITAL LETTER A (U+1F170) block for letters a–z
        String input = text.toLowerCase();
        // Output starts with one space, so empty input returns " ".
        String result = " ";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Characters matching no case keep this " " + c. The default branch below leaves it
            // untouched.
            String append = " " + c;
            // Spaces are dropped here as in mapLettersToParenthesizedEntities, so words run
            // together.
            if (c != ' ') {
                switch (c) {
                    // 127344 is 0x1F170, and 'z' is 127344 + 25 = 127369. These lie above U+FFFF,
                    // so each is written as an entity rather than a single char.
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
                    case 'u': append = "&#127364"; break;
                    case 'v': append = "&#127365;"; break;
                    case 'w': append = "&#127366;"; break;
                    case 'x': append = "&#127367;"; break;
                    case 'y': append = "&#127368;"; break;
                    case 'z': append = "&#127369;"; break;
                    default: break;  // fallback keeps " " + c
                }
            } else append = "";
            result += append;
        }
        return result;
    }

    // Double Tee Wrap: a -> ╠a╣
    public static String wrapLettersDoubleTeeRight(String text) {
        // Same rules as wrapLettersTortoiseShell, with ╠ and ╣ as the pair. Spaces vanish and
        // non-letters pass through.
        String lowerText = text.toLowerCase();
        String result = "";
        for (int i = 0; i < lowerText.length(); i++) {
            char c = lowerText.charAt(i);
            String append = "" + c;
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
            result += append;
        }
        return result;
    }
}

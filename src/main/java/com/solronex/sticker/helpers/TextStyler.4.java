package com.solronex.sticker.helpers;

// Part of a larger class: the styleNN(String) helpers called by styleByIndex are declared
// in its other parts, each named after the style index that selects it.
public class TextStyler {
    public static int counter;

    // Applies the style with the given index; an unknown index gives an empty string
    public static String styleByIndex(String input, int index) {
        // Indexes without a case, including 0, negatives and anything above 101, fall to the
        // default and give "" rather than an exception. Every transform shown here lowercases its
        // input first, so a null input throws NullPointerException for those indexes. An unknown
        // index returns "" even for null, since the default never touches input.
        switch (index) {
            case 1: return style1(input);
            case 2: return style2(input);
            case 3: return style3(input);
            case 4: return style4(input);
            case 5: return bracketLetters(input);
            case 6: return angleBracketLetters(input);
            case 7: return style7(input);
            case 8: return style8(input);
            case 9: return style9(input);
            case 10: return style10(input);
            case 11: return style11(input);
            case 12: return style12(input);
            case 13: return style13(input);
            case 14: return style14(input);
            case 15: return style15(input);
            case 16: return style16(input);
            case 17: return style17(input);
            case 18: return style18(input);
            case 19: return style19(input);
            case 20: return style20(input);
            case 21: return style21(input);
            case 22: return style22(input);
            case 23: return style23(input);
            case 24: return style24(input);
            case 25: return style25(input);
            case 26: return style26(input);
            case 27: return wrapLetters(input, "&#8880;", "&#8881;");
            case 28: return wrapLetters(input, "&#9886;", "&#9887;");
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
            case 39: return style39(input);
            case 40: return style40(input);
            case 41: return style41(input);
            case 42: return toEntityLetters(input);
            case 43: return style43(input);
            // Index 54 has no style of its own and falls through to style44, so both indexes give
            // the same output.
            case 44:
            case 54: return style44(input);
            case 45: return style45(input);
            case 46: return combiningUnderline(input);
            case 47: return toGreekLookalike2(input);
            case 48: return toSquaredLetters(input);
            case 49: return style49(input);
            case 50: return style50(input);
            case 51: return style51(input);
            case 52: return style52(input);
            case 53: return style53(input);
            case 55: return style55(input);
            case 56: return style56(input);
            case 57: return style57(input);
            case 58: return style58(input);
            case 59: return style59(input);
            case 60: return style60(input);
            case 61: return style61(input);
            case 62: return style62(input);
            case 63: return style63(input);
            case 64: return style64(input);
            case 65: return style65(input);
            case 66: return style66(input);
            case 67: return style67(input);
            case 68: return style68(input);
            case 69: return style69(input);
            case 70: return style70(input);
            case 71: return style71(input);
            case 72: return style72(input);
            case 73: return style73(input);
            case 74: return style74(input);
            case 75: return style75(input);
            case 76: return style76(input);
            case 77: return style77(input);
            case 78: return style78(input);
            case 79: return style79(input);
            case 80: return style80(input);
            case 81: return style81(input);
            case 82: return style82(input);
            case 83: return style83(input);
            case 84: return style84(input);
            case 85: return style85(input);
            case 86: return style86(input);
            case 87: return style87(input);
            case 88: return style88(input);
            case 89: return style89(input);
            case 90: return style90(input);
            case 91: return style91(input);
            // Both sides carry spaces, and these are what separate the letters: "ab" gives "
            // &#818; a &#773;  &#818; b &#773; ".
            case 92: return wrapLetters(input, " &#818; ", " &#773; ");
            // The right side is two plain spaces. It is the only gap between letters, since the
            // input's own spaces are dropped.
            case 93: return wrapLetters(input, "&#1160; ", "  ");
            case 94: return wrapLetters(input, "&#1161; ", "  ");
            case 95: return wrapLetters(input, "&#851; ", "&#829; ");
            case 96: return wrapLetters(input, "&#818; ", "&#773; ");
            case 97: return wrapLetters(input, "&#820; ", "&#820; ");
            case 98: return wrapLetters(input, "&#771; ", "  ");
            case 99: return wrapLetters(input, "&#822; ", "&#822; ");
            case 100: return wrapLetters(input, "&#784;", "  ");
            case 101: return wrapLetters(input, "&#850; ", "  ");
            default: return "";
        }
    }

    // parse each letter and apply left and right strings; spaces are dropped, other characters kept
    public static String wrapLetters(String input, String L, String R) {
        // Lowercasing first means uppercase letters get wrapped too, and the output carries no
        // capitals. It uses the default locale, so under a Turkish locale 'I' becomes a dotless i
        // that no case matches, and it is kept bare.
        input = input.toLowerCase();
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String converted = c + "";
            switch(c) {
                // Spaces vanish, so "ab c" comes out as L+"a"+R+L+"b"+R+L+"c"+R with no gap
                // between words. Digits and punctuation pass through unwrapped.
                case ' ': converted = ""; break;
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
            out += converted;
        }
        return out;
    }

    /**
     * Behaves like wrapLetters(input, "〘", "〙"): lowercase, spaces dropped, non-letters kept. For
     * example, "Hi!" gives "〘h〙〘i〙!".
     */
    public static String bracketLetters(String input) {
        input = input.toLowerCase();
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String converted = c + "";
            switch(c) {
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
            out += converted;
        }
        return out;
    }

    /**
     * Unlike the other transforms, every character is wrapped as " " + c + "&#830; ", including
     * spaces and digits. "ab" gives " a&#830;  b&#830; ", and an empty input gives "".
     */
    public static String combiningUnderline(String input) {
        input = input.toLowerCase();
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            out += " " + c + "&#830; ";
        }
        return out;
    }

    public static String toEntityLetters(String input) {
        input = input.toLowerCase();
        // Output starts with one space even when the input is empty, so "" gives " ".
        String out = " ";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // An unmapped character keeps a leading space while mapped letters get none, so "a1"
            // gives " &#192; 1". A space stays a single space.
            String converted = " " + c;
            switch(c) {
                case ' ': converted = " "; break;
                case 'a': converted = "&#192;"; break;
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
            out += converted;
        }
        return out;
    }

    /**
     * Same layout as toEntityLetters: a leading space, spaces kept, unmapped characters prefixed
     * with a space. f, g, q and z come out as plain letters.
     */
    public static String toGreekLookalike2(String input) {
        input = input.toLowerCase();
        String out = " ";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String converted = " " + c;
            switch(c) {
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
            out += converted;
        }
        return out;
    }

    /**
     * Behaves like wrapLetters(input, "《", "》"), so "a b" gives "《a》《b》".
     */
    public static String angleBracketLetters(String input) {
        input = input.toLowerCase();
        String out = "";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String converted = c + "";
            switch(c) {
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
            out += converted;
        }
        return out;
    }

    /**
     * Letter entities run consecutively from &#127280; for 'a', adding one per letter, so 'c' is
     * &#127282; and 'z' is &#127305;. The leading-space and unmapped-character rules match
     * toEntityLetters.
     */
    public static String toSquaredLetters(String input) {
        input = input.toLowerCase();
        String out = " ";
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String converted = " " + c;
            switch(c) {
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
            out += converted;
        }
        return out;
    }
}

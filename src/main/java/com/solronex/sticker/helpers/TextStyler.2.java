package com.solronex.sticker.helpers;

// Each style maps a-z to a decorative look-alike, mostly as HTML character references; spaces are dropped
// and other characters are kept with a leading space.
public class TextStyler {
    /**
     * Builds the styled text one input character at a time: a leading space, then each character's
     * replacement followed by one space. With R(x) standing for a replacement, "Ab" gives " R(a)
     * R(b) ". Empty input still returns " ". A null argument throws NullPointerException at
     * toLowerCase().
     */
    public static String toFancyStyle1(String letter){
        // Lowercasing first lets upper-case input reach the same a-z cases, so "A" and "a" give
        // the same output. String.toLowerCase() follows the default locale, so which upper-case
        // letters end up as one of the a-z cases can vary with it.
        letter = letter.toLowerCase();
        // The leading space is in every result, so even empty input yields a one-character string.
        String output = " ";

        // charAt walks UTF-16 units, not code points. A character outside the Basic Multilingual
        // Plane arrives as two halves, and each half is wrapped in spaces on its own.
        for (int i=0 ; i < letter.length(); i++){
            // The switch compares one-character strings, so each char is turned into a String
            // before matching.
            String string = "" + letter.charAt(i);

            // This default covers every character the switch does not match: the character keeps a
            // leading space, and the separator below adds a trailing one. "1" becomes " 1 ", and
            // "a1" becomes " R(a)  1 ", with two spaces before the digit.
            String value = " "+ letter.charAt(i);


            // Only U+0020 matches the space case. Tabs, newlines and other whitespace take the
            // default and come out wrapped in spaces.
            switch(string){
                case "a" :
                    // Entries in the form &#NNN; are HTML decimal character references. They show
                    // as a single character only where the caller renders the string as HTML; as
                    // plain text the literal reference appears.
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
                // An empty value means a space adds only the separator below. "a b" gives " R(a)
                // R(b) ", so words end up two spaces apart while letters are one space apart.
                case " " :
                    value = "";
                    break;
            }

            // The separator follows every character, the last one included, so any non-empty input
            // produces a result that ends in a space.
            output = output + value + " ";
        }

        return output;
    }

    /**
     * Follows the same rules as toFancyStyle1: leading space, one space after each character,
     * spaces add only the separator, and unmapped characters are wrapped. Only the replacement
     * table differs.
     */
    public static String toFancyStyle2(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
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
                    // "s" and "x" stay plain letters here. They skip the default's leading space,
                    // so they are spaced like the mapped letters rather than like unmapped
                    // characters.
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

            output = output + value + " ";
        }

        return output;
    }

    /**
     * Follows the same rules as toFancyStyle1; only the replacement table differs.
     */
    public static String toFancyStyle3(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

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
                    // "e" and "k" stay plain letters but are spaced like the mapped letters, not
                    // like unmapped characters.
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

            output = output + value + " ";
        }

        return output;
    }

    /**
     * Follows the same rules as toFancyStyle1; only the replacement table differs.
     */
    public static String toFancyStyle4(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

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
                    value =("");
                    break;
            }

            output = output + value + " ";
        }

        return output;
    }

    /**
     * Follows the same rules as toFancyStyle1; only the replacement table differs.
     */
    public static String toFancyStyle5(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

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
                    value =("");
                    break;
            }

            output = output + value + " ";
        }

        return output;
    }

    /**
     * Follows the same rules as toFancyStyle1; only the replacement table differs.
     */
    public static String toFancyStyle6(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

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
                    value =("");
                    break;
            }

            output = output + value + " ";
        }

        return output;
    }

    /**
     * Follows the same rules as toFancyStyle1, but the table mixes HTML character references with
     * literal Java strings.
     */
    public static String toFancyStyle7(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

            String value = " "+ letter.charAt(i);


            switch(string){
                case "a" :
                    value = ("&#8371;");
                    break;
                case "b" :
                    // Literal strings like this one are appended exactly as written, not as
                    // references. Their characters appear unchanged whether or not the output is
                    // rendered as HTML, and several of them are more than one char long.
                    value = ("\u00c9\u0192");
                    break;
                case "c" :
                    value = ("&#8364;");
                    break;
                case "d" :
                    value =("\u00c6\u2030");
                    break;
                case "e" :
                    value =("\u00c9\u2020");
                    break;
                case "f" :
                    value =("&#8355;");
                    break;
                case "g" :
                    value =("&#8370;");
                    break;
                case "h" :
                    value =("\u00c4\u00a6");
                    break;
                case "i" :
                    value =("\u00c6\u2014");
                    break;
                case "j" :
                    value =("\u00c9\u02c6");
                    break;
                case "k" :
                    value =("\u00d4\u017e");
                    break;
                case "l" :
                    value =("\u00e2\u00b1\u00a0");
                    break;
                case "m" :
                    value =("\u00e2\u00b2\u02dc");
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
                    // This value is a literal "Q" followed by a character reference, so it holds
                    // two parts for one input letter.
                    value =("Q&#822;");
                    break;
                case "r" :
                    value =("\u00c9\u0152");
                    break;
                case "s" :
                    value =("$");
                    break;
                case "t" :
                    value =("&#8366;");
                    break;
                case "u" :
                    value =("\u00c9\u201e");
                    break;
                case "v" :
                    value =("&#10836;");
                    break;
                case "w" :
                    value =("&#8361;");
                    break;
                case "x" :
                    value =("\u00d3\u00be");
                    break;
                case "y" :
                    value =("&#165;");
                    break;
                case "z" :
                    value =("\u00c6\u00b5");
                    break;
                case " " :
                    value =("");
                    break;
            }

            output = output + value + " ";
        }

        return output;
    }

    /**
     * This style differs from the others: mapped letters get no trailing separator and a space
     * maps to one space. "ab" gives " R(a)R(b)" and "a b" gives " R(a) R(b)". Unmapped characters
     * still take the default's leading space but no trailing one, so "a1b" gives " R(a) 1R(b)".
     */
    public static String toFancyStyle8(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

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
                    // A space is kept as exactly one space, so words stay one space apart, with no
                    // doubling as in the other styles.
                    value = (" ");
                    break;
            }

            // No separator is appended, so consecutive mapped letters run together. The result
            // ends in a space only when the input ends in a space.
            output = output + value;
        }

        return output;
    }
    /**
     * Follows the same rules as toFancyStyle1. Like toFancyStyle7, the table mixes HTML character
     * references with literal Java strings.
     */
    public static String toCherokeeLookalikes(String letter){
        letter = letter.toLowerCase();
        String output = " ";

        for (int i=0 ; i < letter.length(); i++){
            String string = "" + letter.charAt(i);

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
                    // Literal strings in this table are appended exactly as written, not as
                    // references, so they look the same whether or not the output is rendered as
                    // HTML.
                    value =("\u00e1\u017d\u00a1");
                    break;
                case "s" :
                    value =("\u00d5");
                    break;
                case "t" :
                    value =("\u00cd\u00b2");
                    break;
                case "u" :
                    value =("\u00e1\u201a\u00ae");
                    break;
                case "v" :
                    value =("&#5081;");
                    break;
                case "w" :
                    value =("&#5076;");
                    break;
                case "x" :
                    value =("\u00d0\u00a5");
                    break;
                case "y" :
                    value =("&#5053;");
                    break;
                case "z" :
                    value =("&#5059;");
                    break;
                case " " :
                    value =("");
                    break;
            }

            output = output + value + " ";
        }

        return output;
    }
}

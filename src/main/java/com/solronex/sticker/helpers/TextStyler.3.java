package com.solronex.sticker.helpers;

// Static helpers that convert text into alternate styled forms, such as HTML entities,
// Cherokee, upside-down, small caps and Greek lookalikes, plus a shared counter field.
public class TextStyler {
    /**
     * This field is public, static and mutable, so every caller in the process shares one value,
     * and nothing here synchronizes access to it.
     */
    public static int counter = 0;

     // Maps letters to HTML numeric entities
     public static String toNumericEntities(String text) {
         // Lowercasing first lets uppercase input reach the cases below, so the output never keeps
         // the input's case. Null text throws NullPointerException here. This uses the default
         // locale, so under Turkish rules 'I' becomes a dotless i and passes through the default
         // branch instead of matching 'i'.
         text = text.toLowerCase();
         // The result always starts with this space, so empty input returns " ", not "".
         String newText = " ";
         // The loop walks UTF-16 chars, not code points. A supplementary character such as an
         // emoji arrives as two halves with no case. Each half goes through the default branch, so
         // spaces get inserted between the two halves.
         for(int i = 0; i < text.length(); i++) {
             char mes = text.charAt(i);
             // A char with no case keeps this default, which carries its own leading space on top
             // of the loop's separator. Mapped letters end up one space apart, but an unmapped
             // char gets two spaces before it: "a1" gives " &#945;  1 ".
             String x = " " + mes;
             switch(mes) {
                 case 'a':
                     // The entity stays as six characters of literal text. It shows as one glyph
                     // only where the result is rendered as HTML; anywhere else the "&#...;" form
                     // is what appears.
                     x = "&#945;"; //α
                     break;
                 case 'b':
                     x = "&#1395;";
                     break;
                 case 'c':
                     // Letters that map to themselves (here c, k, l, s, x, z) still need their
                     // case. Without it they would fall to the default branch and pick up the
                     // extra leading space.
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
         return newText;
     }

     /**
      * This has the same spacing rules as toNumericEntities, but it emits characters directly, so
      * no HTML rendering is needed. Most letters map into U+13A0..U+13F4. f, n, o, q, s, t, u and
      * x map to code points outside that range.
      */
     public static String toCherokee(String text) {
         text = text.toLowerCase();
         String newText = " ";
         for (int i = 0; i < text.length(); i++) {
             char mes = text.charAt(i);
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
                     x = "";
                     break;
             }
             newText += x + " ";
         }
         return newText;
     }

     /**
      * Letters are replaced in place and the string is not reversed, so the output keeps the
      * input's left-to-right order. Running the result through again swaps b/q, d/p and n/u back.
      * Every other replacement has no case, so those letters stay as they are, and the spacing
      * grows with each pass.
      */
     public static String toUpsideDown(String text) {
         text = text.toLowerCase();
         String newText = " ";
         for(int i = 0; i < text.length(); i++) {
             char mes = text.charAt(i);
             String x = " " + mes;
             switch(mes) {
                 case 'a':
                     x = "\u0250";
                     break;
                 case 'b':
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
                     x = "";
                     break;
             }
             newText+=x+ " ";
         }
         return newText;
     }

    public static String toCapitalLookalike(String text) {
        text = text.toLowerCase();
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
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
                    x = "";
                    break;
            }
            newText+=x+ " ";
        }
        return newText;
    }

    /**
     * Only 's' and 'x' stay as plain lowercase ASCII. Every other letter gets its own code point
     * outside ASCII.
     */
    public static String toSmallCaps(String text) {
        text = text.toLowerCase();
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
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
                    x = "";
                    break;
            }
            newText+=x+ " ";
        }
        return newText;
    }

    /**
     * 'g' and 'z' stay plain ASCII. The other letters mix code points from U+03xx, U+04xx and a
     * few other ranges, so the output does not come from one script.
     */
    public static String toGreekLookalike(String text) {
        text = text.toLowerCase();
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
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
                    x = "";
                    break;
            }
            newText+=x+ " ";
        }
        return newText;
    }


    public static String toFlankedLetters(String text) {
        text = text.toLowerCase();
        String newText = "";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            String x = mes  + "";
            switch(mes) {
                case 'a':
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
                    x = "";
                    break;
            }
            newText+=x;
        }
        return newText;
    }


    // Wraps each letter in dashed vertical bars
    public static String toBarredLetters(String text) {
        text = text.toLowerCase();
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
            String x = " " + mes;
            switch(mes) {
                case 'a':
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
                    x = "";
                    break;
            }
            newText+=x+ " ";
        }
        return newText;
    }

    /**
     * Like toNumericEntities, this returns literal "&#...;" text meant for an HTML renderer. Here
     * every letter, including s and k, maps to an entity, so no letter a to z passes through as
     * itself.
     */
    public static String toSymbolEntities(String text) {
        text = text.toLowerCase();
        String newText = " ";
        for(int i = 0; i < text.length(); i++) {
            char mes = text.charAt(i);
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
                    x = "";
                    break;
            }
            newText+=x+ " ";
        }
        return newText;
    }
}

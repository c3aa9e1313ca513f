/*
 * Builds a fixed, ordered table of two-color pairs for drawing gradients. The constructor turns
 * each hex string into a packed ARGB int with Color.parseColor and appends it as a two-element
 * Integer array, so the whole table exists as soon as an instance is made. A pair is found by its
 * position in the list. Index 0 is the first add and each later add takes the next index.
 * StickerFonts keeps one instance in a static field, and that instance is created when
 * StickerFonts is first initialized.
 */
package com.solronex.sticker.view;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Because the class extends ArrayList, callers read it through the ordinary List API: get(i)
 * returns the Integer[] pair and size() returns the pair count. Elements are boxed Integers, so
 * unboxing a pair element gives the int color. Nothing overrides the mutators, so add, set or
 * remove still work and would change the indices that callers rely on.
 */
final class GradientPalette extends ArrayList<Integer[]> {
    /**
     * All parsing happens here, so every new instance parses every string again and gets its own
     * new arrays. Two instances hold equal values in separate arrays.
     */
    GradientPalette() {
        // The list starts empty at the default capacity and grows as the adds below append to it.
        // It is not presized to the final count.
        super();
        //Initialize list of gradients
        //Gradient color pairs : 139 gradients
        add(new Integer[]{Color.parseColor("#f1250e"), Color.parseColor("#f5af19")});
        // This pair is index 1. For any add, the index is its position counted from 0 at the first
        // add, so inserting or deleting a line here shifts every later index by one.
        add(new Integer[]{Color.parseColor("#5c8a8a"), Color.parseColor("#f4791f")});
        add(new Integer[]{Color.parseColor("#d9263e"), Color.parseColor("#6be585")});
        // The second color string here appears again as the second color of three later pairs. The
        // list does no deduplication, so repeated colors at different indices stay as separate
        // entries.
        add(new Integer[]{Color.parseColor("#bd60eb"), Color.parseColor("#f76e73")});
        add(new Integer[]{Color.parseColor("#a82824"), Color.parseColor("#1461b8")});
        add(new Integer[]{Color.parseColor("#2573a7"), Color.parseColor("#53ccf9")});
        add(new Integer[]{Color.parseColor("#e6008a"), Color.parseColor("#493240")});
        add(new Integer[]{Color.parseColor("#a04664"), Color.parseColor("#6b6b83")});
        add(new Integer[]{Color.parseColor("#67677e"), Color.parseColor("#3b8d99")});
        add(new Integer[]{Color.parseColor("#19342c"), Color.parseColor("#99f2c8")});
        add(new Integer[]{Color.parseColor("#f83abf"), Color.parseColor("#b91d73")});
        // This pair and the next share the same second color and differ only in the first. Each is
        // still its own entry with its own index.
        add(new Integer[]{Color.parseColor("#7878d3"), Color.parseColor("#86A8E7")});
        add(new Integer[]{Color.parseColor("#7ee7e0"), Color.parseColor("#86A8E7")});
        add(new Integer[]{Color.parseColor("#c31432"), Color.parseColor("#240b36")});
        // Color.parseColor reads hex digits case-insensitively, so mixed upper- and lower-case
        // strings such as the second one here parse the same as all-lower-case ones.
        add(new Integer[]{Color.parseColor("#eb2d53"), Color.parseColor("#FFEDBC")});
        // A six-digit "#RRGGBB" string parses to a fully opaque color, because parseColor sets the
        // alpha byte to full. Every string in this table has six digits, so every color in it is
        // opaque.
        add(new Integer[]{Color.parseColor("#fce8b6"), Color.parseColor("#f8b500")});
        add(new Integer[]{Color.parseColor("#f74222"), Color.parseColor("#e73827")});
        add(new Integer[]{Color.parseColor("#e69100"), Color.parseColor("#f79d00")});
        add(new Integer[]{Color.parseColor("#bac0c4"), Color.parseColor("#2c3e50")});
        add(new Integer[]{Color.parseColor("#b3ffd1"), Color.parseColor("#f76e73")});
        add(new Integer[]{Color.parseColor("#facf6b"), Color.parseColor("#f76e73")});
        add(new Integer[]{Color.parseColor("#0e1e25"), Color.parseColor("#f76e73")});
        add(new Integer[]{Color.parseColor("#53ccf9"), Color.parseColor("#e6e6e6")});
        add(new Integer[]{Color.parseColor("#2190ab"), Color.parseColor("#6dd5ed")});
        add(new Integer[]{Color.parseColor("#004f80"), Color.parseColor("#363795")});
        add(new Integer[]{Color.parseColor("#e2211d"), Color.parseColor("#e35d5b")});
        add(new Integer[]{Color.parseColor("#e200e6"), Color.parseColor("#00dbde")});
        // This first color is repeated as the first color of two later pairs. Lookups by color are
        // ambiguous, so callers should select pairs by index.
        add(new Integer[]{Color.parseColor("#243342"), Color.parseColor("#3498db")});
        add(new Integer[]{Color.parseColor("#c2c2a3"), Color.parseColor("#757519")});
        add(new Integer[]{Color.parseColor("#263540"), Color.parseColor("#d7d2cc")});
        add(new Integer[]{Color.parseColor("#ed929e"), Color.parseColor("#ffdde1")});
        add(new Integer[]{Color.parseColor("#977202"), Color.parseColor("#181818")});
        add(new Integer[]{Color.parseColor("#4d4d4d"), Color.parseColor("#3d72b4")});
        add(new Integer[]{Color.parseColor("#0049e6"), Color.parseColor("#FFF94C")});
        add(new Integer[]{Color.parseColor("#eff0a8"), Color.parseColor("#135058")});
        add(new Integer[]{Color.parseColor("#cf8a30"), Color.parseColor("#FFD194")});
        add(new Integer[]{Color.parseColor("#733e8e"), Color.parseColor("#dc2430")});
        add(new Integer[]{Color.parseColor("#ebc593"), Color.parseColor("#EF629F")});
        add(new Integer[]{Color.parseColor("#1b3f4b"), Color.parseColor("#A43931")});
        add(new Integer[]{Color.parseColor("#dee600"), Color.parseColor("#db36a4")});
        add(new Integer[]{Color.parseColor("#ff471a"), Color.parseColor("#1fddff")});
        add(new Integer[]{Color.parseColor("#341f47"), Color.parseColor("#734b6d")});
        // Both strings here are upper case. Their case does not change the parsed value.
        add(new Integer[]{Color.parseColor("#141E30"), Color.parseColor("#243B55")});
        add(new Integer[]{Color.parseColor("#243342"), Color.parseColor("#FD746C")});
        add(new Integer[]{Color.parseColor("#243342"), Color.parseColor("#4CA1AF")});
        add(new Integer[]{Color.parseColor("#e96443"), Color.parseColor("#904e95")});
        add(new Integer[]{Color.parseColor("#e75632"), Color.parseColor("#F56217")});
        add(new Integer[]{Color.parseColor("#2d72d2"), Color.parseColor("#3a6073")});
        add(new Integer[]{Color.parseColor("#00bbe6"), Color.parseColor("#928DAB")});
        add(new Integer[]{Color.parseColor("#0d8bf2"), Color.parseColor("#f44336")});
        add(new Integer[]{Color.parseColor("#ff4d5b"), Color.parseColor("#FFC371")});
        add(new Integer[]{Color.parseColor("#ff471a"), Color.parseColor("#ff9068")});
        add(new Integer[]{Color.parseColor("#03bafc"), Color.parseColor("#CB3066")});
        add(new Integer[]{Color.parseColor("#4f3830"), Color.parseColor("#2C7744")});
        add(new Integer[]{Color.parseColor("#4691a0"), Color.parseColor("#D39D38")});
        add(new Integer[]{Color.parseColor("#4d12a1"), Color.parseColor("#DBD65C")});
        // The index of any entry is its position counted from the first add. This entry is the
        // 57th add, so it is index 56.
        add(new Integer[]{Color.parseColor("#1b3565"), Color.parseColor("#2a5298")});
        add(new Integer[]{Color.parseColor("#0d3140"), Color.parseColor("#F29492")});
        add(new Integer[]{Color.parseColor("#fd7068"), Color.parseColor("#ff9068")});
        add(new Integer[]{Color.parseColor("#e7c697"), Color.parseColor("#d6ae7b")});
        add(new Integer[]{Color.parseColor("#B993D6"), Color.parseColor("#7796d4")});
        add(new Integer[]{Color.parseColor("#870000"), Color.parseColor("#2b1108")});
        add(new Integer[]{Color.parseColor("#c21500"), Color.parseColor("#e6b000")});
        add(new Integer[]{Color.parseColor("#EFEFBB"), Color.parseColor("#c7c5d3")});
        add(new Integer[]{Color.parseColor("#d53369"), Color.parseColor("#c9ab69")});
        add(new Integer[]{Color.parseColor("#a73737"), Color.parseColor("#742525")});
        add(new Integer[]{Color.parseColor("#EC6F66"), Color.parseColor("#F3A183")});
        add(new Integer[]{Color.parseColor("#7474BF"), Color.parseColor("#2f7eb6")});
        add(new Integer[]{Color.parseColor("#00d2ff"), Color.parseColor("#245ba8")});
        add(new Integer[]{Color.parseColor("#D3959B"), Color.parseColor("#BFE6BA")});
        add(new Integer[]{Color.parseColor("#b64968"), Color.parseColor("#F4E2D8")});
        add(new Integer[]{Color.parseColor("#d1dffa"), Color.parseColor("#CFDEF3")});
        add(new Integer[]{Color.parseColor("#4694a0"), Color.parseColor("#C4E0E5")});
        add(new Integer[]{Color.parseColor("#000000"), Color.parseColor("#434343")});
        add(new Integer[]{Color.parseColor("#49769c"), Color.parseColor("#283E51")});
        add(new Integer[]{Color.parseColor("#744389"), Color.parseColor("#d04ed6")});
        add(new Integer[]{Color.parseColor("#008ee6"), Color.parseColor("#F11712")});
        // The missing space after the comma here and in later lines changes formatting only. The
        // parsed pair is the same.
        add(new Integer[]{Color.parseColor("#2573a7"),Color.parseColor("#2c3e50")});
        add(new Integer[]{Color.parseColor("#bc2938"), Color.parseColor("#ef473a")});
        add(new Integer[]{Color.parseColor("#51a02c"), Color.parseColor("#a8e063")});
        add(new Integer[]{Color.parseColor("#00031a"), Color.parseColor("#004e92")});
        add(new Integer[]{Color.parseColor("#6a3093"), Color.parseColor("#9933ff")});
        add(new Integer[]{Color.parseColor("#457fca"),Color.parseColor("#528ec7")});
        add(new Integer[]{Color.parseColor("#B24592"),Color.parseColor("#f15b76")});
        add(new Integer[]{Color.parseColor("#C02425"),Color.parseColor("#efc72a")});
        add(new Integer[]{Color.parseColor("#403A3E"),Color.parseColor("#b8475a")});
        add(new Integer[]{Color.parseColor("#c2e59c"),Color.parseColor("#58aef3")});
        // This entry is index 87, found the same way: it is the 88th add counted from the first.
        add(new Integer[]{Color.parseColor("#FFB75E"),Color.parseColor("#e38902")});
        add(new Integer[]{Color.parseColor("#8E0E00"),Color.parseColor("#1d1a16")});
        add(new Integer[]{Color.parseColor("#76b852"),Color.parseColor("#80ba5e")});
        add(new Integer[]{Color.parseColor("#00C9FF"),Color.parseColor("#81fe8d")});
        add(new Integer[]{Color.parseColor("#f46b45"),Color.parseColor("#eea744")});
        add(new Integer[]{Color.parseColor("#8e9eab"),Color.parseColor("#e1e8ea")});
        add(new Integer[]{Color.parseColor("#136a8a"),Color.parseColor("#25746e")});
        add(new Integer[]{Color.parseColor("#00bf8f"),Color.parseColor("#001a14")});
        add(new Integer[]{Color.parseColor("#ff0084"),Color.parseColor("#33001b")});
        add(new Integer[]{Color.parseColor("#43cea2"),Color.parseColor("#4d0029")});
        add(new Integer[]{Color.parseColor("#FFA17F"),Color.parseColor("#002a4d")});
        add(new Integer[]{Color.parseColor("#360033"),Color.parseColor("#0c99a6")});
        add(new Integer[]{Color.parseColor("#948E99"),Color.parseColor("#2e1437")});
        add(new Integer[]{Color.parseColor("#1e130c"),Color.parseColor("#917a6e")});
        add(new Integer[]{Color.parseColor("#D38312"),Color.parseColor("#9d2f71")});
        add(new Integer[]{Color.parseColor("#73C8A9"),Color.parseColor("#373B44")});
        // Here each string is parsed on its own, so the two colors of a pair are independent. Any
        // valid string can be paired with any other.
        add(new Integer[]{Color.parseColor("#FDFC47"),Color.parseColor("#24FE41")});
        add(new Integer[]{Color.parseColor("#83a4d4"),Color.parseColor("#b6fbff")});
        add(new Integer[]{Color.parseColor("#485563"),Color.parseColor("#29323c")});
        add(new Integer[]{Color.parseColor("#52c234"),Color.parseColor("#061700")});
        add(new Integer[]{Color.parseColor("#fe8c00"),Color.parseColor("#f83600")});
        add(new Integer[]{Color.parseColor("#00c6ff"),Color.parseColor("#0072ff")});
        add(new Integer[]{Color.parseColor("#70e1f5"),Color.parseColor("#ffd194")});
        add(new Integer[]{Color.parseColor("#556270"),Color.parseColor("#FF6B6B")});
        add(new Integer[]{Color.parseColor("#9D50BB"),Color.parseColor("#6E48AA")});
        add(new Integer[]{Color.parseColor("#780206"),Color.parseColor("#061161")});
        add(new Integer[]{Color.parseColor("#B3FFAB"),Color.parseColor("#12FFF7")});
        add(new Integer[]{Color.parseColor("#AAFFA9"),Color.parseColor("#11FFBD")});
        add(new Integer[]{Color.parseColor("#f857a6"),Color.parseColor("#ff4d4d")});
        add(new Integer[]{Color.parseColor("#4b6cb7"),Color.parseColor("#132039")});
        add(new Integer[]{Color.parseColor("#FC354C"),Color.parseColor("#08918f")});
        add(new Integer[]{Color.parseColor("#414d0b"),Color.parseColor("#646b14")});
        add(new Integer[]{Color.parseColor("#C04848"),Color.parseColor("#4d004d")});
        add(new Integer[]{Color.parseColor("#5f2c82"),Color.parseColor("#49a09d")});
        // A malformed string anywhere in this constructor makes parseColor throw
        // IllegalArgumentException. That aborts the constructor, and because the only shown
        // instance is built in StickerFonts' static initializer, the failure would surface as an
        // ExceptionInInitializerError when StickerFonts is first used.
        add(new Integer[]{Color.parseColor("#000000"),Color.parseColor("#e64533")});
        add(new Integer[]{Color.parseColor("#F0C27B"),Color.parseColor("#3e0f3b")});
        add(new Integer[]{Color.parseColor("#FF4E50"),Color.parseColor("#f9d51f")});
        add(new Integer[]{Color.parseColor("#ADD100"),Color.parseColor("#798f0a")});
        add(new Integer[]{Color.parseColor("#FBD3E9"),Color.parseColor("#b23477")});
        add(new Integer[]{Color.parseColor("#606c88"),Color.parseColor("#394560")});
        add(new Integer[]{Color.parseColor("#C9FFBF"),Color.parseColor("#ff99aa")});
        add(new Integer[]{Color.parseColor("#649173"),Color.parseColor("#d3cc92")});
        add(new Integer[]{Color.parseColor("#f2709c"),Color.parseColor("#bae4b4")});
        add(new Integer[]{Color.parseColor("#E6DADA"),Color.parseColor("#253c41")});
        add(new Integer[]{Color.parseColor("#5D4157"),Color.parseColor("#a0c5b4")});
        add(new Integer[]{Color.parseColor("#ddd6f3"),Color.parseColor("#f9a39f")});
        add(new Integer[]{Color.parseColor("#616161"),Color.parseColor("#8ebebb")});
        add(new Integer[]{Color.parseColor("#50C9C3"),Color.parseColor("#8bdad6")});
        add(new Integer[]{Color.parseColor("#215f00"),Color.parseColor("#dfdfd2")});
        add(new Integer[]{Color.parseColor("#DAE2F8"),Color.parseColor("#2f7eb6")});
        add(new Integer[]{Color.parseColor("#C6FFDD"),Color.parseColor("#facf6b")});
        // This is the last entry, index 138, so valid indices run from 0 to 138. get with a
        // negative index or one of 139 or more throws IndexOutOfBoundsException. A caller choosing
        // a pair at random must bound the choice by size().
        add(new Integer[]{Color.parseColor("#f7797d"),Color.parseColor("#facf6b")});
    }
}

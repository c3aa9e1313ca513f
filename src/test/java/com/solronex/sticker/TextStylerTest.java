package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.solronex.sticker.helpers.TextStyler;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;

/** The style table the stylish text screen rests on. */
public class TextStylerTest {

    @Test
    public void everyIndexHasItsOwnStyle() {
        // Some styles agree on a few letters, so a text with all letters tells them apart.
        String text = "the quick brown fox jumps over the lazy dog";
        Map<String, Integer> seen = new HashMap<>();
        for (int index = 1; index <= 101; index++) {
            String styled = TextStyler.styleByIndex(text, index);
            assertFalse("index " + index, styled.trim().isEmpty());
            assertNotEquals("index " + index, text, styled);
            Integer earlier = seen.put(styled, index);
            // Index 54 is written to give the style of 44; every other index has a style of its own.
            if (index == 54) {
                assertEquals(Integer.valueOf(44), earlier);
            } else {
                assertEquals("index " + index + " repeats index " + earlier, null, earlier);
            }
        }
        assertEquals("", TextStyler.styleByIndex("hello", 0));
        assertEquals("", TextStyler.styleByIndex("hello", 102));
    }

    @Test
    public void upperCaseLettersMapLikeLowerCase() {
        assertEquals("\u224ba\u224bb!", TextStyler.styleByIndex("Ab!", 1));
        for (int index = 1; index <= 101; index++) {
            assertEquals("index " + index, TextStyler.styleByIndex("the quick brown fox jumps over the lazy dog", index),
                    TextStyler.styleByIndex("THE QUICK BROWN FOX JUMPS OVER THE LAZY DOG", index));
        }
    }

    @Test
    public void everyCharacterReferenceEndsWithASemicolon() {
        Pattern unclosed = Pattern.compile("&#[0-9]+(?![0-9;])");
        for (int index = 1; index <= 101; index++) {
            String styled = TextStyler.styleByIndex("the quick brown fox jumps over the lazy dog", index);
            assertFalse("index " + index + ": " + styled, unclosed.matcher(styled).find());
        }
    }
}

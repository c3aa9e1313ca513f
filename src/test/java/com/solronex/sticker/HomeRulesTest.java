/*
 * Pins down numeric limits of Home's editor. A scaled layer may not shrink to 150 px or below. A
 * dragged layer may leave the canvas only while keeping part of itself inside. The text size bar
 * maps progress to pixels and follows the selected layer. All helpers come from HomeTest, so each
 * test starts Home the same way and drives a layer by passing raw events straight to its own touch
 * listener.
 */
package com.solronex.sticker;

import static com.solronex.sticker.HomeTest.addEmoji;
import static com.solronex.sticker.HomeTest.addText;
import static com.solronex.sticker.HomeTest.click;
import static com.solronex.sticker.HomeTest.idle;
import static com.solronex.sticker.HomeTest.start;
import static com.solronex.sticker.HomeTest.touch;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the editor's layer gestures and text size rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class HomeRulesTest {

    @Test
    public void resizingNeverMakesALayer150PxOrSmaller() {
        Home home = start();
        StickerView emoji = addEmoji(home);
        // A new emoji layer is 350 px wide. The scale handle changes the width by twice the
        // horizontal move, since it resizes about the centre.
        assertEquals(350, emoji.getWidth());
        // 100 px to the left takes 200 px off: 150 is refused
        touch(emoji.scaleButton, MotionEvent.ACTION_DOWN, 300, 300);
        touch(emoji.scaleButton, MotionEvent.ACTION_MOVE, 200, 300);
        assertEquals(350, emoji.getWidth());
        // A 99 px move gives 350 - 198 = 152, which is allowed, so the lower bound is strictly
        // above 150.
        touch(emoji.scaleButton, MotionEvent.ACTION_MOVE, 201, 300);
        assertEquals(152, emoji.getWidth());

        ClipartTextView text = addText(home, "Hi");
        assertEquals(300, text.getWidth());
        touch(text.scaleButton, MotionEvent.ACTION_DOWN, 300, 300);
        // A text layer starts at 300 px wide. Moving 75 px left would give 300 - 150 = 150 and is
        // refused; 74 px gives 300 - 148 = 152.
        touch(text.scaleButton, MotionEvent.ACTION_MOVE, 225, 300);
        assertEquals(300, text.getWidth());
        touch(text.scaleButton, MotionEvent.ACTION_MOVE, 226, 300);
        assertEquals(152, text.getWidth());
    }

    @Test
    public void draggingKeepsAThirdOfTheLayerInsideTheCanvas() {
        Home home = start();
        int canvasWidth = home.stickerCanvas.getWidth();
        StickerView emoji = addEmoji(home);
        // a 350 px layer may go 2/3 (233 px) out on the left and keep 117 px in on the right
        touch(emoji, MotionEvent.ACTION_DOWN, 400, 100);
        // 232 px out is allowed. The next move to exactly -233 is refused, and the margin keeps
        // -232 rather than being clamped, so the limit is strict.
        touch(emoji, MotionEvent.ACTION_MOVE, 400 - 232, 100);
        assertEquals(-232, emoji.layoutParams.leftMargin);
        touch(emoji, MotionEvent.ACTION_MOVE, 400 - 233, 100);
        assertEquals(-232, emoji.layoutParams.leftMargin);
        // On the right the margin may reach canvasWidth - 117, which keeps 117 px of the 350 px
        // layer on the canvas. One pixel further is refused and the last allowed margin stays.
        touch(emoji, MotionEvent.ACTION_MOVE, 400 + canvasWidth - 117, 100);
        assertEquals(canvasWidth - 117, emoji.layoutParams.leftMargin);
        touch(emoji, MotionEvent.ACTION_MOVE, 400 + canvasWidth - 116, 100);
        assertEquals(canvasWidth - 117, emoji.layoutParams.leftMargin);

        // a 300 px text layer: 200 px out on the left at most
        ClipartTextView text = addText(home, "Hi");
        touch(text, MotionEvent.ACTION_DOWN, 400, 100);
        touch(text, MotionEvent.ACTION_MOVE, 400 - 199, 100);
        // For a 300 px layer two thirds is 200: -199 is accepted, -200 is refused, and the margin
        // keeps -199.
        assertEquals(-199, text.layoutParams.leftMargin);
        touch(text, MotionEvent.ACTION_MOVE, 400 - 200, 100);
        assertEquals(-199, text.layoutParams.leftMargin);
    }

    @Test
    public void theSizeBarSetsTheSelectedTextToProgressPlus30AndFollowsTheSelection() {
        Home home = start();
        ClipartTextView first = addText(home, "one");
        ClipartTextView second = addText(home, "two");
        // Records the second layer's size before any change, so the test can show that only the
        // selected layer is resized.
        float secondSize = second.textView.getTextSize();

        first.performClick();
        idle();
        click(home, R.id.imgtextsize);
        // Progress 70 gives 70 + 30 = 100 px on the selected first layer; the unselected second
        // layer keeps its size.
        home.textSizeSeekBar.setProgress(70);
        assertEquals(100f, first.textView.getTextSize(), 0.01f);
        assertEquals(secondSize, second.textView.getTextSize(), 0.01f);

        second.performClick();
        idle();
        // Selecting a layer moves the bar to its text size minus 30, cut to an int and floored at
        // 0, so text under 30 px shows progress 0.
        assertEquals(Math.max(0, (int) secondSize - 30), home.textSizeSeekBar.getProgress());
        first.performClick();
        idle();
        // Selecting the first layer again shows 100 - 30 = 70, so the bar follows whichever layer
        // is selected.
        assertEquals(70, home.textSizeSeekBar.getProgress());
    }
}

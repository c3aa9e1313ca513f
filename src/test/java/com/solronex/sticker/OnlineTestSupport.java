package com.solronex.sticker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the backend stand-in's replies: Volley and the image loaders deliver on the main
 * looper, which Robolectric keeps paused.
 */
final class OnlineTestSupport {
    private OnlineTestSupport() {
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run what is due within the next half second. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The item view at an adapter position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no view at position " + position);
        }
        return holder.itemView;
    }

    /** Scrolls the list down as a finger would, so that its scroll listener runs. */
    static void scrollDown(RecyclerView list) {
        list.scrollBy(0, 100_000);
        settle();
    }
}

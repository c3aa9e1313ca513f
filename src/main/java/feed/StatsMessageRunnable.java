/*
 * Pairs a stats listener with a Message; running it throws an AssertionError whose text ends with
 * the message's what code.
 */
package feed;

import android.os.Message;

class StatsMessageRunnable implements Runnable {
    final StatsTracker.StatsListener listener;
    final Message message;

    StatsMessageRunnable(StatsTracker.StatsListener statsListener, Message message) {
        this.listener = statsListener;
        this.message = message;
    }

    @Override
    public void run() {
        throw new AssertionError("Unhandled stats message." + this.message.what);
    }
}

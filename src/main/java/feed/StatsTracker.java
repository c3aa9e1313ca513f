package feed;

/** Holds the listener type StatsMessageRunnable names. */
class StatsTracker {
    interface StatsListener {
    }
}

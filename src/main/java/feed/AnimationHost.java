package feed;

/** The owner ViewUpdateListener keeps a reference to. */
interface AnimationHost {
}

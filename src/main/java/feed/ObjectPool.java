/*
 * Declares a pool contract: take an item, fill an array, return an item.
 */
package feed;

interface ObjectPool<T> {
    T acquire();

    void fill(T[] items, int count);

    boolean release(T item);
}

/*
 * Fixed-capacity pool kept as a stack in an array. Slots from 0 to size - 1 hold pooled objects.
 * release pushes onto the top and acquire pops from it. With capacity 2, releasing a and then b
 * fills the pool, releasing c returns false, and acquire then returns b.
 */
package app.util4;

import androidx.annotation.NonNull;

public class SimplePool<T> implements Pool<T> {

    public final Object[] items;
    public int size;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    @Override
    public boolean release(@NonNull T instance) {
        boolean alreadyInPool = false;
        // Checks only the filled slots, by identity, so an equal but distinct object can still be
        // pooled.
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                alreadyInPool = true;
                break;
            }
        }
        if (alreadyInPool) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        // When the pool is full the instance is not stored, and the caller keeps sole ownership of
        // it.
        return false;
    }

    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // The freed slot is cleared so the array no longer refers to the handed-out object.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

}

/*
 * Holds one cached string value by key, with its creation time, a changeable access time and
 * priority, size bounds, a sizes array and an ordered integer offset map.
 */
package storage.cache;

import androidx.annotation.NonNull;

import java.util.TreeMap;

public final class CacheEntry {

    @NonNull
    public final String key;

    @NonNull
    public final String value;

    public final long createdTime;

    public long accessTime;

    public int priority;

    public final int maxSize;

    public final int minSize;

    @NonNull
    public int[] sizes;

    @NonNull
    public final TreeMap<Integer, Integer> offsets;

    public CacheEntry(@NonNull String key, @NonNull String value,
               long createdTime,
               int priority, int maxSize, int minSize,
               @NonNull int[] sizes, @NonNull TreeMap<Integer, Integer> offsets) {
        this.key = key;
        this.value = value;
        this.createdTime = createdTime;
        // Always starts at zero rather than createdTime; only later writes change it.
        this.accessTime = 0L;
        this.priority = priority;
        this.maxSize = maxSize;
        this.minSize = minSize;
        // Stored by reference, so later changes made by the caller are visible here.
        this.sizes = sizes;
        this.offsets = offsets;
    }
}

package config;

import java.io.Serializable;

/**
 * One source CacheConfig can choose: its file path and size, an optional label, expiry and limit
 * (0 = unlimited).
 */
public class CacheSource implements Serializable {
    public final String path;
    public final int size;
    public String label;
    public long expiry;
    public int limit;

    /**
     * Only path and size are fixed here. label, expiry and limit start as null, 0 and 0.
     */
    public CacheSource(String path, int size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }
}

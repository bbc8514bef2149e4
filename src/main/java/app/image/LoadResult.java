/*
 * Mutable load outcome: value, the value before transformation, cache origin, key, status and
 * headers.
 */
package app.image;

import imagecache.Result;

import java.util.Map;

public final class LoadResult<T> implements Result {
    public boolean fromCache;
    public String key;
    public int status;
    public Map<String, String> headers;
    public T previousValue;
    public T value;

}

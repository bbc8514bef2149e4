/*
 * Holds the settings for a cache request: a URL, a primary and a fallback CacheSource, timeouts,
 * retry counts and a synchronized map of extras. isPrimaryEnabled decides which source answers.
 * The path, size, label, expiry and limit getters read from the primary when it is enabled, else
 * from the fallback, else return a default. onMessage, onWarning and onFailure do nothing here, so
 * a subclass can override them to react.
 */
package config;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class CacheConfig implements Serializable {
    private int errorCode;
    private boolean ready;
    public final HashMap<String, Object> extras = new HashMap<>();

    private String url;
    private CacheSource primary, fallback;
    private long timestamp;
    public int flags;
    public int count;
    private int type = 0;
    private boolean enabled;
    private int retries;
    private int mode = 0;

    /**
     * Each timeout starts at 10000, and its setter stores any value unchanged, including zero or a
     * negative number.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private int writeTimeout = 10000;
    /**
     * Stays 0 until setMaxRetries is called, and is separate from retries, which only setRetries
     * changes.
     */
    private int maxRetries = 0;
    private JSONObject extraJson =new JSONObject();

    /**
     * The argument order is fallback before primary, so passing them the other way round changes
     * which source isPrimaryEnabled can pick.
     */
    public CacheConfig(String url, CacheSource fallback, CacheSource primary, int mode, int type) {
        this.url = url;
        this.fallback = fallback;
        this.primary = primary;
        this.type = type;
        this.mode = mode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Gives the primary path when the primary is enabled, else the fallback path, or null when
     * there is no fallback.
     */
    public String getResolvedPath() {
        if (isPrimaryEnabled()) return primary.getPath();
        return fallback != null ? fallback.getPath() : null;
    }


    public void setErrorCode(int code) {
        this.errorCode = code;
    }

    public int getCacheSize() {
        // extraJson starts empty and has no setter here, so this yields 0 unless that key was put
        // into it.
        return extraJson.optInt("pitaya_cache_size", 0);
    }

    public float getScale() {
        return isPrimaryEnabled() ? primary.getClass() == null ? -1f : -1f : -1f;
    }

    /**
     * Uses the same selection as getResolvedPath; with no enabled primary and no fallback the size
     * is 0.
     */
    public int getSize() {
        return isPrimaryEnabled() ? primary.getSize() : (fallback != null ? fallback.getSize() : 0);
    }

    public String getLabel() {
        return isPrimaryEnabled() ? primary.label: (fallback != null ? fallback.label : null);
    }

    public long getExpiry() {
        return isPrimaryEnabled() ? primary.expiry : (fallback != null ? fallback.expiry : 0);
    }

    // The primary source is used only in type 1 with a labelled source; the strategy decides the remaining condition.
    public boolean isPrimaryEnabled() {
        // If any of these checks fails, the primary is off whatever the strategy or mode; a null
        // or empty label counts as missing.
        if (type != 1 || primary == null || TextUtils.isEmpty(primary.label)) return false;
        // Strategy 2 ignores mode and turns the primary on for API 26 or newer; any other strategy
        // needs mode 1, so type 1 with a labelled primary, strategy 0 and mode 2 gives false.
        if (settings.CacheSettings.strategy == 2) {
            return Build.VERSION.SDK_INT >= 26;
        } else {
            return mode == 1;
        }
    }

    public boolean isUnlimited() {
        // A limit of 0 means unlimited, and with neither source available the answer is true.
        return isPrimaryEnabled() ? primary.limit == 0 : (fallback != null ? fallback.limit == 0 : true);
    }


    public void onMessage(String msg) {}

    public void onWarning(String msg) {}

    public void onFailure(String reason) {}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Only these two methods lock the instance, and extras is public, so direct use of the map
     * does not take that lock.
     */
    public synchronized void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public synchronized Object getExtra(String key) {
        return extras.get(key);
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetries() {
        return retries;
    }

    public CacheSource getFallback() {
        return fallback;
    }

    public CacheSource getPrimary() {
        return primary;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }


    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isReady() {
        return ready;
    }
}

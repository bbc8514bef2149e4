package core;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import tables.TableNames;

/**
 * What the row caches share: the event tables' names and the ad source that reads stored values
 * back.
 */
public final class Services {
    /**
     * Created eagerly, so get never returns null, though the fields below may still be null.
     */
    private static final Services instance = new Services();

    /**
     * volatile, so a value set on one thread is seen by readers on other threads.
     */
    public volatile TableNames tables;
    public volatile k_2 cipher;

    public static Services get() {
        return instance;
    }
}

/*
 * Keeps one process-wide ProbeTask and one TncConfigManager per app id, each created on first
 * lookup. The static maps are assigned in the constructor, so getInstance() must have run before
 * getFetcher or getTncConfig is called.
 */
package app.network.tnc;

import android.content.Context;

import java.util.HashMap;

public final class ConfigRegistry {
    public static volatile ConfigRegistry instance;
    public static HashMap<Integer, ProbeTask> fetchers;
    public static HashMap<Integer, TncConfigManager> tncConfigs;

    public ConfigRegistry() {
        tncConfigs = new HashMap<>();
        fetchers = new HashMap<>();
    }
    /**
     * The context is used only when the task is created, so later calls with another context get
     * the task bound to the first one.
     */
    public static ProbeTask getFetcher(int appId, Context context) {
        ProbeTask fetcher = fetchers.get(appId);
        if (fetcher == null) {
            fetcher = new ProbeTask(context, appId);
            fetchers.put(appId, fetcher);
        }
        return fetcher;
    }

    public static synchronized ConfigRegistry getInstance() {
        if (instance == null) {
            synchronized (ConfigRegistry.class) {
                if (instance == null) {
                    instance = new ConfigRegistry();
                }
            }
        }
        return instance;
    }

    public static TncConfigManager getTncConfig(int appId) {
        TncConfigManager tncConfig = tncConfigs.get(appId);
        if (tncConfig == null) {
            // The constructor fills in only appId; context, holder and appInfo stay null until
            // assigned.
            tncConfig = new TncConfigManager(appId);
            tncConfigs.put(appId, tncConfig);
        }
        return tncConfig;
    }
}

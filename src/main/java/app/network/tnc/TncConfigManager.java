/*
 * Holds one app's TNC probe state: error counters and maps keyed by path and IP, per-host failure
 * counts for hosts in the current config's hostMap, and the last command and version taken from a
 * tnc-cmd response header. A newer header is persisted under getPrefsName; command 10000 also
 * schedules a forced probe after a random delay. Probes run as what-10000 messages on a
 * main-looper handler, which rate-limits them by probeInterval and then calls the app's
 * ProbeTask.fetchConfig through ConfigRegistry. context must be assigned before a header is stored
 * or a probe runs.
 */
package app.network.tnc;

import http.BuiltRequest;
import http.HttpUrl;
import http.Request;
import http.Response;
import util.TncLog;
import net.HttpResponse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Random;

public final class TncConfigManager {
    public long lastProbeTime;
    public boolean probing;
    public int tncCommand;
    public long tncVersion;
    public int reqErrCount;
    public final HashMap<String, Integer> reqErrPaths;
    public final HashMap<String, Integer> reqErrIps;
    public int httpErrCount;
    public final HashMap<String, Integer> httpErrPaths;
    public final HashMap<String, Integer> httpErrIps;
    /**
     * When false, handleTncCommand ignores every header.
     */
    public boolean probeEnabled;
    public final HashMap hostFailCounts;
    /**
     * Bound to the main looper, so probe decisions and lastProbeTime updates happen on the main
     * thread.
     */
    public final Handler probeHandler;
    public ConfigHolder holder;
    public AppInfo appInfo;
    public boolean initialized;

    public Context context;
    public int appId;
    public ProbeTask fetcher;

    public TncConfigManager() {
        this(0);
    }

    public TncConfigManager(final int appId) {
        this.lastProbeTime = 0L;
        this.probing = false;
        this.tncCommand = 0;
        // A header version must be larger than this to be applied, so accepted versions only move
        // forward.
        this.tncVersion = 19700101000L;
        this.reqErrCount = 0;
        this.reqErrPaths = new HashMap<String, Integer>();
        this.reqErrIps = new HashMap<String, Integer>();
        this.httpErrCount = 0;
        this.httpErrPaths = new HashMap<String, Integer>();
        this.httpErrIps = new HashMap<String, Integer>();
        this.probeEnabled = true;
        this.hostFailCounts = new HashMap();
        this.probeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(final Message message) {
                if (message.what != 10000) {
                    return;
                }
                // arg1 非 0 时忽略最小探测间隔
                final boolean force = message.arg1 != 0;
                final HostConfig config = TncConfigManager.this.getConfig();
                if (config != null) {
                    TncLog.log("TNCManager");
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime keeps the interval independent of wall-clock changes.
                    // Example: probeInterval 600 and lastProbeTime 1,000,000 ms make a non-forced
                    // message before 1,600,000 ms return without fetching.
                    if (!force && TncConfigManager.this.lastProbeTime + config.probeInterval * 1000L > elapsedRealtime) {
                        TncLog.log("TNCManager");
                        return;
                    }
                    // Stamped before fetching, so a fetch that fails still counts toward the
                    // interval.
                    TncConfigManager.this.lastProbeTime = elapsedRealtime;
                    // fetchConfig skips tryRefresh's age checks and its refreshing guard.
                    ConfigRegistry.getInstance().getFetcher(TncConfigManager.this.appId, TncConfigManager.this.context).fetchConfig();
                }
            }
        };
        this.appId = appId;
    }

    /**
     * At most one probe message waits at a time: while one is pending, later calls are dropped
     * along with their force flag and delay. A delay of zero or less sends at once.
     */
    public final void scheduleProbe(final boolean force, final long delay) {
        if (this.probeHandler.hasMessages(10000)) {
            return;
        }
        final Message message = this.probeHandler.obtainMessage();
        message.what = 10000;
        message.arg1 = (force ? 1 : 0);
        if (delay > 0L) {
            this.probeHandler.sendMessageDelayed(message, delay);
        } else {
            this.probeHandler.sendMessage(message);
        }
    }

    /**
     * Null until holder is assigned; each caller in this class checks for null.
     */
    public final HostConfig getConfig() {
        if (this.holder != null) {
            return this.holder.config;
        }
        return null;
    }

    /**
     * Resets the counters and per-host maps; hostFailCounts and the stored tnc command and version
     * are kept.
     */
    public final void clearCache() {
        TncLog.log("TNCManager");
        this.reqErrCount = 0;
        this.reqErrPaths.clear();
        this.reqErrIps.clear();
        this.httpErrCount = 0;
        this.httpErrPaths.clear();
        this.httpErrIps.clear();
    }

    public final void recordHostFailure(final String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        final HostConfig config = this.getConfig();
        final HashMap hostMap;
        if (config != null) {
            hostMap = config.hostMap;
        }
        else {
            hostMap = null;
        }
        if (hostMap != null) {
            // Counts only hosts that appear as values in the config's hostMap; the first failure
            // stores 1, and each later one adds one.
            if (hostMap.containsValue(host)) {
                if (this.hostFailCounts.get(host) == null) {
                    this.hostFailCounts.put(host, 1);
                    return;
                }
                this.hostFailCounts.put(host, ((int) this.hostFailCounts.get(host) + 1));
            }
        }
    }

    // 响应头 tnc-cmd 的格式为 "命令@版本"
    public final void handleTncCommand(Response response, String cmdHeader) {
        if (!this.probeEnabled) {
            return;
        }
        // Requires an HttpResponse; any other Response type makes this cast throw.
        final URLConnection connection = ((HttpResponse) response).connection;
        final String headerField;
        if (!TextUtils.isEmpty(connection.getHeaderField("tnc-cmd"))) {
            headerField = connection.getHeaderField("tnc-cmd");
        } else {
            headerField = null;
        }
        if (TextUtils.isEmpty( headerField)) {
            TncLog.log("TNCManager");
            return;
        }
        // Example: "10000@20000000000" splits into command 10000 and version 20000000000, which
        // exceeds the starting tncVersion and is stored.
        final String[] split = headerField.split("@");
        if (split != null) {
            if (split.length == 2) {
                int command = 0;
                long version;
                // If either part fails to parse, version falls back to 0, which the check below
                // rejects while tncVersion is positive.
                try {
                    command = Integer.parseInt(split[0]);
                    version = Long.parseLong(split[1]);
                } catch (Throwable e) {
                    e.printStackTrace();
                    TncLog.log("TNCManager");
                    version = 0L;
                }
                TncLog.log("TNCManager");
                if (version <= this.tncVersion) {
                    return;
                }
                this.tncCommand = command;
                this.tncVersion = version;
                // apply() writes asynchronously; the fields above already hold the new values.
                this.context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).edit().putInt("tnc_probe_cmd", this.tncCommand).putLong("tnc_probe_version", this.tncVersion).apply();
                if (this.tncCommand == 10000) {
                    final HostConfig config = this.getConfig();
                    if (config == null) {
                        return;
                    }
                    final Random random = new Random(System.currentTimeMillis());
                    long delay;
                    if (config.maxProbeDelay > 0) {
                        // Random is seeded with the current time; maxProbeDelay 30 gives a delay
                        // from 0 to 29,000 ms. A value of zero or less probes at once, because
                        // nextInt rejects bounds below 1.
                        delay = random.nextInt(config.maxProbeDelay) * 1000L;
                    }
                    else {
                        delay = 0L;
                    }
                    TncLog.log("TNCManager");
                    // Forced, so the handler skips the probeInterval check; still dropped if a
                    // probe message is already pending.
                    this.scheduleProbe(true, delay);
                }
                return;
            }
        }
        TncLog.log("TNCManager");
    }

    public final String getPrefsName() {
        // Example: appId 7 gives "ttnet_tnc_config7".
        return "ttnet_tnc_config" + this.appId;
    }

    /**
     * Returns "" when there is no URL or resolution fails. getByName may block on DNS, so
     * avoid calling it on the main thread.
     */
    public static String resolveHostIp(final Request request) {
        final HttpUrl httpUrl = ((BuiltRequest)request).builder.httpUrl;
        String hostAddress = "";
        if (httpUrl != null) {
            try {
                // For a literal IP host, getByName returns it without a DNS query.
                hostAddress = InetAddress.getByName(((BuiltRequest)request).builder.httpUrl.getUrl().getHost()).getHostAddress();
            }
            catch (Exception ex) {}
        }
        return hostAddress;
    }


}

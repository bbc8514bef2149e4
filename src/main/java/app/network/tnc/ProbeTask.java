/*
 * Fetches the TNC configuration for one app id by trying its configured domains in order. Each
 * domain gets a GET to its /get_domains/v4/ path carrying location, ABI and app parameters, until
 * one answers with message "success". A good answer stores the refresh time in the ss_app_config
 * preferences and passes its data object to the manager's holder, and the handler then gets code
 * 101; running out of domains sends code 102. tryRefresh decides when to start a fetch,
 * fetchConfig marks refreshing and queues ProbeRunnable, and a(Message) clears the flags when a
 * code arrives. restoreState loads the persisted time once.
 */
package app.network.tnc;

import android.content.Context;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import callback.RequestCallback;
import client.ClientResponse;
import client.HttpClient;
import com.bytedance.sdk.component.utils.r;
import com.bytedance.sdk.component.utils.y_2;
import util.TncLog;
import net.HttpCall;
import request.GetRequest;
import threading.HandlerPool;
import threading.WorkerHandler;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 依次请求配置域名，拉取 TNC 配置
 */
public final class ProbeTask implements  y_2.a_2 {
    /**
     * 上次刷新时间
     */
    public long lastRefreshTime;
    /**
     * Shared by every ProbeTask and created lazily, so read it through getExecutor.
     */
    public static ThreadPoolExecutor executor;
    public static boolean debugMode;
    /**
     * True until the first enabled tryRefresh, which then zeroes both timestamps.
     */
    public boolean pendingRefresh = true;
    /**
     * Set by fetchConfig and cleared in a(Message); while it is true, tryRefresh returns early.
     */
    public boolean refreshing = false;
    public HttpClient httpClient;
    /**
     * Once loaded is true, a fetch needs more than 120,000 ms since this time; zero lets that
     * check pass.
     */
    public long lastAttemptTime = 0;
    /**
     * Fixed at construction; when false, tryRefresh never fetches and only schedules
     * refreshIfExpired.
     */
    public final boolean isEnabled;
    public final Context context;
    public final int appId;
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Set by restoreState; until then tryRefresh skips the two-minute attempt check.
     */
    public volatile boolean loaded = false;

    /**
     * Target of the 101 and 102 codes; this object is passed to obtain as its callback.
     */
    public final WorkerHandler handler = HandlerPool.Holder.INSTANCE.obtain(this, "tt-net");


    public ProbeTask(final Context context, final int appId) {
        this.lastRefreshTime = 0L;
        this.lastAttemptTime = 0L;
        this.refreshing = false;
        this.pendingRefresh = true;
        this.context = context;
        this.isEnabled = r.c(context);
        this.appId = appId;
    }

    /**
     * Two threads with an unbounded queue, so extra fetches wait instead of being rejected;
     * allowCoreThreadTimeOut lets both threads exit after 20 seconds idle.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ProbeTask.class) {
                if (executor == null) {
                    (executor = new ThreadPoolExecutor(2, 2, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<>())).allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }

    /**
     * Looks the list up on every call, so each retry in requestDomain sees the current AppInfo.
     * Null or empty becomes a zero-length array, so callers only need a length check.
     */
    public final String[] getDomains() {
        String[] domains;
        if (ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo != null) {
            domains = ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo.getDomains();
        } else {
            domains = null;
        }
        if (domains == null || domains.length <= 0) {
            domains = new String[0];
        }
        return domains;
    }


    /**
     * Tries domains[i] and, on any failure, calls itself with i + 1 from the callback. Example
     * with domains {"a", "b"}: a fails, requestDomain(1) tries b, b fails, then requestDomain(2)
     * finds 2 <= 2 and sends 102.
     */
    public final void requestDomain(final int i) {
        final String[] domains = this.getDomains();
        if (domains.length <= i) {
            if (this.handler != null) {
                this.handler.sendEmptyMessage(102);
            }
            return;
        }
        final String domain = domains[i];
        // An empty entry ends the walk with 102 instead of skipping to the next domain.
        if (TextUtils.isEmpty(domain)) {
            if (this.handler != null) {
                this.handler.sendEmptyMessage(102);
            }
            return;
        }
        try {
            final String url;
            if (TextUtils.isEmpty(domain)) {
                url = null;
            } else {
                url = "https://" + domain + "/get_domains/v4/";
            }
            if (TextUtils.isEmpty( url)) {
                if (this.handler != null) {
                    this.handler.sendEmptyMessage(102);
                }
                return;
            }
            // Built once with 10-second connect, read and write timeouts, then reused for later
            // domains and fetches.
            if (this.httpClient == null) {
                final HttpClient.Builder builder = new HttpClient.Builder();
                final TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout = HttpClient.Builder.checkDuration(10L, unit);
                builder.readTimeout = HttpClient.Builder.checkDuration(10L, unit);
                builder.writeTimeout = HttpClient.Builder.checkDuration(10L, unit);
                this.httpClient = new HttpClient(builder);
            }
            final GetRequest request = this.httpClient.newRequest();
            request.url = url;
            this.addCommonParams(request);
            // Retries happen inside this callback, so the walk is asynchronous and this method
            // returns right after enqueueing.
            request.enqueue(new RequestCallback() {
                @Override
                public final void onFailure(final HttpCall call, final IOException ex) {
                    ProbeTask.this.requestDomain(i + 1);
                }

                @Override
                public final void onResponse(final HttpCall call, final ClientResponse response) {
                    // Every failure path below moves to the next domain: an unsuccessful response,
                    // a body that is not JSON, a message other than "success", or handleResponse
                    // returning false or throwing.
                    if (response != null && response.successful) {
                        String message = null;
                        JSONObject result = null;
                        try {
                            result = new JSONObject(response.body);
                        } catch (Exception ex) {
                        }
                        if (result == null) {
                            ProbeTask.this.requestDomain(i + 1);
                            return;
                        }
                        try {
                            message = result.getString("message");
                        } catch (Exception ex2) {
                        }
                        if (!"success".equals(message)) {
                            ProbeTask.this.requestDomain(i + 1);
                            return;
                        }
                        try {
                            // handleResponse throws when the body has no "data" object, and the
                            // catch turns that into a move to the next domain.
                            if ( handleResponse(ProbeTask.this, result)) {
                                if (ProbeTask.this.handler != null) {
                                    ProbeTask.this.handler.sendEmptyMessage(101);
                                }
                            }
                            else {
                                ProbeTask.this.requestDomain(i + 1);
                            }
                        } catch (Exception ex3) {
                            ProbeTask.this.requestDomain(i + 1);
                        }
                    } else {
                        ProbeTask.this.requestDomain(i + 1);
                    }
                }
            });
        } catch (Throwable throwable) {
            TncLog.log("AppConfig");
        }
    }

    /**
     * Runs at most once per hour. lastRefreshTime is stamped before reloadConfig, so a reload that
     * throws still waits the full 3,600,000 ms; with a stamp at T, a call at T + 3,000,000 does
     * nothing.
     */
    public final void refreshIfExpired() {
        synchronized (this) {
            if (System.currentTimeMillis() - this.lastRefreshTime > 3600000L) {
                this.lastRefreshTime = System.currentTimeMillis();
                try {
                    if (ConfigRegistry.getInstance().getTncConfig(this.appId).holder != null) {
                        ConfigRegistry.getInstance().getTncConfig(this.appId).holder.reloadConfig();
                    }
                }
                catch (Exception ex) {
                }
            }
        }
    }


    /**
     * Synchronized on this, so the checks and fetchConfig's setting of refreshing can't interleave
     * with another caller.
     */
    public final void tryRefresh(final boolean force) {
        synchronized (this) {
            if (!this.isEnabled) {
                // Schedules work only while lastRefreshTime is zero or less; refreshIfExpired then
                // stamps it, so further calls in this mode return without scheduling.
                if (this.lastRefreshTime <= 0L) {
                    try {
                        getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                refreshIfExpired();
                            }
                        });
                    } catch (Throwable ignored) {

                    }
                }
                return;
            }
            if (this.refreshing) {
                return;
            }
            // Zeroing both times makes now - 0 exceed every threshold below, so this first call
            // starts a fetch at once.
            if (this.pendingRefresh) {
                this.pendingRefresh = false;
                this.lastRefreshTime = 0L;
                this.lastAttemptTime = 0L;
            }
            // force sets the minimum age since the last refresh: 360,000 ms (6 minutes) when true,
            // 43,200,000 ms (12 hours) when false. A fetch also needs 2 minutes since the last
            // attempt unless state is not yet restored.
            final long minAge = force ? 360000L : 43200000L;
            final long currentTimeMillis = System.currentTimeMillis();
            // Example with force false and loaded true: a lastRefreshTime 13 hours ago passes the
            // 12-hour check, but a lastAttemptTime 60,000 ms ago fails the 120,000 ms check, so
            // nothing is fetched.
            if (currentTimeMillis - this.lastRefreshTime > minAge && (currentTimeMillis - this.lastAttemptTime > 120000L || !this.loaded)) {
                this.fetchConfig();
            }
        }
    }

    public final void addCommonParams( GetRequest request) {
        Address address;
        if (ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo != null) {
            address = ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo.getAddress(this.context);
        } else {
            address = null;
        }
        // Location is sent only when both coordinates exist; city is URI-encoded and left out when
        // blank.
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            request.addParam
                    ("latitude", address.getLatitude() + "");
            request.addParam("longitude", address.getLongitude() + "");
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                request.addParam("city", Uri.encode(locality));
            }
        }
        try {
            // Build.SUPPORTED_ABIS[0] throws on an empty array; the catch lets the request go on
            // without abi.
            request.addParam("abi", Build.SUPPORTED_ABIS[0]);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Without AppInfo only abi is sent, since address is also null then.
        if(ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo!=null){
            request.addParam("aid", String.valueOf(ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo.getAppId()));
            request.addParam("device_platform", ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo.getDevicePlatform());
            request.addParam("channel", ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo.getChannel());
            request.addParam("version_code", ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo.getVersionCode()+"");
            request.addParam("custom_info_1", ConfigRegistry.getInstance().getTncConfig(this.appId).appInfo.getCustomInfo());
        }
    }

    /**
     * Called from the callback with the owning task. Returns true whenever a "data" object exists,
     * even when holder is null, so the caller then reports 101.
     */
    public static boolean handleResponse(final ProbeTask task, final JSONObject jsonObject) throws Exception {
        Object data = jsonObject;
        if (data instanceof String) {
            String s = (String) data;
            if (TextUtils.isEmpty(s)) {
                return false;
            }
            JSONObject jsonObject2 = new JSONObject(s);
            if (!"success".equals(jsonObject2.getString("message"))) {
                return false;
            }
            data = jsonObject2;
        }
        data = ((JSONObject) data).getJSONObject("data");
        // Holds the task's monitor, as restoreState does when it reads this key back into
        // lastRefreshTime.
        synchronized (task) {
            task.context.getSharedPreferences("ss_app_config", Context.MODE_PRIVATE).edit().putLong("last_refresh_time", System.currentTimeMillis()).apply();
        }
        if (ConfigRegistry.getInstance().getTncConfig(task.appId).holder != null) {
            ConfigRegistry.getInstance().getTncConfig(task.appId).holder.handleConfigData((JSONObject) data);
        }
        return true;
    }

    /**
     * Runs ProbeRunnable on the shared two-thread executor; refreshing holds off tryRefresh until
     * the run ends.
     */
    public final void fetchConfig() {
        // Set before queuing, so a tryRefresh that arrives while the runnable waits in the
        // executor queue returns early.
        this.refreshing = true;
        this.requesting.get();
        TncLog.log("TNCManager");
        getExecutor().execute(new ProbeRunnable(this));
    }

    /**
     * The body runs once per task. A stored time later than now is clamped to now; for example,
     * stored = now + 5,000 gives lastRefreshTime = now, so the age check counts from the present
     * rather than from the future.
     */
    public final synchronized void restoreState() {
        if (this.loaded) {
            return;
        }
        this.loaded = true;
        final long storedTime = this.context.getSharedPreferences("ss_app_config", Context.MODE_PRIVATE).getLong("last_refresh_time", 0L);
        final long currentTimeMillis = System.currentTimeMillis();
        long lastRefreshTime;
        if (storedTime > currentTimeMillis) {
            lastRefreshTime = currentTimeMillis;
        } else {
            lastRefreshTime = storedTime;
        }
        this.lastRefreshTime = lastRefreshTime;
        try {
            if (ConfigRegistry.getInstance().getTncConfig(this.appId).holder != null) {
                ConfigRegistry.getInstance().getTncConfig(this.appId).holder.loadLocalConfig();
            }
        }
        catch (Exception ex) {}
    }


    /**
     * Acts on what codes 101 and 102, the codes requestDomain sends to handler. Both clear
     * refreshing and requesting, but only 101 moves lastRefreshTime forward, so a 102 leaves the
     * age check where it was.
     */
    @Override
    public final void a(Message message) {
        int what = message.what;
        if (what != 101) {
            if (what == 102) {
                this.refreshing = false;
                // pendingRefresh can still be true when the fetch came from TncConfigManager's
                // probe handler rather than tryRefresh; this runs that deferred first tryRefresh
                // now that refreshing is false.
                if (this.pendingRefresh) {
                    this.tryRefresh(false);
                }
                TncLog.log("TNCManager");
                this.requesting.set(false);
            }
        }
        else {
            this.refreshing = false;
            this.lastRefreshTime = System.currentTimeMillis();
            TncLog.log("TNCManager");
            if (this.pendingRefresh) {
                this.tryRefresh(false);
            }
            this.requesting.set(false);
        }
    }

}

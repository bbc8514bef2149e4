/*
 * Rewrites outgoing HTTP and HTTPS request URLs so that a host listed in the current host map is
 * sent to its mapped IP, then feeds each call's outcome back into the per-instance
 * TncConfigManager state. intercept first nudges the probe task, maps the URL, proceeds down the
 * chain, and then records either a connection failure (an exception) or the response status. Both
 * recording methods lock the state object, count errors along with distinct paths and IPs, and
 * schedule a probe and clear the cache once all three HostConfig limits are met. Mapping is
 * skipped for a mapped IP whose hostFailCounts entry has reached 3.
 */
package app.network.tnc;

import http.BuiltRequest;
import http.Interceptor;
import http.Request;
import http.Response;
import net.ChainImpl;
import util.NetworkUtil;
import util.TncLog;

import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

/**
 * Host mapping interceptor, used to replace url and handle IP failure.
 */
public final class HostMappingInterceptor implements Interceptor {

    /**
     * Index passed to ConfigRegistry.getTncConfig; every method here reads and updates only the
     * state for this index.
     */
    public int instanceId;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast assumes the chain is always a ChainImpl and the request a
        // BuiltRequest; any other type throws ClassCastException.
        ChainImpl realChain = (ChainImpl) chain;
        Request originRequest = realChain.request;

        // When a fetcher exists, an enabled one restores its saved state and any other only
        // refreshes if expired; every Throwable is swallowed so probing can never fail the request
        // itself.
        if (ConfigRegistry.getInstance().getTncConfig(instanceId).fetcher != null) {
            ProbeTask probeTask = ConfigRegistry.getInstance().getTncConfig(instanceId).fetcher;
            // Probing is only triggered off the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    if (probeTask.isEnabled) {
                        probeTask.restoreState();
                    } else {
                        probeTask.refreshIfExpired();
                    }
                } catch (Throwable e) {
                }
            }
        }

        // handleHostMapping hands back the same string whenever nothing is mapped, so the equality
        // check below is what decides whether a rebuilt request is needed.
        String originUrl = ((BuiltRequest) originRequest).builder.httpUrl.url;
        String url = handleHostMapping(originUrl);

        if (!originUrl.equals(url)) {
            Request.Builder builder = new Request.Builder(originRequest);
            builder.setUrl(url);
            BuiltRequest mappedRequest = new BuiltRequest(builder);
            // The client's timeouts and interceptors go with the rebuilt request.
            mappedRequest.client = originRequest.client;
            // From here on the mapped request is the one sent and recorded, so the host seen by
            // the recording methods is the mapped IP, which matches the IP key read from
            // hostFailCounts during mapping.
            originRequest = mappedRequest;
        }

        Response response = null;
        IOException exception = null;
        try {
            // Any exception from the chain is turned into an IOException carrying only its
            // message, and the failure is recorded before that exception is rethrown.
            response = realChain.proceed(originRequest);
        } catch (Exception e) {
            exception = new IOException(e.getMessage());
            recordConnectionFailure(originRequest);
        }

        // This also runs after a failure, where response is null and the method's own guard makes
        // it do nothing.
        recordConnectionSuccess(response, originRequest);

        if (exception != null) {
            throw exception;
        }

        // If proceed returned null without throwing, the same request is sent down the chain a
        // second time.
        return response == null ? realChain.proceed(originRequest) : response;
    }

    /**
     * handle host mapping
     *
     * @param url the request URL
     * @return mapped URL
     */
    private String handleHostMapping(String url) {
        TncConfigManager state = ConfigRegistry.getInstance().getTncConfig(instanceId);

        // Ignore empty URL or protection URL
        if (TextUtils.isEmpty(url) || url.contains("/network/get_network")
                || url.contains("/get_domains/v4") || url.contains("/ies/speed")) {
            // Matching is by substring anywhere in the URL, so these paths keep their original
            // host whatever the domain.
            return url;
        }

        // Parse scheme and host for host mapping
        String scheme = null;
        String host = null;
        try {
            URL nUrl = new URL(url);
            scheme = nUrl.getProtocol();
            host = nUrl.getHost();
        } catch (Throwable e) {
            // On a parse failure scheme stays null, so the check below returns the URL unchanged.
            e.printStackTrace();
        }

        // If not http or https, just ignore
        if (TextUtils.isEmpty(scheme) || (!"http".equals(scheme) && !"https".equals(scheme))) {
            return url;
        } else if (TextUtils.isEmpty(host)) { // If has no host, just ignore
            return url;
        }

        // If the mapped ip has failed 3 times or more, just ignore.
        HostConfig config = state.getConfig();
        HashMap<String, String> hosts = config != null ? config.hostMap : null;
        boolean reachLimit = false;
        if (hosts != null) {
            String mappedIp = hosts.get(host);
            if (!TextUtils.isEmpty(mappedIp)) {
                Integer failCount;
                synchronized (state) {
                    // Read under the state lock because the recording methods update
                    // hostFailCounts while holding the same lock.
                    failCount = (Integer) state.hostFailCounts.get(mappedIp);
                }
                // A count of 3 or more leaves the URL as given, so the request goes to the named
                // host instead of the failing IP.
                if (failCount != null && failCount.intValue() >= 3) {
                    TncLog.log("TNCManager");
                    reachLimit = true;
                }
            }
        }
        if (reachLimit) {
            TncLog.log("TNCManager");
            return url;
        }
        // Match mapped host
        HostConfig mappingConfig = state.getConfig();
        HashMap<String, String> map = mappingConfig != null ? mappingConfig.hostMap : null;
        if (map != null && map.containsKey(host)) {
            String ip = map.get(host);
            if (!TextUtils.isEmpty(ip)) {
                TncLog.log("TNCManager");
                // Format origin host: "scheme://host"
                String originHost = scheme + "://" + host;
                // Format mapped url
                String mappedUrl = app.util2.HostConfig.concatStrings(scheme, "://", ip);
                // Mapped
                if (url.startsWith(originHost)) {
                    url = url.replaceFirst(originHost, mappedUrl);
                }
                TncLog.log("TNCManager");
            }
        } else {
            TncLog.log("TNCManager");
        }

        return url;
    }

    private void recordConnectionFailure(Request request) {
        TncConfigManager state = ConfigRegistry.getInstance().getTncConfig(instanceId);
        synchronized (state) {
            // Failures are counted only when a URL is present, the state is initialized and the
            // network is available, so errors while offline never reach the counters.
            if (((BuiltRequest) request).builder.httpUrl != null
                    && (state.initialized && NetworkUtil.isAvailable(state.context))) {
                URL url;
                try {
                    url = ((BuiltRequest) request).builder.httpUrl.getUrl();
                } catch (Exception e) {
                    url = null;
                }
                if (url != null) {
                    String scheme = url.getProtocol();
                    String host = url.getHost();
                    String path = url.getPath();
                    String ip = TncConfigManager.resolveHostIp(request);
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        HostConfig config = state.getConfig();
                        if (config != null) {
                            TncLog.log("TNCManager");
                            state.reqErrCount++;
                            // The path and IP maps act as sets, since the stored 0 is never read;
                            // with limits 10, 3 and 2, ten failures on one path trigger nothing
                            // until three distinct paths and two distinct IPs have also failed.
                            state.reqErrPaths.put(path, 0);
                            state.reqErrIps.put(ip, 0);
                            // Too many failed requests: refresh the config and count again
                            if (state.reqErrCount >= config.reqErrCountLimit
                                    && state.reqErrPaths.size() >= config.reqErrPathLimit
                                    && state.reqErrIps.size() >= config.reqErrIpLimit) {
                                TncLog.log("TNCManager");
                                state.scheduleProbe(false, 0L);
                                state.clearCache();
                            }
                            // The per-host failure is recorded on every counted failure, whether
                            // or not the thresholds were reached.
                            state.recordHostFailure(host);
                        }
                    }
                }
            }
        }
    }

    private void recordConnectionSuccess(Response response, Request request) {
        TncConfigManager state = ConfigRegistry.getInstance().getTncConfig(instanceId);
        synchronized (state) {
            if (response != null && (state.initialized && NetworkUtil.isAvailable(state.context))) {
                URL url = null;
                try {
                    url = ((BuiltRequest) request).builder.httpUrl.getUrl();
                } catch (Exception e) {
                }
                if (url != null) {
                    String scheme = url.getProtocol();
                    String host = url.getHost();
                    String path = url.getPath();
                    String ip = TncConfigManager.resolveHostIp(request);
                    int code = response.getCode();
                    // Only HTTP and HTTPS responses for which an IP can be resolved are
                    // considered.
                    if (("http".equals(scheme) || "https".equals(scheme)) && !TextUtils.isEmpty(ip)) {
                        TncLog.log("TNCManager");
                        HostConfig config = state.getConfig();
                        if (config != null && config.handleResponseEnabled) {
                            // Runs before the status code is examined, whenever the config enables
                            // response handling.
                            state.handleTncCommand(response, host);
                        }
                        if (config != null) {
                            TncLog.log("TNCManager");
                            // Non-positive codes are not counted either way.
                            if (code > 0) {
                                if (code >= 200 && code < 400) {
                                    // A 2xx or 3xx status clears the cache only when some request
                                    // or HTTP error has been counted since the last clear.
                                    if (state.reqErrCount > 0 || state.httpErrCount > 0) {
                                        state.clearCache();
                                    }
                                    if (!TextUtils.isEmpty(host)) {
                                        HashMap<String, Integer> failCounts = state.hostFailCounts;
                                        if (failCounts.containsKey(host)) {
                                            // An existing entry is reset to 0 but no new one is
                                            // added, so a host without recorded failures stays
                                            // absent.
                                            failCounts.put(host, 0);
                                        }
                                    }
                                } else {
                                    // Codes outside 100..999 or listed in the config are not counted as errors
                                    boolean ignored;
                                    if (code >= 100 && code < 1000) {
                                        HostConfig codeConfig = state.getConfig();
                                        // The list is checked by substring: with ignoredHttpCodes
                                        // "404,503" a 404 is skipped while a 500 is counted.
                                        ignored = codeConfig != null && !TextUtils.isEmpty(codeConfig.ignoredHttpCodes)
                                                && codeConfig.ignoredHttpCodes.contains("" + code);
                                    } else {
                                        ignored = true;
                                    }
                                    if (!ignored) {
                                        state.httpErrCount++;
                                        state.httpErrPaths.put(path, 0);
                                        state.httpErrIps.put(ip, 0);
                                        // Uses the same three-part rule as for connection
                                        // failures, but with the HTTP error limits.
                                        if (state.httpErrCount >= config.httpErrCountLimit
                                                && state.httpErrPaths.size() >= config.httpErrPathLimit
                                                && state.httpErrIps.size() >= config.httpErrIpLimit) {
                                            TncLog.log("TNCManager");
                                            state.scheduleProbe(false, 0L);
                                            state.clearCache();
                                        }
                                        state.recordHostFailure(host);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

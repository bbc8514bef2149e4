package app.network.tnc;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The TNC host config: request hosts mapped to addresses, the error counts after which the config
 * is fetched again, HTTP codes not counted as errors, and the probe timing (seconds).
 */
public final class HostConfig {
    public HashMap<String, String> hostMap = new HashMap<>();
    public int reqErrCountLimit = 10;
    public int reqErrPathLimit = 5;
    public int reqErrIpLimit = 3;
    public int httpErrCountLimit = 10;
    public int httpErrPathLimit = 5;
    public int httpErrIpLimit = 3;
    public boolean handleResponseEnabled;
    public String ignoredHttpCodes = "";
    public int probeInterval = 900;
    public int maxProbeDelay = 120;

    /**
     * Reads the "tnc_config" object of a config reply's data; absent keys keep their defaults.
     */
    public static HostConfig fromData(JSONObject data) {
        HostConfig config = new HostConfig();
        JSONObject tnc = data.optJSONObject("tnc_config");
        if (tnc == null) {
            return config;
        }
        JSONObject hosts = tnc.optJSONObject("host_replace_map");
        if (hosts != null) {
            for (Iterator<String> keys = hosts.keys(); keys.hasNext(); ) {
                String host = keys.next();
                config.hostMap.put(host, hosts.optString(host));
            }
        }
        config.reqErrCountLimit = tnc.optInt("req_to_cnt", config.reqErrCountLimit);
        config.reqErrPathLimit = tnc.optInt("req_to_api_cnt", config.reqErrPathLimit);
        config.reqErrIpLimit = tnc.optInt("req_to_ip_cnt", config.reqErrIpLimit);
        config.httpErrCountLimit = tnc.optInt("req_err_cnt", config.httpErrCountLimit);
        config.httpErrPathLimit = tnc.optInt("req_err_api_cnt", config.httpErrPathLimit);
        config.httpErrIpLimit = tnc.optInt("req_err_ip_cnt", config.httpErrIpLimit);
        config.handleResponseEnabled = tnc.optInt("probe_enable", 0) > 0;
        config.ignoredHttpCodes = tnc.optString("http_code_black", config.ignoredHttpCodes);
        config.probeInterval = tnc.optInt("update_interval", config.probeInterval);
        config.maxProbeDelay = tnc.optInt("update_random_range", config.maxProbeDelay);
        return config;
    }
}

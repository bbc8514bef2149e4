package tasks;

import android.os.Handler;
import android.os.Looper;

import com.mitarix.wukonggame.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

import app.startup.ConfigApplier;
import app.startup.ConnectionHelper;

/**
 * Fetches the remote config off the main thread and has ConfigApplier apply it on the main thread.
 * The address is the config_url setting. A failed fetch hands on the error text, which ConfigApplier
 * cannot parse, so the splash shows its try-again panel. Kind 1 is built on a latch instead (an SDK
 * thread waiting on work it handed over) and only counts the latch down.
 */
public final class ConfigFetchTask implements Runnable {
    public final ConnectionHelper owner;
    public final CountDownLatch latch;
    private final int kind;

    public ConfigFetchTask(ConnectionHelper owner, int kind) {
        this.owner = owner;
        this.latch = null;
        this.kind = kind;
    }

    public ConfigFetchTask(CountDownLatch latch, int kind) {
        this.owner = null;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Latch tasks have no owner, so they must return before the fetch; the waiting thread
        // resumes on countDown.
        if (kind == 1) {
            latch.countDown();
            return;
        }
        String json;
        try {
            // Read from resources on every run; a malformed address throws a
            // MalformedURLException, which is an IOException, and takes the error path below.
            owner.configUrl = new URL(owner.appContext.getString(R.string.config_url));
            HttpURLConnection connection = (HttpURLConnection) owner.configUrl.openConnection();
            // Ten-second limits on connecting and on reading, so a stalled server ends in the
            // error path instead of hanging.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            json = owner.readResponse(new InputStreamReader(connection.getInputStream()), true);
            connection.disconnect();
        } catch (IOException e) {
            // The error text takes the place of the JSON, so ConfigApplier still runs.
            json = e.toString();
        }
        // ConfigApplier always runs on the main thread, whether the fetch succeeded or failed.
        new Handler(Looper.getMainLooper()).post(new ConfigApplier(owner, json));
    }
}

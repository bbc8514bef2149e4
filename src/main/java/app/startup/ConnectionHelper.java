/*
 * Holds the startup state that a configuration fetch needs: the launching activity, its
 * application context, a preferences wrapper and a callback slot. The constructor starts a
 * background ConfigFetchTask before it returns. readResponse reads a response stream into one
 * string and can also write that string to a private file.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import tasks.ConfigFetchTask;

import connection.ConnectionCallback;

public final class ConnectionHelper {
    public final Context appContext;
    public final AppPreferences preferences;
    public final Activity activity;
    /**
     * The constructor never sets this, so it stays null until assigned afterwards, while the fetch
     * thread is already running; ConfigApplier checks it for null.
     */
    public ConnectionCallback callback;
    public URL configUrl;
    public final String encryptedPayload = "8EBC2EC46F892CC9E2D75FBA7E0FE711C4E8B3FFF3F9811E4B7B7C04E6C35136BAE8185B79968142FF9C4B4056F4192340F6D231ED86D4C37983ECD156E3B312C6AC435F3184667D41EE8D844BDD2439";
    public ConnectionHelper(Activity ctx) {
        this.activity = ctx;
        appContext = ctx.getApplicationContext();
        preferences = new AppPreferences(ctx.getApplicationContext());
        // The thread starts before the constructor returns, so the task can run before callback or
        // configUrl are assigned.
        new Thread(new ConfigFetchTask(this, 2)).start();
    }

    // Reads the whole stream; optionally caches it to ConnectionHelper.json. On read failure returns the error text.
    public final String readResponse(final InputStreamReader in, boolean save) {
        String result = null;
        try {
            final BufferedReader reader = new BufferedReader(in);
            final StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            // readLine drops line terminators, so a response sent on two lines comes back joined
            // with no newline between them.
            while ((line = reader.readLine()) != null)
                stringBuilder.append(line);
            result = stringBuilder.toString();

            // A failed write only prints a stack trace; the text that was read is still returned.
            if (save)
                try (final OutputStreamWriter out = new OutputStreamWriter(
                            appContext.openFileOutput("ConnectionHelper.json", Context.MODE_PRIVATE))) {
                    out.write(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            return stringBuilder.toString();
        } catch (final IOException e) {
            e.printStackTrace();
            // On a read failure the exception text is returned, not null, so a caller cannot tell
            // failure from data by a null check.
            result = e.toString();
        }

        return result;
    }

}

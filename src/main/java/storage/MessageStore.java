/*
 * load parses the asset once into a static JSONArray shared by all callers, and getMessages turns
 * each pair's reply into a StoredMessage in asset order; the question text is not read here.
 */
package storage;

import android.content.Context;

import com.google.common.io.ByteStreams;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import models.StoredMessage;

/**
 * Reads the chat's questions and replies from the asset data/questions.json, a list of
 * {"question": ..., "reply": ...} pairs. Reply i answers question i. The asset is read once.
 */
public final class MessageStore {
    public static final String FILE = "data/questions.json";

    private static JSONArray pairs;

    public static synchronized JSONArray load(Context context) {
        // The method is synchronized, so concurrent first callers parse the asset only once. A
        // failed read or parse still leaves a non-null empty array, so later calls return it and
        // never retry.
        if (pairs == null) {
            try (InputStream in = context.getAssets().open(FILE)) {
                pairs = new JSONArray(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                pairs = new JSONArray();
            }
        }
        return pairs;
    }

    public static List<StoredMessage> getMessages(Context context) {
        JSONArray pairs = load(context);
        List<StoredMessage> messages = new ArrayList<>();
        for (int i = 0; i < pairs.length(); i++) {
            // A pair without a reply key gives an empty-string message instead of being skipped,
            // so the list has one entry per pair.
            messages.add(new StoredMessage(pairs.optJSONObject(i).optString("reply")));
        }
        return messages;
    }
}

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
 * {"question": ..., "reply": ...} pairs. Reply i answers question i.
 */
public final class MessageStore {
    public static final String FILE = "data/questions.json";

    public static JSONArray load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            return new JSONArray(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    public static List<StoredMessage> getMessages(Context context) {
        JSONArray pairs = load(context);
        List<StoredMessage> messages = new ArrayList<>();
        for (int i = 0; i < pairs.length(); i++) {
            messages.add(new StoredMessage(pairs.optJSONObject(i).optString("reply")));
        }
        return messages;
    }
}

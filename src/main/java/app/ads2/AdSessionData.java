package app.ads2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * The session's log records and values, with the executor that sends them.
 */
public final class AdSessionData {
    public ExecutorService executor;
    public String source;
    public final ArrayList<LogRecord> records = new ArrayList<>();
    public final HashMap<String, Object> values = new HashMap<>();

    public final void addRecord(LogRecord record) {
        // Appends with no locking and no size limit.
        records.add(record);
    }
}

/*
 * Parses a JSON stream configuration made of a version and a list of streams. Each stream
 * describes a table name, a row limit, event and request types, columns, indexes, an optional
 * time-to-live and named queries. The top-level constructor walks the "streams" array and passes
 * each element to StreamConfig, which builds Column, Index and Ttl objects from nested JSON. Every
 * constructor declares JSONException, so a failure partway through aborts the whole parse.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public final class StreamsConfig {
    public final int version;
    public final ArrayList<StreamConfig> streams = new ArrayList<>();

    public static final class StreamConfig {
        public final String stream;
        public final String tableName;
        public final int maxRows;
        public final String[] eventTypes;
        public final String[] requestTypes;
        public final ArrayList<Column> columns = new ArrayList<>();
        public final ArrayList<Index> indexes = new ArrayList<>();
        public final Ttl ttl;
        public final HashMap<String, String> queries;

        public StreamConfig(JsonWrapper jsonWrapper) throws JSONException {
            this.stream = jsonWrapper.getString("stream");
            this.tableName = jsonWrapper.getString("table_name");
            // Uses a limit of 10000 rows when max_rows is not given.
            this.maxRows = jsonWrapper.getIntOrDefault("max_rows", 10000);
            JsonArray eventTypes = jsonWrapper.getArrayOrNull("event_types");
            // An absent type list becomes an empty array, not null; request types below follow the
            // same rule.
            this.eventTypes = eventTypes != null ? JsonUtils.toStringArray(eventTypes) : new String[0];
            JsonArray requestTypes = jsonWrapper.getArrayOrNull("request_types");
            this.requestTypes = requestTypes != null ? JsonUtils.toStringArray(requestTypes) : new String[0];
            for (JsonWrapper column : jsonWrapper.getArray("columns").toArray()) {
                this.columns.add(new Column(column));
            }
            JsonWrapper[] array = jsonWrapper.getArray("indexes").toArray();
            for (JsonWrapper index : array) {
                // Each index receives the table name so that its own name can be prefixed with it.
                this.indexes.add(new Index(index, this.tableName));
            }
            JsonWrapper ttl = jsonWrapper.getObjectOrNull("ttl");
            // ttl stays null when the key is absent, so callers must check it before use.
            this.ttl = ttl != null ? new Ttl(ttl) : null;
            this.queries = jsonWrapper.getObjectOrEmpty("queries").toMap();
        }
    }

    public static final class Column {
        public final String name;
        public final String type;
        public final Object defaultValue;

        public Column(JsonWrapper jsonWrapper) throws JSONException {
            this.name = jsonWrapper.getString("name");
            this.type = jsonWrapper.getString("type");
            this.defaultValue = jsonWrapper.getValue("default");
        }
    }

    public static final class Index {
        public final String name;
        public final String[] columns;

        public Index(JsonWrapper jsonWrapper, String tableName) throws JSONException {
            // The index name is the table name, "_" and the JSON name joined; for example, table
            // "events" with name "ts" gives "events_ts".
            this.name = Joiner.join(tableName, "_").append(jsonWrapper.getString("name")).toString();
            this.columns = JsonUtils.toStringArray(jsonWrapper.getArray("columns"));
        }
    }

    public static final class Ttl {
        public final long seconds;
        public final String column;

        public Ttl(JsonWrapper jsonWrapper) throws JSONException {
            long seconds;
            // Locks the wrapped JSON object while reading "seconds" from it directly as a long.
            synchronized (jsonWrapper.json) {
                seconds = jsonWrapper.json.getLong("seconds");
            }
            this.seconds = seconds;
            this.column = jsonWrapper.getString("column");
        }
    }

    public StreamsConfig(JsonWrapper jsonWrapper) throws JSONException {
        this.version = jsonWrapper.getInt("version");
        for (JsonWrapper stream : jsonWrapper.getArray("streams").toArray()) {
            this.streams.add(new StreamConfig(stream));
        }
    }
}

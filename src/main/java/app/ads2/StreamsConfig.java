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
            this.maxRows = jsonWrapper.getIntOrDefault("max_rows", 10000);
            JsonArray jsonArray = jsonWrapper.getArrayOrNull("event_types");
            this.eventTypes = jsonArray != null ? JsonUtils.toStringArray(jsonArray) : new String[0];
            JsonArray jsonArray2 = jsonWrapper.getArrayOrNull("request_types");
            this.requestTypes = jsonArray2 != null ? JsonUtils.toStringArray(jsonArray2) : new String[0];
            for (JsonWrapper jsonWrapper2 : jsonWrapper.getArray("columns").toArray()) {
                this.columns.add(new Column(jsonWrapper2));
            }
            JsonWrapper[] array = jsonWrapper.getArray("indexes").toArray();
            for (JsonWrapper jsonWrapper22 : array) {
                this.indexes.add(new Index(jsonWrapper22, this.tableName));
            }
            JsonWrapper object = jsonWrapper.getObjectOrNull("ttl");
            this.ttl = object != null ? new Ttl(object) : null;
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
            this.name = Joiner.join(tableName, "_").append(jsonWrapper.getString("name")).toString();
            this.columns = JsonUtils.toStringArray(jsonWrapper.getArray("columns"));
        }
    }

    public static final class Ttl {
        public final long seconds;
        public final String column;

        public Ttl(JsonWrapper jsonWrapper) throws JSONException {
            long j;
            synchronized (jsonWrapper.json) {
                j = jsonWrapper.json.getLong("seconds");
            }
            this.seconds = j;
            this.column = jsonWrapper.getString("column");
        }
    }

    public StreamsConfig(JsonWrapper jsonWrapper) throws JSONException {
        this.version = jsonWrapper.getInt("version");
        for (JsonWrapper jsonWrapper2 : jsonWrapper.getArray("streams").toArray()) {
            this.streams.add(new StreamConfig(jsonWrapper2));
        }
    }
}

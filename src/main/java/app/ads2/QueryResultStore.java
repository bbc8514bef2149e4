/*
 * Maps a query key to a list of results, each tagged with its stream name; the map is concurrent,
 * but the lists inside it are plain ArrayLists.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Query results by stream name, each under its query's key.
 */
public final class QueryResultStore {
    public final ConcurrentHashMap<String, ArrayList<NamedResult>> results = new ConcurrentHashMap<>();

    public static final class NamedResult {
        public final String name;
        public final QueryResult result;

        public NamedResult(String name, QueryResult result) {
            this.name = name;
            this.result = result;
        }
    }
}

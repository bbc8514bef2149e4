/*
 * Collects a query's output: the columns are described first, then addRow is called once per
 * cursor position to copy that row into an Object array indexed by column.
 */
package app.ads2;

import android.database.Cursor;
import java.util.ArrayList;

/**
 * The rows of one query, with its columns.
 */
public final class QueryResult {
    public final ArrayList<Column> columns = new ArrayList<>();
    public final ArrayList<Object[]> rows = new ArrayList<>();

    // Adds the cursor's current row, each value read by its column's type.
    public static void addRow(QueryResult result, Cursor cursor) {
        // Each value goes into its column's index, so the indexes must run from 0 to size minus 1
        // or the store throws ArrayIndexOutOfBoundsException.
        Object[] row = new Object[result.columns.size()];
        for (Column column : result.columns) {
            switch (column.type) {
                // The getter is chosen by the type recorded on the column, not by each cell's own
                // type.
                case Cursor.FIELD_TYPE_INTEGER:
                    row[column.index] = cursor.getLong(column.index);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    row[column.index] = cursor.getDouble(column.index);
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    row[column.index] = cursor.getString(column.index);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    row[column.index] = cursor.getBlob(column.index);
                    break;
                // FIELD_TYPE_NULL and any unknown type leave null in the slot.
                default:
                    row[column.index] = null;
            }
        }
        result.rows.add(row);
    }

    public static final class Column {
        public final int index;
        public final String name;
        public final int type;

        public Column(int index, String name, int type) {
            this.index = index;
            this.name = name;
            this.type = type;
        }
    }
}

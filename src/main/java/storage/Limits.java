package storage;

import android.content.Context;

/**
 * How many stored events one load reads.
 */
public final class Limits {
    /** The batch asked for: one load reads at most that many rows. */
    public static long rowLimit(int batch, Context context) {
        // The limit is the batch itself, e.g. a batch of 50 reads at most 50 rows.
        return batch;
    }
}

/*
 * Groups unrelated callbacks in one class. Static helpers log a composed message under a tag
 * through y_2.a. A ConstructorSupplier loads an Extractor's no-argument constructor by class name.
 * A DbFunction reads one long from a Cursor. An h_2.a_2 release forwards to h_2.a_2.if__2.
 */
package bundle;

import android.database.Cursor;

import com.applovin.exoplayer2.d.h_2;
import com.mbridge.msdk.foundation.tools.y_2;

import com.google.android.exoplayer2.extractor.Extractor;
import extractor.ExtractorRegistry;

import java.lang.reflect.Constructor;

import persistence.SqlEventStore;

public final class MidiExtractorFactory
implements h_2.a_2,
SqlEventStore.DbFunction,
ExtractorRegistry.ExtensionLoader.ConstructorSupplier {
    /**
     * Argument order differs from the call: tag goes first to y_2.a, followed by prefix
     * concatenated with message.
     */
    public static void logMessage(String prefix, String message, String tag) {
        y_2.a(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Mutates the caller's builder by appending the throwable's message. A null message is
     * appended as the text "null".
     */
    public static void logException(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        y_2.a(tag, builder.toString());
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Throws ClassNotFoundException if the class is not on the classpath. asSubclass throws
        // ClassCastException if it is not an Extractor. getConstructor throws
        // NoSuchMethodException if it lacks a public no-argument constructor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class)
                .getConstructor();
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor)object;
        // Reads the first column of the next row only. An empty cursor gives 0, the same result as
        // a stored 0.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
    }

    @Override
    public void release() {
        h_2.a_2.if__2();
    }
}

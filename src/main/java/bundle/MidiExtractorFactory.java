package bundle;

import android.database.Cursor;

import com.applovin.exoplayer2.d.h_2;
import com.mbridge.msdk.foundation.tools.y_2;

import encoding.PayloadEncoding;

import com.google.android.exoplayer2.extractor.Extractor;
import extractor.ExtractorRegistry;

import java.lang.reflect.Constructor;

import persistence.SqlEventStore;

public final class MidiExtractorFactory
implements h_2.a_2,
SqlEventStore.DbFunction,
ExtractorRegistry.ExtensionLoader.ConstructorSupplier {
    /**
     * Argument order differs from the call: string3 goes first to y_2.a, followed by string
     * concatenated with string2.
     */
    public static void logMessage(String string, String string2, String string3) {
        y_2.a(string3, new StringBuilder(string).append(string2).toString());
    }

    public static void logException(Throwable throwable, StringBuilder stringBuilder, String string) {
        // Appends to the caller's builder in place. A null message appends the text "null".
        stringBuilder.append(throwable.getMessage());
        y_2.a(string, stringBuilder.toString());
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] fileTypeOrder = ExtractorRegistry.FILE_TYPE_ORDER;
        // Loaded by name at runtime. A missing class throws ClassNotFoundException, a class that
        // is not an Extractor throws ClassCastException, and the class needs a public no-argument
        // constructor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class)
                .getConstructor();
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor)object;
        PayloadEncoding encoding = SqlEventStore.STORE_ENCODING;
        // Reads column 0 of the next row as a long. An empty cursor yields 0.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
    }

    @Override
    public void release() {
        h_2.a_2.if__2();
    }
}

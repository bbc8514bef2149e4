package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * An Encoder is used to serialize data into a format/context.
 *
 * @param <TValue> The value type this encoder can serialize.
 * @param <TContext> The context this encoder can serialize into.
 */
public interface Encoder<TValue, TContext> {
    /**
     * Encodes the given value.
     *
     * @param value The value to encode.
     * @param context The context that contains all the necessary info about how to serialize the
     *     value.
     * @throws IOException when the context cannot be written to.
     */
    void encode(@NonNull TValue value, @NonNull TContext context) throws IOException;
}

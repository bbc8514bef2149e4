package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * ValueEncoderContext is used by {@link ValueEncoder} to get necessary info and to serialize an
 * object into.
 */
public interface ValueEncoderContext {
    /**
     * Directly serialize a single string value.
     *
     * @param value The string value to embed.
     * @return The instance of this context for chaining.
     * @throws IOException When the string could not be embedded in the stream.
     */
    @NonNull
    ValueEncoderContext add(@Nullable String value) throws IOException;

    /**
     * Directly serialize a single boolean value.
     *
     * @param value The boolean value to embed.
     * @return The instance of this context for chaining.
     * @throws IOException When the boolean could not be embedded in the stream.
     */
    @NonNull
    ValueEncoderContext add(boolean value) throws IOException;
}

package app.encoding;

/**
 * A ValueEncoder instance is used to directly serialize a value into the context that it's
 * associated with.
 *
 * @param <T> The type this encoder can serialize.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}

package app.encoding;

/**
 * An ObjectEncoder is used to serialize an instance of a class as one single object. This requires
 * encoding every property as a name-value pair within an object context represented by a {@link
 * ObjectEncoderContext}.
 *
 * @param <T> The type of the class that the instances are of.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}

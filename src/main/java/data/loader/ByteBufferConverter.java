/*
 * Wraps the bytes in a ByteBuffer backed by the same array, so nothing is copied.
 */
package data.loader;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements ByteArrayLoader.Converter<ByteBuffer> {
    @Override
    public final Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final ByteBuffer convert(byte[] model) {
        return ByteBuffer.wrap(model);
    }
}

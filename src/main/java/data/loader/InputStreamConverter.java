/*
 * Exposes the bytes as a ByteArrayInputStream reading straight from the given array; each convert
 * call returns a fresh stream at position zero.
 */
package data.loader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InputStreamConverter implements ByteArrayLoader.Converter<InputStream> {
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final InputStream convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }
}

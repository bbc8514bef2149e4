/*
 * Lets Glide load byte-array models. The loader builds a LoadData keyed on the array, with a
 * fetcher that hands the bytes to a Converter, which turns them into the requested data type. The
 * two factories build loaders whose converters yield a ByteBuffer or an InputStream, and the
 * fetcher reports that class back through getDataClass.
 */
package data.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayLoader.Converter<Data> converter;

    public ByteArrayLoader(ByteArrayLoader.Converter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(@NonNull byte[] byteArray, int width, int height, @NonNull Options options) {
        // Width, height and options are unused; the cache key is built from the array object
        // itself.
        return new ModelLoader.LoadData<Data>(new ObjectKey(byteArray), new ByteArrayFetcher(byteArray, converter));
    }

    @Override
    public final boolean handles(@NonNull byte[] byteArray) {
        // Claims every byte array, empty ones included.
        return true;
    }

    /**
     * convert must return an instance of the class that getDataClass reports.
     */
    public interface Converter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] bytes);
    }

    public static final class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @NonNull
        @Override
        public final ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each build call returns a new loader; teardown has nothing to release.
            return new ByteArrayLoader<>(new ByteBufferConverter());
        }

        @Override
        public final void teardown() {
        }
    }

    public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteArrayLoader.Converter<Data> converter;
        public final byte[] data;

        public ByteArrayFetcher(byte[] data, ByteArrayLoader.Converter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> dataCallback) {
            // Converts and delivers synchronously on the calling thread, so cancel() and cleanup()
            // have nothing to stop or release.
            dataCallback.onDataReady(this.converter.convert(this.data));
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void cleanup() {
        }

        @NonNull
        @Override
        public final Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @NonNull
        @Override
        public final DataSource getDataSource() {
            // Reported as LOCAL because the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @NonNull
        @Override
        public final ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new InputStreamConverter());
        }

        @Override
        public final void teardown() {
        }
    }
}

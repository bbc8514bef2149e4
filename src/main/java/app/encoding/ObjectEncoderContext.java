package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * ObjectEncoderContext is used by {@link ObjectEncoder} to serialize a value. It contains all the
 * info an {@link ObjectEncoder} would need.
 */
public interface ObjectEncoderContext {

    /**
     * Add a property value to this context under the provided {@link FieldDescriptor}.
     *
     * @param fieldName The FieldDescriptor of the property to add to the context.
     * @param value The value of the property to add to this context.
     * @return this instance for chaining.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldName, @Nullable Object value)
            throws IOException;

    /**
     * Add an integer property value to this context under the provided {@link FieldDescriptor}.
     *
     * @param fieldName The FieldDescriptor of the property to add to the context.
     * @param value The value of the property to add to this context.
     * @return this instance for chaining.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldName, int value) throws IOException;

    /**
     * Add a long integer property value to this context under the provided {@link FieldDescriptor}.
     *
     * @param fieldName The FieldDescriptor of the property to add to the context.
     * @param value The value of the property to add to this context.
     * @return this instance for chaining.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldName, long value) throws IOException;
}

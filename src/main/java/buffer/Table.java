/*
 * Reads a table whose first int is a signed distance back to a vtable of shorts. setBuffer must
 * run before getFieldOffset, because it fixes the vtable position and its length, which bound
 * every lookup.
 */
package buffer;

import java.nio.ByteBuffer;

public class Table {
    public ByteBuffer buffer;
    public int tableOffset;
    public int vtableOffset;
    public int vtableLength;

    /**
     * Each construction makes sure the shared DeviceInfo instance exists.
     */
    public Table () {
        if (DeviceInfo.instance == null) {
            DeviceInfo.instance = new DeviceInfo();
        }
    }

    public final void setBuffer (int offset, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.tableOffset = offset;
            // Example: if offset is 100 and the int stored there is 12, the vtable starts at 88.
            this.vtableOffset = offset - buffer.getInt(offset);
            // The vtable's first short is its length in bytes, and getFieldOffset uses it as the
            // upper bound.
            this.vtableLength = this.buffer.getShort(this.vtableOffset);
        } else {
            this.tableOffset = this.vtableOffset = this.vtableLength = 0;
        }
    }

    /**
     * fieldIndex is a byte offset into the vtable and is added unscaled. A result of 0 means the
     * field is absent, and every lookup gives 0 after setBuffer(…, null).
     */
    public final int getFieldOffset (int fieldIndex) {
        if (fieldIndex < this.vtableLength) {
            return this.buffer.getShort(this.vtableOffset + fieldIndex);
        }
        return 0;
    }
}

/*
 * Exercises a table reader that looks up field offsets through a vtable in a little-endian buffer.
 * Also checks a device helper that builds a Base64 JSON fingerprint and hands back one cached
 * lifecycle coroutine scope per owner.
 */
package buffer;

import static org.junit.Assert.*;

import android.util.Base64;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BufferTest {

    @Test
    public void tableReadsFieldOffsetsFromItsVtable() {
        ByteBuffer bb = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        // vtable at 4 (length 8): field 0 at +4, field 1 absent; the table at 20 points 16 back
        bb.putShort(4, (short) 8).putShort(8, (short) 4).putInt(20, 16);
        Table table = new RootTable();
        assertNotNull(DeviceInfo.instance);
        // Position 20 holds 16, and 20 - 16 = 4 locates the vtable, whose first short (8) is its
        // length in bytes.
        table.setBuffer(20, bb);
        // Vtable slots start at byte 4: slot 4 holds 4, and slot 6 holds zero, which reads as
        // absent.
        assertEquals(4, table.getFieldOffset(4));
        assertEquals(0, table.getFieldOffset(6));
        assertEquals(0, table.getFieldOffset(8)); // past the vtable
    }

    private static JSONObject device() throws Exception {
        // buildDeviceJson returns the JSON text Base64-encoded without line wrapping, so it is
        // decoded before parsing.
        return new JSONObject(new String(Base64.decode(DeviceInfo.buildDeviceJson(), Base64.NO_WRAP)));
    }

    @Test
    public void fingerprintAndLifecycleScope() throws Exception {
        JSONObject json = device();
        assertEquals("Android", json.getString("os"));
        assertEquals("1.0.0.1-rc.1", json.getString("version"));
        assertEquals(504, json.getInt("code"));
        // token is static; a non-empty value appears as token_id, and the test puts back the empty
        // string afterward.
        DeviceInfo.token = "tok";
        assertEquals("tok", device().getString("token_id"));
        DeviceInfo.token = "";

        LifecycleOwner[] owners = new LifecycleOwner[2];
        for (int i = 0; i < 2; i++) {
            // Each owner gets its own registry, so the scope cache can tell the two owners apart.
            LifecycleRegistry registry = new LifecycleRegistry(() -> null);
            owners[i] = () -> registry;
        }
        LifecycleCoroutineScopeImpl scope = DeviceInfo.getLifecycleScope(owners[0]);
        // The same owner always gets the same scope, bound to that owner's lifecycle; a second
        // owner gets a different scope.
        assertSame(scope, DeviceInfo.getLifecycleScope(owners[0]));
        assertSame(owners[0].getLifecycle(), scope.getLifecycle$lifecycle_runtime_ktx_release());
        assertNotSame(scope, DeviceInfo.getLifecycleScope(owners[1]));
    }
}

package buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BufferTest {

    @Test
    public void tableReadsFieldOffsetsFromItsVtable() {
        ByteBuffer bb = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // vtable at 4: length 8, table length 12, field 0 at +4, field 1 absent (0)
        bb.putShort(4, (short) 8).putShort(6, (short) 12).putShort(8, (short) 4).putShort(10, (short) 0);
        bb.putInt(20, 16); // table at 20, vtable 16 bytes back
        Table table = new RootTable();
        assertNotNull(DeviceInfo.instance);
        table.setBuffer(20, bb);
        assertEquals(4, table.vtableOffset);
        assertEquals(8, table.vtableLength);
        assertEquals(4, table.getFieldOffset(4));
        assertEquals(0, table.getFieldOffset(6));
        assertEquals(0, table.getFieldOffset(8)); // past the vtable: absent
        table.setBuffer(0, null);
        assertEquals(0, table.vtableLength);
    }

    @Test
    public void deviceJsonIsBase64OfTheFingerprint() throws Exception {
        DeviceInfo.appContext = RuntimeEnvironment.getApplication();
        DeviceInfo.token = "";
        JSONObject json = new JSONObject(new String(Base64.decode(DeviceInfo.buildDeviceJson(), Base64.NO_WRAP)));
        assertEquals("Android", json.getString("os"));
        assertEquals("1.0.0.1-rc.1", json.getString("version"));
        assertEquals("", json.getString("token_id"));
        assertEquals(504, json.getInt("code"));

        DeviceInfo.token = "tok";
        json = new JSONObject(new String(Base64.decode(DeviceInfo.buildDeviceJson(), Base64.NO_WRAP)));
        assertEquals("tok", json.getString("token_id"));
        DeviceInfo.token = "";
    }

    @Test
    public void oneScopePerLifecycle() {
        LifecycleOwner first = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public LifecycleRegistry getLifecycle() { return registry; }
        };
        LifecycleOwner second = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public LifecycleRegistry getLifecycle() { return registry; }
        };
        LifecycleCoroutineScopeImpl scope = DeviceInfo.getLifecycleScope(first);
        assertSame(scope, DeviceInfo.getLifecycleScope(first));
        assertSame(first.getLifecycle(), scope.getLifecycle$lifecycle_runtime_ktx_release());
        assertNotSame(scope, DeviceInfo.getLifecycleScope(second));
    }
}

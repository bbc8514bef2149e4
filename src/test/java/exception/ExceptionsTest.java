package exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.bitstream.BitReader;

public class ExceptionsTest {

    @Test
    public void aReadPastTheBufferRaisesAnUncheckedStateException() {
        BitReader reader = new BitReader(new byte[2]);
        reader.ensureAvailable(0, 2);
        try {
            reader.ensureAvailable(1, 2);
            throw new AssertionError("expected StateException");
        } catch (GeneralException expected) {
            assertTrue(expected instanceof StateException);
            assertEquals("read 2 bytes at index 1 out of bounds for buffer length 2", expected.getMessage());
        }
    }
}

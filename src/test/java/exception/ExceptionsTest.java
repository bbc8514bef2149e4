/*
 * Checks a two-byte reader's bounds check. Two bytes at index zero pass, while two bytes at index
 * one run past the end and throw StateException, caught as GeneralException, with a descriptive
 * message.
 */
package exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.bitstream.BitReader;

public class ExceptionsTest {

    @Test
    public void aReadPastTheBufferRaisesAnUncheckedStateException() {
        BitReader reader = new BitReader(new byte[2]);
        reader.ensureAvailable(0, 2);
        GeneralException expected = assertThrows(GeneralException.class, () -> reader.ensureAvailable(1, 2));
        assertTrue(expected instanceof StateException);
        assertEquals("read 2 bytes at index 1 out of bounds for buffer length 2", expected.getMessage());
    }
}

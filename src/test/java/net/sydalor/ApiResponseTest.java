package net.sydalor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApiResponseTest {
    @Test
    public void successOnlyFor200201202And304() {
        for (int code : new int[]{200, 201, 202, 304}) {
            assertTrue(new ApiResponse(code, "", null).isSuccess());
        }
        for (int code : new int[]{204, 206, 301, 404, 500}) {
            assertFalse(new ApiResponse(code, "", null).isSuccess());
        }
        // The Kotlin default-argument bridge drops the throwable when bit 4 is set.
        assertNull(new ApiResponse(500, "", new RuntimeException(), 4, null).getThrowable());
    }
}

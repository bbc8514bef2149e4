/*
 * Checks ApiResponse.isSuccess: true for 200, 201, 202 and 304, false for 204, 206 and 404.
 */
package net.sydalor;

import static org.junit.Assert.*;

import org.junit.Test;

public class ApiResponseTest {
    @Test
    public void successOnlyFor200201202And304() {
        for (int code : new int[]{200, 201, 202, 304, 204, 206, 404}) {
            assertEquals(code != 204 && code != 206 && code != 404, new ApiResponse(code, "", null).isSuccess());
        }
    }
}

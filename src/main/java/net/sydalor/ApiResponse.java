/*
 * Holds the result of a request: a status code, a payload and an optional throwable, with
 * isSuccess judging the code.
 */
package net.sydalor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiResponse {
   private final int statusCode;
   private final String payload;
   private final Throwable throwable;

   public final String getPayload() {
      return this.payload;
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }

   public final boolean isSuccess() {
      // Only 200, 201, 202 and 304 count as success; other 2xx codes such as 204 do not.
      return this.statusCode == 200 || this.statusCode == 202 || this.statusCode == 304 || this.statusCode == 201;
   }

   public ApiResponse(int statusCode, String payload, Throwable throwable) {
      super();
      this.statusCode = statusCode;
      this.payload = payload;
      this.throwable = throwable;
   }

   // Default-argument bridge: bit 4 of the mask makes the throwable null.
   public ApiResponse(int statusCode, String payload, Throwable throwable, int mask, DefaultConstructorMarker marker) {
      // Only the throwable depends on the mask, and the status and payload pass through unchanged,
      // so mask 4 with any throwable gives the same response as passing null.
      this(statusCode, payload, (mask & 4) != 0 ? null : throwable);
   }
}

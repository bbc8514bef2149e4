/*
 * Only checks that a coroutine stack frame argument is non-null.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.internal.Intrinsics;

public final class FrameKt {
  public static final void checkFrame(CoroutineStackFrame frame) {
    Intrinsics.checkNotNullParameter(frame, "frame");
  }
}

package coroutine;

import checks.NullChecks;

import context.StackFrame;

public final class FrameKt {
  /**
   * Only asserts that the frame is non-null; nothing else is checked.
   */
  public static final void checkFrame(StackFrame frame) {
    NullChecks.checkParameter(frame, "frame");
  }
}

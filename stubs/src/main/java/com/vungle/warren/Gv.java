package com.vungle.warren;

/**
 * Stand-in for a Vungle SDK class: only its nested runnable type, which app/core/WeakRunnable
 * wraps.
 */
public final class Gv {
    public interface fK extends Runnable {
    }
}

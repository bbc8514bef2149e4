/*
 * Carries the three facts that route events: backend name, priority and optional extra bytes, all
 * fixed at construction.
 */
package events;

import priority.PriorityCodes;

/**
 * Where events go: a backend, a priority and optional extras.
 */
public final class DeliveryContext {
    private final String backendName;
    private final PriorityCodes.Priority priority;
    private final byte[] extras;

    public DeliveryContext(String backendName, PriorityCodes.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        // The caller's array is kept as is, not copied, so later changes to it show through
        // extras().
        this.extras = extras;
    }

    public String backendName() {
        return backendName;
    }

    public PriorityCodes.Priority priority() {
        return priority;
    }

    public byte[] extras() {
        return extras;
    }
}

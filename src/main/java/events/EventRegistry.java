/*
 * Contract for accepting an EventListener through one register method.
 */
package events;

import listeners.EventListener;

public interface EventRegistry {
    void register(EventListener eventListener);
}

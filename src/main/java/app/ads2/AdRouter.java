package app.ads2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The message bus: handlers registered per message type receive the controller's messages, and
 * messages sent to the controller go to the module named by their m_target.
 */
public final class AdRouter {
    public final HashMap<String, ArrayList<BridgeHandler>> handlers = new HashMap<>();
    public final HashMap<Integer, AdModule> modules = new HashMap<>();

    public final void addHandler(String type, BridgeHandler handler) {
        // A handler added twice for a type is kept twice.
        synchronized (handlers) {
            ArrayList<BridgeHandler> list = handlers.get(type);
            if (list == null) {
                list = new ArrayList<>();
                handlers.put(type, list);
            }
            list.add(handler);
        }
    }

    public final void addModule(AdModule module) {
        synchronized (modules) {
            // One module per id; adding another with the same id replaces the first.
            modules.put(module.getModuleId(), module);
        }
    }

    public final void removeModule(int moduleId) {
        synchronized (modules) {
            modules.remove(moduleId);
        }
    }

    // A message from the controller is handed to its handlers on the main thread.
    public final void handleMessage(JsonWrapper json) {
        AdsExecutor.post(new EventDispatchTask(this, json.getStringOrEmpty("m_type"), json));
    }

    // A message for a module that is not registered is dropped.
    public final void send(AdMessage message) {
        AdModule module;
        // Only the lookup holds the lock; dispatch runs outside it, so a slow module does not
        // block other senders.
        synchronized (modules) {
            // A payload without m_target reads as 0.
            module = modules.get(message.payload.getIntOrZero("m_target"));
        }
        if (module != null) {
            module.dispatch(message.payload);
        }
    }
}

package app.ads2;

import java.util.ArrayList;

/**
 * Delivers one event to every handler registered for its name.
 */
public final class EventDispatchTask implements Runnable {
	public final AdRouter dispatcher;
	public final String eventName;
	public final JsonWrapper message;

	@Override
	public final void run() {
		AdRouter dispatch = dispatcher;
		String eventName = this.eventName;
		JsonWrapper message = this.message;

		// Copy the handlers under the lock so they can be called without it
		ArrayList<BridgeHandler> handlers;
		synchronized(dispatch.handlers) {
			ArrayList<BridgeHandler> registered = dispatch.handlers.get(eventName);
			// An event with no registered handlers is dropped.
			if(registered == null) {
				return;
			}

			handlers = new ArrayList<>(registered);
		}

		// All handlers share the same message object.
		AdMessage adMessage = new AdMessage(message);

		for(BridgeHandler handler : handlers) {
			try {
				handler.handle(adMessage);
			} catch (RuntimeException e) {
				AdController.getController().getLogger().log(e.toString(), 0, 0, true);
				e.printStackTrace();
				// A handler that throws is logged and skipped; later handlers still get this event.
			}
		}

	}

	public EventDispatchTask(AdRouter dispatcher, String eventName, JsonWrapper message) {
		this.dispatcher = dispatcher;
		this.eventName = eventName;
		this.message = message;
	}
}

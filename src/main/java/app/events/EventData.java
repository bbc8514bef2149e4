package app.events;

import org.json.JSONObject;

/**
 * Supplies the json and timing data of an event.
 */
public interface EventData {
  long getSentTime();

  /**
   * Event calls this with a null eventId when it builds its data lazily.
   */
  JSONObject buildEventJson(String eventId);

  long getTimestamp();
}

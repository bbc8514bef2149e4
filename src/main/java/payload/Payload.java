/*
 * Describes a timed event record readable as JSON or text, with byte-sized type, status and
 * priority. setTimestamp and reset are its only mutators.
 */
package payload;

import app.events.EventData;

import org.json.JSONObject;

public interface Payload {
  long getStartTime();

  JSONObject getJson();

  void setTimestamp(long timestamp);

  byte getPriority();

  EventData getEventSource();

  void reset();

  long getDuration();

  byte getType();

  byte getStatus();

  String toJsonString();

  String getLocalId();
}

package payload;

import listeners.PayloadListener;

import org.json.JSONObject;

/**
 * Read-only view of a tracked payload plus a timestamp setter and reset hook.
 */
public interface Payload {
  long getStartTime();

  JSONObject getJson();

  void setTimestamp(long v);

  byte getState();

  PayloadListener getListener();

  void reset();

  long getDuration();

  byte getType();

  byte getStatus();

  String getName();

  String getMessage();
}

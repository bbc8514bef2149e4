package payload;

import app.events.EventData;

import org.json.JSONObject;

/**
 * Null-object payload: every getter returns zero or null and the mutators do nothing, so callers
 * must tolerate null JSON text, local id, JSON and event source.
 */
public final class EmptyPayload implements Payload {
  public int flags;

  @Override
  public long getStartTime() {
    return 0L;
  }

  @Override
  public String toJsonString() {
    return null;
  }

  @Override
  public JSONObject getJson() {
    return null;
  }

  @Override
  public void setTimestamp(long timestamp) {
  }

  @Override
  public byte getType() {
    return 0;
  }

  @Override
  public byte getStatus() {
    return 0;
  }

  @Override
  public byte getPriority() {
    return 0;
  }

  @Override
  public String getLocalId() {
    return null;
  }

  @Override
  public EventData getEventSource() {
    return null;
  }

  @Override
  public void reset() {
  }

  @Override
  public long getDuration() {
    return 0L;
  }
}

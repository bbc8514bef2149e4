/*
 * Event payload carrying a local id, an optional JSON body and metadata bytes, and serializing
 * them for sending. The body is either passed in directly or built from an EventData source the
 * first time getJson is called, and then cached. Because toJsonString calls getJson, serializing
 * an event can trigger that build.
 */
package app.events;

import android.text.TextUtils;

import org.json.JSONObject;

import payload.Payload;

public final class Event implements Payload {
  public String localId;

  public JSONObject eventData;

  /** Source that builds {@link #eventData} lazily when it is first requested. */
  public EventData eventSource;

  public long timestamp;

  public byte priority;

  public byte type;

  public byte status;

  public long ackTime;

  public String generatedTime;

  public Event(String localId, JSONObject eventData) {
    this.localId = localId;
    this.eventData = eventData;
  }

  public Event(String localId, EventData eventSource) {
    this.localId = localId;
    this.eventSource = eventSource;
  }

  public Event() {
  }

  @Override
  public final String toJsonString() {
    String jsonString = null;

    // A null or empty localId yields null instead of a JSON string.
    if (!TextUtils.isEmpty(this.localId)) {
      JSONObject json = new JSONObject();

      try {
        json.put("localId", this.localId);
        // Calling this can build eventData lazily, so toJsonString may trigger that work.
        json.put("event", this.getJson());
        json.put("genTime", this.generatedTime);
        json.put("priority", this.priority);
        json.put("type", this.type);
      } catch (Throwable t) {
      }

      // Any failure inside the puts is swallowed, so the string may hold only the fields added
      // before that point.
      jsonString = json.toString();
    }
    return jsonString;
  }

  @Override
  public final synchronized JSONObject getJson() {
    // we postpone assigning event data until it is actually accessed
    if (this.eventData == null && this.eventSource != null) {
      // The source is called with a null id. Since the method is synchronized, concurrent first
      // calls build the body only once, and eventData is kept afterwards.
      this.eventData = this.eventSource.buildEventJson(null);
    }

    return this.eventData;
  }

  @Override
  public final String getLocalId() {
    return localId;
  }

  @Override
  public final long getStartTime() {
    return timestamp;
  }

  @Override
  public final long getDuration() {
    return ackTime;
  }

  @Override
  public final byte getStatus() {
    return status;
  }

  @Override
  public final void reset() {
  }

  @Override
  public final byte getType() {
    return type;
  }

  @Override
  public final void setTimestamp(long timestamp) {
    // The value goes into ackTime, which getDuration returns, not into timestamp, which
    // getStartTime returns.
    ackTime = timestamp;
  }

  @Override
  public final EventData getEventSource() {
    return eventSource;
  }

  @Override
  public final byte getPriority() {
    return priority;
  }
}

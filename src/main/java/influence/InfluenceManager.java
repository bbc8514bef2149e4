/*
 * Holds one channel's influence state: a direct id, indirect ids, the last received ids and an
 * influence type. It also supplies the current session's Influence, saves a received id, caches
 * the state, and resets and reinitializes it.
 */
package influence;

import influencedata.Influence;
import influencedata.InfluenceChannel;
import influencedata.InfluenceType;

import org.json.JSONArray;

public interface InfluenceManager {

    void cacheState();

    String getDirectId();

    void setDirectId(String directId);

    JSONArray getIndirectIds();

    void setIndirectIds(JSONArray indirectIds);

    InfluenceChannel getChannelType();

    InfluenceType getInfluenceType();

    void setInfluenceType(InfluenceType influenceType);

    Influence getCurrentSessionInfluence();

    void resetAndInitInfluence();

    JSONArray getLastReceivedIds();

    String getIdTag();

    void saveLastId(String notificationId);
}

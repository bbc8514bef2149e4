/*
 * Reads and writes one subscription's fields as named entries of the Model it extends; each getter
 * reads the key its setter writes, and enum fields are kept as their constant names.
 */
package app.subscription;

import model.Model;

/**
 * One subscription: its channel type and address, whether it is opted in, and for a push
 * subscription the device details and push status.
 */
public class SubscriptionModel extends Model {
    public ChannelType getType() {
        String type = getString("type");
        // A stored name that matches no constant makes valueOf throw IllegalArgumentException; a
        // null string gives null.
        return type == null ? null : ChannelType.valueOf(type);
    }

    public void setType(ChannelType type) {
        // Stores name() so the getter's valueOf can turn it back; a null type is passed on as
        // null.
        put("type", type == null ? null : type.name());
    }

    public boolean getOptedIn() {
        // Unlike the other getters, reads data itself with optBoolean rather than going through
        // getString.
        return data.optBoolean("optedIn");
    }

    public void setOptedIn(boolean optedIn) {
        put("optedIn", optedIn);
    }

    public String getAddress() {
        return getString("address");
    }

    public void setAddress(String address) {
        put("address", address);
    }

    public PushStatus getStatus() {
        String status = getString("status");
        // Kept the same way as type: SUBSCRIBED is stored as "SUBSCRIBED", and an unknown name
        // throws IllegalArgumentException.
        return status == null ? null : PushStatus.valueOf(status);
    }

    public void setStatus(PushStatus status) {
        put("status", status == null ? null : status.name());
    }

    public String getSdk() {
        return getString("sdk");
    }

    public void setSdk(String sdk) {
        put("sdk", sdk);
    }

    public String getDeviceOS() {
        return getString("deviceOS");
    }

    public void setDeviceOS(String deviceOS) {
        put("deviceOS", deviceOS);
    }

    public String getCarrier() {
        return getString("carrier");
    }

    public void setCarrier(String carrier) {
        put("carrier", carrier);
    }

    public String getAppVersion() {
        return getString("appVersion");
    }

    public void setAppVersion(String appVersion) {
        put("appVersion", appVersion);
    }
}

package app.subscription;

import java.util.List;

import model.NetworkManager;

import kotlin.Unit;

import org.json.JSONException;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps HostConfig models under the name "subscriptions" in prefs.
 */
public final class SubscriptionCollection extends NetworkManager {
    public SubscriptionCollection(PreferencesStore prefs) throws JSONException {
        super(ModelFactory.INSTANCE, "subscriptions", prefs);
        Intrinsics.checkNotNull(prefs, "prefs");
    }

    @Override
    public void replaceAll(List models, String tag) {
        Intrinsics.checkNotNull(models, "models");
        Intrinsics.checkNotNull(tag, "tag");
        // Only the "HYDRATE" tag takes the merge path. Any other tag replaces the models directly.
        if (!Intrinsics.areEqual(tag, "HYDRATE")) {
            super.replaceAll(models, tag);
            return;
        }
        // The models list stays locked while its entries are changed and handed to super.
        synchronized (models) {
            // Keep the device details of the stored push subscription when hydrating
            for (HostConfig hostConfig : (List<HostConfig>) models) {
                // Only the first PUSH entry is merged. The break ends the scan even when no stored
                // copy exists.
                if (hostConfig.getType() == ChannelType.PUSH) {
                    // The stored copy is read before super.replaceAll, which would otherwise
                    // replace it with the incoming entry.
                    HostConfig stored = (HostConfig) get(hostConfig.getId());
                    if (stored != null) {
                        hostConfig.setSdk(stored.getSdk());
                        hostConfig.setDeviceOS(stored.getDeviceOS());
                        hostConfig.setCarrier(stored.getCarrier());
                        hostConfig.setAppVersion(stored.getAppVersion());
                        hostConfig.setStatus(stored.getStatus());
                    }
                    break;
                }
            }
            super.replaceAll(models, tag);
            Unit unit = Unit.INSTANCE;
        }
    }
}

/*
 * Stores subscription models in prefs through ModelStore, which creates them with ModelFactory.
 * Any tag other than "HYDRATE" goes straight to the parent's replaceAll. For "HYDRATE", it first
 * finds the first PUSH model in the incoming list. If a stored model has the same id, it copies
 * the sdk, device OS, carrier, app version and status from the stored model. Then it replaces the
 * stored models.
 */
package app.subscription;

import java.util.List;

import model.ModelStore;

import org.json.JSONException;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps subscription models under the name "subscriptions" in prefs.
 */
public final class SubscriptionCollection extends ModelStore {
    public SubscriptionCollection(PreferencesStore prefs) throws JSONException {
        super(ModelFactory.INSTANCE, "subscriptions", prefs);
        Intrinsics.checkNotNull(prefs, "prefs");
    }

    @Override
    public void replaceAll(List models, String tag) {
        Intrinsics.checkNotNull(models, "models");
        Intrinsics.checkNotNull(tag, "tag");
        if (!Intrinsics.areEqual(tag, "HYDRATE")) {
            super.replaceAll(models, tag);
            return;
        }
        // Both the copy and the parent replace run while holding the list's monitor, so other code
        // that locks the same list cannot change it in between.
        synchronized (models) {
            // Keep the device details of the stored push subscription when hydrating
            for (SubscriptionModel subscription : (List<SubscriptionModel>) models) {
                if (subscription.getType() == ChannelType.PUSH) {
                    SubscriptionModel stored = (SubscriptionModel) get(subscription.getId());
                    // A push subscription with no stored model of the same id keeps all its
                    // incoming values.
                    if (stored != null) {
                        subscription.setSdk(stored.getSdk());
                        subscription.setDeviceOS(stored.getDeviceOS());
                        subscription.setCarrier(stored.getCarrier());
                        subscription.setAppVersion(stored.getAppVersion());
                        subscription.setStatus(stored.getStatus());
                    }
                    // The loop ends at the first PUSH model whether or not a stored match existed,
                    // so any later PUSH entries keep their incoming fields.
                    break;
                }
            }
            super.replaceAll(models, tag);
        }
    }
}

package app.ads2;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.util.HashMap;

/**
 * The AdMob mediation side of rewarded ads: the state of each zone's rewarded ad and its reward.
 */
public final class Mediation {
    /** Routes rewarded-ad events to the AdMob state of their zone. */
    public static final class RewardedAdRouter implements MarkerInterface {
        /**
         * There is one state per zone id; registering a zone again replaces its state. All access
         * locks the map.
         */
        static final HashMap<String, RewardedZone> zones = new HashMap<>();

        public static void register(String zoneId, RewardedZone state) {
            synchronized (zones) {
                zones.put(zoneId, state);
            }
        }

        public static RewardedZone findByZoneId(String zoneId) {
            synchronized (zones) {
                // Null when the zone was never registered.
                return zones.get(zoneId);
            }
        }
    }

    /** One zone's rewarded ad, with AdMob's callback for it. */
    public static final class RewardedZone {
        public MediationRewardedAdCallback rewardedCallback;
    }

    /**
     * The reward handed to AdMob: its type and amount, fixed at construction.
     */
    public static final class Reward implements RewardItem {
        public final String type;
        public final int amount;

        public Reward(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public int getAmount() {
            return amount;
        }
    }
}

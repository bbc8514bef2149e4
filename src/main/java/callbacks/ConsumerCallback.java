/*
 * A listener callback that picks its action from switchVar: 0 forwards target and the listener to
 * a_2.o, and any other value treats the listener as a PlayerEvents.Listener and reports target as
 * the new PlayerInfo.
 */
package callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;

import com.google.android.exoplayer2.util.ListenerSet;

import player.PlayerEvents;
import player.PlayerInfo;

public final class ConsumerCallback implements p_2.a_2, ListenerSet.Event {
    public final int switchVar;
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        switch (this.switchVar) {
            case 0:
                a_2.o((b_2.a_2) this.target, (b_2) listener);
                return;
            // Any non-zero switchVar lands here, so target must then be a PlayerInfo.
            default:
                ((PlayerEvents.Listener) listener).onInfoChanged((PlayerInfo) this.target);
                return;
        }
    }

    public ConsumerCallback(Object target, int switchVar) {
        this.switchVar = switchVar;
        this.target = target;
    }
}

package com.mitarix.wukonggame.Waiting;

import com.mitarix.wukonggame.R;

/**
 * The scheduled call rings: the hero's name, picture and a ring. Accept opens the call (index 0),
 * decline ends it.
 */
public class IncomingCall extends RingingActivity {

    @Override
    public int layoutId() {
        // This screen never sets callIndex, so it stays 0 and accept opens call 0.
        return R.layout.activity_incoming_call;
    }
}

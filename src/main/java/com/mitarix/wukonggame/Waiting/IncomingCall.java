package com.mitarix.wukonggame.Waiting;

import android.content.Intent;

import com.mitarix.wukonggame.Accepts.AcceptCall;
import com.mitarix.wukonggame.R;

/**
 * The scheduled call rings: the hero's name, picture and a ring. Accept opens the call (index 0),
 * decline ends it.
 */
public class IncomingCall extends RingingActivity {

    @Override
    public int layoutId() {
        return R.layout.activity_incoming_call;
    }

    @Override
    public Intent acceptIntent() {
        Intent acceptIntent = new Intent(getApplicationContext(), AcceptCall.class);
        acceptIntent.putExtra("EXTRA_ACCEPT_CALL", callIndex);
        return acceptIntent;
    }
}

package com.mitarix.wukonggame.Waiting;

import android.os.Bundle;

import com.mitarix.wukonggame.R;

/**
 * The hero calls: name, picture and a ring. Accept opens the call for the "EXTRA_WAITING" index,
 * decline ends it.
 */
public class WaitingCall extends RingingActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, which reads callIndex for the name. A missing extra
        // means hero 0.
        callIndex = getIntent().getIntExtra("EXTRA_WAITING", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_waiting_call;
    }
}

package com.bytedance.sdk.component.utils;

import android.os.Message;

/**
 * Stand-in for the Pangle SDK's handler utility: only its message callback interface, which the
 * TNC config fetcher (app/network/tnc/ProbeTask) implements.
 */
public final class y_2 {
    public interface a_2 {
        void a(Message message);
    }
}

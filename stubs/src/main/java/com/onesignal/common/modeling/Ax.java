// Stand-in for OneSignal's single-model store (OneSignal SDK, not served): keeps the one model of
// a model store, making it on first use.
package com.onesignal.common.modeling;

import java.util.Collections;

import model.Model;
import model.ModelStore;

public class Ax<T extends Model> {
    private final ModelStore<T> store;

    public Ax(ModelStore<T> store) {
        this.store = store;
    }

    /** The stored model, or a new one that is stored from now on. */
    public T getModel() {
        synchronized (store) {
            if (!store.list().isEmpty()) {
                return store.list().get(0);
            }
            T model = store.create();
            store.replaceAll(Collections.singletonList(model), "NORMAL");
            return model;
        }
    }

    /** Stores the model in place of the one kept. */
    public void replace(T model) {
        store.replaceAll(Collections.singletonList(model), "NORMAL");
    }
}

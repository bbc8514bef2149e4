/*
 * Supplies TableCache with the direct table name from the dispatcher config, and stamps every
 * loaded event with priority 3 and event type 2.
 */
package app.cache2;

import android.content.Context;

import ads.event.dispatch.EventDispatcher;

import settings.Queue;

public final class DirectEventStore extends TableCache {
    @Override
    public final String getTableName() {
        return EventDispatcher.getInstance().config.getDirectTableName();
    }

    public DirectEventStore(Context context, Queue config) {
        super(context, config);
    }

    @Override
    public final byte getPriority() {
        return 3;
    }

    @Override
    public final byte getEventType() {
        // Event type 2 marks direct events; indirect events use 1.
        return 2;
    }
}

/*
 * Supplies TableCache with the indirect table name from the dispatcher config, and stamps every
 * loaded event with priority 3 and event type 1.
 */
package app.cache2;

import android.content.Context;

import ads.event.dispatch.EventDispatcher;

import settings.Queue;

public final class IndirectEventStore extends TableCache {
    @Override
    public final String getTableName() {
        return EventDispatcher.getInstance().config.getIndirectTableName();
    }

    public IndirectEventStore(Context context, Queue config) {
        super(context, config);
    }

    @Override
    public final byte getPriority() {
        return 3;
    }

    @Override
    public final byte getEventType() {
        // Event type 1 marks indirect events; direct events use 2.
        return 1;
    }
}

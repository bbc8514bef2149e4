/*
 * Looks up one record by type and id through PlacementDatabase.queryById on whichever thread runs
 * this task. It then posts the result to the owner's executor, so the callback's onResult is
 * delivered through that executor instead of being called directly from the lookup.
 */
package data.store;

public final class LoadAndNotifyTask implements Runnable {

    public final PlacementDatabase owner;
    public final PlacementDatabase.ResultCallback callback;
    public final Class type;
    public final String id;

    public LoadAndNotifyTask(PlacementDatabase owner, String id, Class type, PlacementDatabase.ResultCallback callback) {
        this.owner = owner;
        this.id = id;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object result = PlacementDatabase.queryById(this.owner, this.type, this.id);
        this.owner.executor.execute(new Runnable() {
            @Override
            public final void run() {
                LoadAndNotifyTask.this.callback.onResult(result);
            }
        });
    }
}

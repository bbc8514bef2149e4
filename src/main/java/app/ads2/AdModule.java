/*
 * Methods a unit exposes: JSON dispatch, two ids, pause, reset, enabled check.
 */
package app.ads2;

public interface AdModule {
    void dispatch(JsonWrapper json);
    int getAdcModuleId();
    int getModuleId();
    void pause();
    void reset();
    boolean isEnabled();
}

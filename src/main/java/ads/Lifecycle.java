/*
 * Contract to query readiness and running status, set state, start.
 */
package ads;

public interface Lifecycle {
    boolean isReady();
    void setState(int state);
    void start();
    boolean isRunning();
}

package imagecache;

/**
 * Told when each task of a request starts and ends, by the task's name.
 */
public interface TaskListener {
    /**
     * Tasks are matched by name, so start and end must pass the same name.
     */
    void onTaskStart(String taskName, Listener request);
    void onTaskEnd(String taskName, Listener request);
}

package task;

/**
 * A unit of work handed to an executor; subclasses say what run does.
 */
public abstract class BaseTask implements Runnable {
    @Override
    public abstract void run();
}

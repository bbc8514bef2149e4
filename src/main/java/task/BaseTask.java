package task;

/** A unit of work handed to an executor; each subclass says in run what it does. */
public abstract class BaseTask implements Runnable {
}

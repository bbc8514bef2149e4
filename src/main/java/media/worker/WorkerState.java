/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package media.worker;

public final class WorkerState {
}

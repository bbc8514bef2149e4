/*
 * Empty final class with no fields, methods or state.
 */
package app.tasks;

public final class TaskHolder {
}

package model;

/**
 * One change of a model's property, handed to subscription listeners.
 */
public final class ModelChange {
}

package ui;

/**
 * The base types of the ad views and presenters.
 */
public interface Mvp {
    /**
     * A marker with no methods; presenters share it only as a type.
     */
    interface BasePresenter {
    }
}

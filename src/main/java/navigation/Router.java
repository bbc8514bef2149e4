package navigation;

/**
 * Opens what a presenter asks for outside its view.
 */
public interface Router {
}

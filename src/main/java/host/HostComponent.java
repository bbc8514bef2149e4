package host;

/**
 * The component that hosts an ad view.
 */
public final class HostComponent {
}

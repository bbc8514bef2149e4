package bridge;

/** An object whose methods a typed proxy forwards to by name (see reflect.ProxyFactory). */
public interface Target {
}

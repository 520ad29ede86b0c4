package unnamed;

/**
 * An item that provides a service; getContent gives what it provides.
 */
public interface ServiceItem {
    Object getContent();
}

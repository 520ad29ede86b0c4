package unnamed;

/**
 * The type ListenerBaseAdapter gives a ListenerBase. Nothing names a member of it.
 */
public interface Listener2 {
}

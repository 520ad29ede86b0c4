package unnamed;

/**
 * The base ListenerBaseAdapter extends. Nothing names a member of it.
 */
public class ListenerBase {
}

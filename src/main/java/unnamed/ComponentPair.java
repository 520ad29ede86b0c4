package unnamed;

/**
 * A diagram host that holds the hosts of its parts, in order: the protection diagram draws an
 * ODU's Rx and Tx lines between its first two.
 */
public interface ComponentPair extends ComponentHost2 {
    ComponentHost2[] getRenderers();
}

package unnamed;

/**
 * A model whose settings are kept in a list of managed objects.
 */
public interface ModelInterface {
    ManagedObjectList getRegistry();
}

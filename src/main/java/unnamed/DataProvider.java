package unnamed;

/**
 * Gives a panel the models it needs, each under the key the panel asks for.
 */
public interface DataProvider {
    Object get(DataKey key);
}

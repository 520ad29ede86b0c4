package unnamed;

/**
 * Where the items of a model keep their values: a store for each binding.
 */
public interface Environment {
    ValueStore store(Object binding);
}

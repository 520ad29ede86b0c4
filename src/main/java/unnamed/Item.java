package unnamed;

/**
 * An item of a model, such as the root item a panel shows.
 */
public interface Item {
}

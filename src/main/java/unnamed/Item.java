package unnamed;

/**
 * An item of a model, such as the root item a panel shows: a value the components that show the
 * item are enabled by while it holds true.
 */
public interface Item extends Accessor {
}

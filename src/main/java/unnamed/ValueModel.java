package unnamed;

/**
 * A model read through getValue.
 */
public interface ValueModel {
    Object getValue();
}

package unnamed;

/**
 * The source of a boolean value.
 */
public interface BooleanSource {
    boolean getValue();
}

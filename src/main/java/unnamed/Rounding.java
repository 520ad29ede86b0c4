package unnamed;

/**
 * How a displayed number is rounded.
 */
public interface Rounding {
}

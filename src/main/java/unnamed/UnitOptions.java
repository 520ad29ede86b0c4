package unnamed;

/**
 * The unit options an UpdateOwner's table is refilled with.
 */
public interface UnitOptions {
}

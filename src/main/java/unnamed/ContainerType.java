package unnamed;

/**
 * The container an SDH tributary's first level is mapped into.
 */
public enum ContainerType {
    TUG3,
    VC3
}

package unnamed;

/**
 * The circuits configured on the terminal, looked up by name.
 */
public interface ConnectionModel extends wmt.common.framework.ServiceInterface {
    PortLink[] getCircuits();

    boolean contains(Object name);

    /** True when more than one circuit has this name. */
    boolean isDuplicateName(Object name);
}

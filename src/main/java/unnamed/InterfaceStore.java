package unnamed;

/**
 * The NCC ports of the terminal's modules (the NCC_PORT model, NccPortModel), as the interface
 * model reads them: a module's port indexes, and each port's name and type.
 */
public interface InterfaceStore extends wmt.common.framework.ServiceInterface {
    int[] getIndexes(String location);

    String getName(String location, int index);

    ValueContext getType(String location, int index);
}

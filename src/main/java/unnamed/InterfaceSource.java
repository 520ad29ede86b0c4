package unnamed;

/** The INTERFACE_MODEL model as the topology models read it: the interfaces of the terminal. */
public interface InterfaceSource extends wmt.common.framework.ServiceInterface {
    SortableEntry findInterface(ValueContext context);

    SortableEntry[] getInterfaces();
}

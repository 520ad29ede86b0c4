package wmt.common.framework;

/**
 * Offset value derived from the count of circuit connection ports for a component.
 */
final class PortCountOffset implements Offsettable {

    private ConnectionType _type;
    private AbstractLogicalProtectedComponent _component;

    
    PortCountOffset(final AbstractLogicalProtectedComponent component, final ConnectionType type) {
        super();
        
        _component = component;
        _type      = type;
    }


    /**
     * Read on every call, so the offset follows the component's current port count for the type.
     */
    public final int getOffset() {
        return _component.getConnectionPortCount(_type);
    }

}

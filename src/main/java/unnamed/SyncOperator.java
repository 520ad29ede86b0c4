/*
 * Operation whose result is a TypeSizeMap that pairs the sync media kind with a new sync
 * connection size under the default port type. Its single operand is the constant TRUE.
 */
package unnamed;

public final class SyncOperator implements Operation {
    /**
     * emptyValue, declared at the end of the class, refers to this same factory.
     */
    public final static PanelFactory instance = new SyncOperationFactory();

    public final void inverse(Object object) {
    }

    public final Object operate() {
        MediaKind kind = MediaKind.sync;
        return new TypeSizeMap(PortType.defaultType, new Pair(kind, ConnectionSize.createSync()));
    }

    public final OutputTarget[] getOperands() {
        return new Accessor[] {
            ConstantValue.TRUE,
        };
    }

    /** Another name a caller uses for instance. */
    public final static PanelFactory emptyValue = instance;
}

/*
 * Converts the operand's decimal value into a size map for the default port type, paired with the
 * aux media kind.
 */
package unnamed;

public final class AuxOperation implements Operation {
    private Accessor operand;
    public static final PanelFactory DEFAULT_SOURCE = new NullSource();

    /**
     * Does nothing, so no value is written back.
     */
    public final void inverse(Object object) {
    }

    public final Object operate() {
        MediaKind aux = MediaKind.aux;
        // The operand must hold a DecimalValue or the cast throws ClassCastException; its int
        // value sizes the aux connection.
        DecimalValue value = (DecimalValue) this.operand.get();
        return new TypeSizeMap(PortType.defaultType, new Pair(aux, ConnectionSize.createAux(value.intValue())));
    }

    public final OutputTarget[] getOperands() {
        return new Accessor[]{this.operand};
    }

    public AuxOperation(Accessor operand) {
        super();
        this.operand = operand;
    }
}

package unnamed;

final class TypeSwitchOperation implements Evaluator {
    private Accessor typeSource;
    private Accessor onTypeA;
    private Accessor onTypeB;
    private Accessor onTypeC;

    TypeSwitchOperation(Accessor connectable, Accessor caseA, Accessor caseB, Accessor caseC) {
        typeSource = connectable;
        onTypeA = caseA;
        onTypeB = caseB;
        onTypeC = caseC;
    }

    /**
     * Picks the source for the PRIMARY, BIDIRECTIONAL or AUXILIARY circuit type; any other type yields ZERO.
     * Each case value must be a DecimalValue.
     */
    public final Object evaluate(Accessor[] parameters) {
        wmt.common.framework.PortDirection edgeType;
        if ((edgeType = ((CircuitConnectable)typeSource.getValue()).getCircuitType()) == wmt.common.framework.PortDirection.PRIMARY) {
            return (DecimalValue)onTypeA.getValue();
        }
        else if (edgeType == wmt.common.framework.PortDirection.BIDIRECTIONAL) {
            return (DecimalValue)onTypeB.getValue();
        }
        else if (edgeType == wmt.common.framework.PortDirection.AUXILIARY) {
            return (DecimalValue)onTypeC.getValue();
        }
        return DecimalValue.ZERO;
    }
}

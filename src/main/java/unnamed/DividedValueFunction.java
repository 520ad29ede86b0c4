/*
 * Evaluator that returns the TypeSizeMap held by its accessor. When CircuitMatcher reports
 * hot-standby non-protected for the stored protection manager and terminal, the map is first
 * divided by 2 for the TDM and Ethernet media kinds.
 */
package unnamed;

public class DividedValueFunction implements Evaluator {
    private ProtectionManager protection;
    private TerminalModel terminal;
    private Accessor accessor;

    DividedValueFunction(ProtectionManager protection,
            TerminalModel layoutModel, Accessor values) {
        this.protection = protection;
        this.terminal = layoutModel;
        this.accessor = values;
    }

    /**
     * The values argument is not read; the result always comes from the accessor given at
     * construction.
     */
    public final Object evaluate(Accessor[] values) {
        if (CircuitMatcher.isHotStandbyNonProtected(protection, terminal)) {
            return ((TypeSizeMap) accessor.getValue()).div(2, MediaKind.tdm,
                    MediaKind.ethernet);
        }
        return (TypeSizeMap) accessor.getValue();
    }

    public DividedValueFunction() {}
}

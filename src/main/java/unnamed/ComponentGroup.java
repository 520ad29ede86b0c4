/*
 * Holds one LineStyle together with up to two Evaluator2 values and up to three UnitFormatter
 * values, all fixed at construction. The shorter constructors chain to the six-argument one and
 * pass null for the parts they omit, so getSecondary, getSecondaryHandler and getTertiaryHandler
 * may return null and callers must check.
 */
package unnamed;

import wmt.common.components.LineStyle;

public final class ComponentGroup {

    private final LineStyle component;
    private final Evaluator2 primary;
    private final UnitFormatter primaryHandler;
    private final Evaluator2 secondary;
    private final UnitFormatter secondaryHandler;
    private final UnitFormatter tertiaryHandler;

    public ComponentGroup(LineStyle component, Evaluator2 primary,
            UnitFormatter primaryHandler) {
        // Supplies null for the secondary evaluator, its handler and the tertiary handler.
        this(component, primary, primaryHandler, null, null, null);
    }

    public ComponentGroup(LineStyle component, Evaluator2 primary,
            UnitFormatter primaryHandler, Evaluator2 secondary,
            UnitFormatter secondaryHandler) {
        // Only the tertiary handler is left null here.
        this(component, primary, primaryHandler, secondary, secondaryHandler,
                null);
    }

    public ComponentGroup(LineStyle component, Evaluator2 primary,
            UnitFormatter primaryHandler, Evaluator2 secondary,
            UnitFormatter secondaryHandler, UnitFormatter tertiaryHandler) {
        this.component = component;
        this.primary = primary;
        this.primaryHandler = primaryHandler;
        this.secondary = secondary;
        this.secondaryHandler = secondaryHandler;
        this.tertiaryHandler = tertiaryHandler;
    }

    public final LineStyle getComponent() {
        return component;
    }

    public final Evaluator2 getPrimary() {
        return primary;
    }

    public final Evaluator2 getSecondary() {
        return secondary;
    }

    public final UnitFormatter getPrimaryHandler() {
        return primaryHandler;
    }

    public final UnitFormatter getSecondaryHandler() {
        return secondaryHandler;
    }

    public final UnitFormatter getTertiaryHandler() {
        return tertiaryHandler;
    }
}

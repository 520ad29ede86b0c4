/*
 * Reads a terminal's slot count, module code, default type and model name from the root context,
 * and acts as a read-only value over them. Readiness, change, error and listeners all delegate to
 * one group over those four attributes, while getValue derives a new ModelEntry of the terminal
 * kind and module type on each call. The static factories each build their own model and wrap it
 * in a composite with a different check.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * Tracks information about a terminal
 */

public final class TerminalModel implements SelectableSource {
    private final ScopeGroup properties;
    private final Accessor slot;
    private final Accessor moduleCode;
    private final Accessor defaultType;
    private final Accessor modelName;

    public TerminalModel(Owner root) {
        this(new Scope(root));
    }

    public TerminalModel(Scope scope) {
        // filter to root context
        scope = scope.forContext(ComponentContext.ROOT);
        // Every attribute here is read from the root context, whatever context the scope had.
        slot = scope.attribute(Attributes2.SLOT_COUNT);
        moduleCode = scope.attribute(Attributes2.MODULE_CODE);
        defaultType = scope.attributeOr(Attributes2.DEFAULT_TYPE, Status.DEFAULT_RULE);
        modelName = scope.textAttribute(Attributes2.MODEL_NAME, 1);
        properties = new ScopeGroup(new OutputTarget[]{
                slot, moduleCode, defaultType, modelName
        });
    }

    public final boolean isNotNcc() {
        String s;
        // True unless the model name matches either of two names, ignoring case; the value must be
        // a String.
        return !(s = (String) modelName.getValue()).equalsIgnoreCase("ncc") &&
                !s.equalsIgnoreCase("idu 300");
    }

    /** The small terminals (see isNotNcc) draw their units compactly, as one IDU. */
    public final boolean isCompact() {
        return !isNotNcc();
    }

    /** The terminal's kind (IDU or INU) lays out its units. */
    public final GroupKind getLayoutMode() {
        return getTerminalInfo();
    }

    public final int getCount() {
        // The slot attribute must hold a DecimalValue.
        return ((DecimalValue) slot.getValue()).intValue();
    }

    private PortRule resolveModuleType() {
        DecimalValue code = (DecimalValue) moduleCode.getValue();
        PortRule type;
        try {
            // An unknown code is logged and falls back to BASIC instead of failing.
            type = Status.fromCode(code.intValue());
        } catch (Exception exception) {
            System.out.println((new StringBuffer()).append("Terminal Module Type can't be determined (").append(code.intValue()).append(")").toString());

            type = Status.BASIC;
        }
        return type;
    }

    public final ModelEntry getSelection() {
        GroupKind kind = getTerminalInfo();
        return new ModelEntry(kind, resolveModuleType());
    }

    public final GroupKind getTerminalInfo() {
        // The two named models give BASIC and all others EXTENDED, combined with the slot count.
        PortRule type = !isNotNcc() ? Status.BASIC : Status.EXTENDED;
        return GroupKind.of(type, getCount());
    }

    public final boolean hasOutput() {
        return properties.isReady();
    }

    public final boolean isLocal() {
        return properties.isChanged();
    }

    public final Selection getTarget() {
        return properties.getError();
    }

    public final void addListener(Callback c) {
        properties.addListener(c);
    }

    public final void removeListener(Callback c) {
        properties.removeListener(c);
    }

    public final boolean isValid() {
        return properties.isValid();
    }

    public final boolean isActive() {
        // Builds a new selection on each call.
        return getSelection().isActive();
    }

    public static Accessor forPortCount(Scope scope) {
        TerminalModel model = new TerminalModel(scope);
        return new CompositeValue(new ValidityCheck(model), new Accessor[]{model});
    }

    public static Accessor forModule(Scope scope) {
        TerminalModel model = new TerminalModel(scope);
        return new CompositeValue(new SelectModeCheck(model), new Accessor[]{model});
    }

    public static Accessor forCount(Scope scope) {
        TerminalModel model = new TerminalModel(scope);
        return new CompositeValue(new MoveModeCheck(model), new Accessor[]{model});
    }

    public final boolean setValue(Object obj) {
        // Writes are always refused, since this value is read-only.
        return false;
    }

    public final Object getValue() {
        return getSelection();
    }

    /** The terminal of the scope as a value (its module and slot count). */
    public static Accessor createTerminals(Scope scope) {
        return new TerminalModel(scope);
    }
}

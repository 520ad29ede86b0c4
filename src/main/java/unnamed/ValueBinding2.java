/*
 * Service that keeps an SDH mode in a connection-plan accessor, which it registers as a model it
 * depends on. setModel stores the given mode there, and getModel returns it or falls back to
 * SdhMode.DEFAULT while the plan holds no value.
 */
package unnamed;

public final class ValueBinding2 extends ModelDependentService implements SdhModeHolder {
    private final Accessor valueHolder;

    public ValueBinding2(wmt.common.framework.ServiceDescriptor descriptor, Scope scope, wmt.common.framework.Equatable equatable) {
        super(descriptor, equatable);
        valueHolder = ConnectionPlanner.createPlan(scope);
        // Registering the plan ties this service to that accessor's value.
        addModels(valueHolder);
    }

    public final wmt.common.framework.SdhMode getModel() {
        if (!valueHolder.hasValue()) {
            return wmt.common.framework.SdhMode.DEFAULT;
        }
        return (wmt.common.framework.SdhMode)valueHolder.getValue();
    }

    /** SdhModeHolder's name for getModel. */
    public final wmt.common.framework.SdhMode reportLoadFailure() {
        return getModel();
    }

    public final void setModel(wmt.common.framework.SdhMode model) {
        Preconditions.checkNoNulls(model);
        valueHolder.setValue(model);
    }
}

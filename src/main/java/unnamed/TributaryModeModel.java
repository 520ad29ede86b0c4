/*
 * Service exposing a tributary mode through one mapped accessor, fetched with
 * TributaryMode.DEFAULT and registered with the base class through addModels. getMode returns
 * INVALID, and prints a line to standard output, whenever the accessor is not valid.
 */
package unnamed;

import wmt.common.framework.Equatable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;

public final class TributaryModeModel extends ModelDependentService implements ServiceInterface {
    private final Accessor mode;

    public TributaryModeModel(final ServiceDescriptor descriptor,
                              final Scope accessScope, final Equatable equatable) {
        super(descriptor, equatable);
        this.mode = accessScope.fetchMapped(Attributes2.TRIBUTARY_MODE, TributaryMode.DEFAULT);
        this.addModels(this.mode);
    }

    public final TributaryMode getMode() {
        // Only a valid accessor's value is cast and returned, so callers never see the raw value
        // of an invalid accessor.
        if (this.mode.isValid())
            return (TributaryMode) this.mode.getValue();
        System.out.println("TributaryModeModel::getMode not good");
        return TributaryMode.INVALID;
    }

    public final void setMode(final TributaryMode newMode) {
        // The new mode goes through Preconditions.checkNoNulls before anything is written to the
        // accessor.
        Preconditions.checkNoNulls(newMode);
        this.mode.setValue(newMode);
    }
}

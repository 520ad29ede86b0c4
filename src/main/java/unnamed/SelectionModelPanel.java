/*
 * A ModelDependentService that owns a selection holder created from the scope and registers it as
 * one of its models. It reads and writes the selection as a Precision.
 */
package unnamed;

import wmt.common.framework.Equatable;
import wmt.common.framework.ServiceDescriptor;

public final class SelectionModelPanel
extends ModelDependentService {
    private final Accessor selectionHolder;

    public SelectionModelPanel(ServiceDescriptor serviceDescriptor, Scope scope, Equatable equatable) {
        super(serviceDescriptor, equatable);
        this.selectionHolder = SelectionHolderFactory.create(scope);
        this.addModels(this.selectionHolder);
    }

    public final Precision reportLoadFailure() {
        // Returns Precision.NONE while the holder has no value, so callers never get null from an
        // empty holder.
        return this.selectionHolder.hasValue() ? (Precision)this.selectionHolder.getValue() : Precision.NONE;
    }

    public final void setSelection(Precision selectionValue) {
        this.selectionHolder.setValue(selectionValue);
    }
}

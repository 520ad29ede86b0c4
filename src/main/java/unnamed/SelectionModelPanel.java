package unnamed;

import wmt.common.framework.Equatable;
import wmt.common.framework.ServiceDescriptor;

public final class SelectionModelPanel
extends ModelDependentService {
    private final Accessor selectionHolder;

    public SelectionModelPanel(ServiceDescriptor serviceDescriptor, Scope scope, Equatable equatable) {
        super(serviceDescriptor, equatable);
        this.selectionHolder = SelectionHolderFactory.create(scope);
        // The selection holder is registered as a model, so this service depends on it.
        this.addModels(this.selectionHolder);
    }

    @Override
    public final SelectionValue reportLoadFailure() {
        // Returns NONE while the holder has no value.
        return this.selectionHolder.hasValue() ? (SelectionValue)this.selectionHolder.getValue() : SelectionValue.NONE;
    }

    public final void setSelection(SelectionValue selectionValue) {
        this.selectionHolder.setValue(selectionValue);
    }
}

package unnamed;

import wmt.common.framework.ValueChangeEvent;
import wmt.common.framework.ValueChangeListener;

/** A selector of the model took another value: the model is marked changed. */
final class ChangeWatcher implements ValueChangeListener
{
    private final TripleSelectionModel model;

    ChangeWatcher(TripleSelectionModel model)
    {
        this.model = model;
    }

    public void valueChanged()
    {
        TripleSelectionModel.notifyChanged(model, true);
    }

    public void onValueChanged(ValueChangeEvent event)
    {
        valueChanged();
    }
}

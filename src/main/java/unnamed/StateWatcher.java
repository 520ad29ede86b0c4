package unnamed;

import wmt.common.framework.ValueChangeEvent;
import wmt.common.framework.ValueChangeListener;

/** A selector of the model took another value: the model's listeners are told. */
final class StateWatcher implements ValueChangeListener
{
    private final TripleSelectionModel model;

    StateWatcher(TripleSelectionModel model)
    {
        this.model = model;
    }

    public void valueChanged()
    {
        model.notifyModelChangeListeners();
    }

    public void onValueChanged(ValueChangeEvent event)
    {
        valueChanged();
    }
}

package unnamed;

import java.util.Collections;
import java.util.List;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;
import wmt.common.gui.utilities.FormRow;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A link's frequency row (the link's FREQUENCY model): the model's label and unit, and its current
 * value, followed while the group is active.
 */
final class ProfileRowGroup implements UpdateListener
{
    private final LimitedTextField valueText = new LimitedTextField();
    private final FormRow row = new FormRow("Frequency:", valueText);
    private ParameterModel model;
    private boolean active;

    ProfileRowGroup(String group)
    {
        valueText.setName("LinkPluginConfigViewFrequency" + group + "Text");
        valueText.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        valueText.setFocusable(false);
        valueText.setEditable(false);
    }

    List getRows()
    {
        return Collections.singletonList(row);
    }

    void setData(ParameterModel model)
    {
        boolean wasActive = active;
        deactivate();
        this.model = model;
        if (wasActive)
            activate();
    }

    void activate()
    {
        if (model != null && !active)
        {
            model.addModelChangeListener(this);
            active = true;
            refresh();
        }
    }

    void deactivate()
    {
        if (active)
        {
            model.removeModelChangeListener(this);
            active = false;
        }
    }

    public final void modelChanged(AttributedEvent update)
    {
        refresh();
    }

    private void refresh()
    {
        if (!model.isModelValid())
        {
            valueText.setText("");
            return;
        }
        String unit = model.getUnit();
        row.getLabel().setText(model.getLabel() + (unit == null || unit.length() == 0 ? "" : " (" + unit + ")") + ":");
        valueText.setText(model.getCurrent() == null ? "" : model.getCurrent().toPlainString());
    }
}

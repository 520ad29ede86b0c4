/*
 * Keeps two read-only text fields showing a parameter model's Tx frequency and channel spacing,
 * and listens to the model only while active. setData swaps models but keeps the active state,
 * activate subscribes and fills the fields at once, deactivate unsubscribes, and each model change
 * refreshes both fields.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;
import wmt.common.gui.utilities.FormRow;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A link's frequency rows (the link's FREQUENCY model): its Tx frequency and Tx/Rx spacing,
 * followed while the group is active.
 */
final class ProfileRowGroup implements UpdateListener
{
    private final LimitedTextField frequencyText = new LimitedTextField();
    private final LimitedTextField spacingText = new LimitedTextField();
    private final List rows = Arrays.asList(new FormRow[] {new FormRow("Tx Frequency:", frequencyText), new FormRow("Tx/Rx Spacing:", spacingText)});
    private ParameterModel model;
    private boolean active;

    ProfileRowGroup(String group)
    {
        frequencyText.setName("LinkPluginConfigViewTxFrequency" + group + "Text");
        spacingText.setName("LinkPluginConfigViewTxRxSpacing" + group + "Text");
        for (LimitedTextField text : new LimitedTextField[] {frequencyText, spacingText})
        {
            text.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
            text.setFocusable(false);
            text.setEditable(false);
        }
    }

    List getRows()
    {
        return rows;
    }

    void setData(ParameterModel model)
    {
        // The listener moves from the old model to the new one; deactivating before the assignment
        // makes the removal hit the old model.
        boolean wasActive = active;
        deactivate();
        this.model = model;
        if (wasActive)
            activate();
    }

    void activate()
    {
        // The active guard stops the listener from being added twice; with no model, nothing
        // happens.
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
        // An invalid model blanks both fields rather than leaving stale values shown.
        boolean valid = model.isModelValid();
        frequencyText.setText(valid ? text(model.getTxFrequency()) : "");
        spacingText.setText(valid ? text(model.getChannelSpacing()) : "");
    }

    private static String text(BigDecimal value)
    {
        // toPlainString avoids exponent form, so a value of 1.5E+10 shows as 15000000000.
        return value == null ? "" : value.toPlainString();
    }
}

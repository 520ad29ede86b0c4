/*
 * Fills the owner's progress bar from value, maximum and label accessors, and resets it if any of
 * the three has no value.
 */
package unnamed;

import java.awt.Color;

final class ProgressBarUpdater
    implements Callback
{

    private Accessor value;
    private Accessor maximum;
    private Accessor label;
    private UsageProgressPanel owner;

    ProgressBarUpdater(UsageProgressPanel usageprogresspanel, Accessor valueaccessor, Accessor maximumaccessor, Accessor labelaccessor)
    {
        owner = usageprogresspanel;
        value = valueaccessor;
        maximum = maximumaccessor;
        label = labelaccessor;
    }

    public final void run()
    {
        if(!value.hasValue() || !maximum.hasValue() || !label.hasValue())
        {
            owner.resetProgress();
            return;
        }
        int i = ((DecimalValue)value.getValue()).intValue();
        int j = ((DecimalValue)maximum.getValue()).intValue();
        // Within range, the bar shows value out of maximum on the panel's normal background.
        if(i <= j)
        {
            owner.progressBar.setMaximum(j);
            owner.progressBar.setValue(i);
            owner.progressBar.setBackground(owner.panel.getBackground());
        } else
        {
            // Over the limit, the two numbers swap and the bar turns pink; for example, 120 of 100
            // shows as 100 of 120, about 83% full.
            owner.progressBar.setMaximum(i);
            owner.progressBar.setValue(j);
            owner.progressBar.setBackground(Color.pink);
        }
        owner.statusLabel.setEnabled(true);
        // The label text is set in both cases.
        owner.progressBar.setString((String)label.getValue());
    }
}

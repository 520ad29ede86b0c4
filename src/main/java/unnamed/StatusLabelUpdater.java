/*
 * Shows the owner's banner panel only while its status is valid and protected. The label then
 * shows the value's name and the tooltip its type. In every other case the panel is hidden.
 */
package unnamed;

final class StatusLabelUpdater implements Callback
{
    private FixBanner owner;

    StatusLabelUpdater(FixBanner fixBanner)
    {
        owner = fixBanner;
    }

    public final void run()
    {
        if (owner.status.isValid() && ((Identifiable) owner.status.getValue())
            .isProtected())
        {
            owner.label.setText(((Identifiable) owner.status.getValue())
                .getName());
            owner.label.setToolTipText(((Identifiable) owner.status
                .getValue()).getType());
            owner.panel.setVisible(true);
        }
        else
            owner.panel.setVisible(false);
    }
}

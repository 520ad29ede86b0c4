/*
 * Shows the table panel only while the secondary source has a value and its count is above zero;
 * otherwise it hides the panel.
 */
package unnamed;

final class SecondaryVisibilityUpdater
    implements Callback
{

    private TabSource source;
    private ColumnTablePanel holder;

    SecondaryVisibilityUpdater(AlarmIoPanel panel, TabSource tabSource, ColumnTablePanel tablePanel)
    {
        source = tabSource;
        holder = tablePanel;
    }

    public final void run()
    {
        boolean visible = source.getSecondary().hasValue() && source.getSecondary().getCount() > 0;
        holder.getComponent().setVisible(visible);
    }
}

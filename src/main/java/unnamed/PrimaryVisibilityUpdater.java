/*
 * Shows the table panel only while the primary source has a value and its count is above zero;
 * otherwise it hides the panel.
 */
package unnamed;

final class PrimaryVisibilityUpdater
    implements Callback
{

    private TabSource source;
    private ColumnTablePanel holder;

    PrimaryVisibilityUpdater(AlarmIoPanel alarmiopanel, TabSource tabsource, ColumnTablePanel columntablepanel)
    {
        source = tabsource;
        holder = columntablepanel;
    }

    public final void run()
    {
        boolean flag = source.getPrimary().hasValue() && source.getPrimary().getCount() > 0;
        holder.getComponent().setVisible(flag);
    }
}

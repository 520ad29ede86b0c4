package unnamed;

final class SecondaryVisibilityUpdater
    implements Callback
{

    private TabSource source;
    private ColumnTablePanel holder;

    SecondaryVisibilityUpdater(AlarmIoPanel alarmiopanel, TabSource tabsource, ColumnTablePanel columntablepanel)
    {
        source = tabsource;
        holder = columntablepanel;
    }

    public final void run()
    {
        // The panel is hidden when the secondary source has no value or a count of zero.
        boolean flag = source.getSecondary().hasValue() && source.getSecondary().getCount() > 0;
        holder.getComponent().setVisible(flag);
    }
}

/*
 * When run, stops any cell editing in both table panels, the first panel before the second.
 */
package unnamed;

final class PairRefresher
    implements Callback
{

    private ColumnTablePanel first;
    private ColumnTablePanel second;

    PairRefresher(AlarmIoPanel alarmiopanel, ColumnTablePanel firstPanel, ColumnTablePanel secondPanel)
    {
        first = firstPanel;
        second = secondPanel;
    }

    public final void run()
    {
        first.stopEditing();
        second.stopEditing();
    }
}

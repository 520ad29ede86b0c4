package unnamed;

final class PairRefresher
    implements Callback
{

    private ColumnTablePanel first;
    private ColumnTablePanel second;

    PairRefresher(AlarmIoPanel alarmiopanel, ColumnTablePanel columntablepanel, ColumnTablePanel columntablepanel1)
    {
        first = columntablepanel;
        second = columntablepanel1;
    }

    public final void run()
    {
        // Ends editing in both panels, first then second.
        first.stopEditing();
        second.stopEditing();
    }
}

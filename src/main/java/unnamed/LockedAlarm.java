package unnamed;

/** An alarm list as a value: the list of its raised alarms' definitions. */
final class LockedAlarm extends FilteredItems
{
    LockedAlarm(AlarmList alarms)
    {
        super(alarms, AlarmList.lockedFlag);
    }
}

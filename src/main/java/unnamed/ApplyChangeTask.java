/*
 * Callback that, when run, passes the hierarchy node given at construction to its alarm list's
 * update method.
 */
package unnamed;

final class ApplyChangeTask
    implements Callback
{
    ApplyChangeTask(AlarmList alarmlist, HierarchyNode node)
    {
        owner = alarmlist;
        item = node;
    }

    public final void run()
    {
        owner.update(item);
    }

    private HierarchyNode item;
    private AlarmList owner;
}

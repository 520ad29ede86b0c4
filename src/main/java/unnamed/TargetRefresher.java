/*
 * Callback that refreshes the delta source given at construction each time it runs.
 */
package unnamed;

final class TargetRefresher implements Callback
{

    TargetRefresher(DeltaSource targetSource)
    {
        target = targetSource;
    }

    public final void run()
    {
        target.refresh();
    }

    private DeltaSource target;
}

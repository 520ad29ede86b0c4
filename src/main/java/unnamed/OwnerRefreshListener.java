/*
 * Callback that refreshes the Refreshable it was created for each time it runs.
 */
package unnamed;

final class OwnerRefreshListener
    implements Callback
{

    OwnerRefreshListener(Refreshable callbackOwner)
    {
        owner = callbackOwner;
    }

    public final void run()
    {
        owner.refresh();
    }

    private Refreshable owner;
}

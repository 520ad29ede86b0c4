/*
 * Callback that, when run, refreshes the value model of the AdministrativeStatePanel passed to its
 * constructor.
 */
package unnamed;

final class AdministrativeStateRefresh implements Callback
{
    private AdministrativeStatePanel owner;

    AdministrativeStateRefresh( AdministrativeStatePanel owner )
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.valueModel.refresh();
    }
}

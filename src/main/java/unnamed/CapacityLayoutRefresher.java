/*
 * Callback whose run rebuilds the owning CapacityPanel's table through CapacityPanel.rebuildTable.
 */
package unnamed;

final class CapacityLayoutRefresher implements Callback
{

    CapacityLayoutRefresher(CapacityPanel owner)
    {
        super();
		        
        this.owner = owner;
    }

    public final void run()
    {
    	CapacityPanel.rebuildTable(owner);
    }

    private CapacityPanel owner;

}

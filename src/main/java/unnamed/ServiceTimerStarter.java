/*
 * Runnable that starts the owning panel's timer and then attaches a StateChangeDetector, wired to
 * the owner's states, to the component status model.
 */
package unnamed;

final class ServiceTimerStarter
    implements Runnable
{

    ServiceTimerStarter(ServicePanel owner, ComponentStatusModel components)
    {
        super();
		        
        this.owner = owner;
        this.components = components;
    }

    public final void run()
    {
    	owner.timer.start();

    	components.addListener(new  StateChangeDetector( components,owner.states));
    }

    private ServicePanel owner;
    private ComponentStatusModel components;

}

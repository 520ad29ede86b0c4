package unnamed;

import java.awt.EventQueue;

import wmt.common.app.RadioEndpoint;

/** The task the check if the application has been resolved
 */
final class DeferredUpdateTask implements Runnable
{
	final RadioEndpoint app;
	final ApplicationRegistry owner;

	DeferredUpdateTask(ApplicationRegistry owner, RadioEndpoint app)
	{
		this.owner = owner;
		this.app = app;
	}
	
	public final void run()
	{
		// try to resolve the app
		app.resolve(owner.resolverContext);
		
		// see if the app could be resolved
		if (app.getResolvedAddress() != null)
		{
			// go on with this task
			EventQueue.invokeLater(
				new ConditionalRunTask(this));
		}
	}
};

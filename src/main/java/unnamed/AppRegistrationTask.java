package unnamed;

import wmt.common.app.RadioEndpoint;

/*
 * New service request task
 */
final class AppRegistrationTask implements Runnable
{
	private RadioEndpoint app;
	private ApplicationRegistry owner;

	AppRegistrationTask(ApplicationRegistry owner, RadioEndpoint app)
	{
		this.owner = owner;
		this.app = app;
	}
	
	public final void run()
	{
		// register as a new app
		owner.registerApp(app);
			
		// launch the service
		owner.launchService(app);
	}
};

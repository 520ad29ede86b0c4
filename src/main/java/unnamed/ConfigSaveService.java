/*
 * Wraps a ConfigSaver as an always-available service and ties a NotifyModelListener to the saver's
 * poll model while the service is prepared.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/** 
 * A service around the configuration saver and its poll state
 */
public final class ConfigSaveService extends ServiceComponentBase
{
	private final ConfigSaver saver;
	private final Callback pollRefresher;
	
	public ConfigSaveService(ServiceDescriptor serviceDesc, Owner model, HierarchyNode daemonHost)
	{
		super(serviceDesc);

		setAlwaysAvailable();

		saver = new ConfigSaver(model, daemonHost);

		pollRefresher = new NotifyModelListener(this);
	}	
	
	/**
	 * The poll callback is added here and removed in onCancelService, so the two calls must stay
	 * paired or the listener stays registered.
	 */
	protected final void onPrepareService()
	{
		saver.getPollModel().addCallback(pollRefresher);
		
		super.onPrepareService();
	}
	
	protected final void onCancelService()
	{
		saver.getPollModel().removeCallback(pollRefresher);
		
		super.onCancelService();
	}

	public final void attach(EventRegistry sm)
	{
		saver.attach(sm);
	}
}

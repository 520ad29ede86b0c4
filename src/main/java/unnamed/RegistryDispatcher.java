/*
 * Callback that hands the registry's current definitions to each listener; every listener must be
 * a RegistryListener.
 */
package unnamed;

final class RegistryDispatcher implements ListenerCallback
{
	private MessageDispatchRegistry registry;
	
	RegistryDispatcher(MessageDispatchRegistry registry)
	{
		this.registry = registry;
	}

	public final void dispatch(Object listener)
	{
		RegistryListener handler = (RegistryListener) listener;
		MessageRegistry definitions = this.registry.getDefinitions();
		
		handler.registryChanged(definitions);
	}
}

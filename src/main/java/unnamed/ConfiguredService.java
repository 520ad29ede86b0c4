/*
 * Concrete ServiceBase that adds nothing and passes every constructor argument unchanged to the
 * ServiceBase constructor.
 */
package unnamed;

public final class ConfiguredService extends ServiceBase
{
	
	public ConfiguredService(ModelProvider context, ModelEntry entry,
		wmt.common.framework.AddressBearing address, wmt.common.framework.Changeable location, wmt.common.framework.ConfigurableComponent component,
		wmt.common.framework.ServiceManager serviceManager)
	{
		super(context, entry, address, location, component, serviceManager);
	}
	
}

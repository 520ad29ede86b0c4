package unnamed;

/**
 * Adds nothing to ServiceBase. The constructor passes all six arguments through unchanged.
 */
public final class ConfiguredService extends ServiceBase
{
	
	public ConfiguredService(ModelProvider context, ModelEntry managedaddress,
		wmt.common.framework.AddressBearing serviceaddress, wmt.common.framework.Changeable serviceattribute, wmt.common.framework.ConfigurableComponent servicedefinition,
		wmt.common.framework.ServiceManager servicemanager)
	{
		super(context, managedaddress, serviceaddress, serviceattribute, servicedefinition, servicemanager);
	}
	
}

package unnamed;

/**
 * The terminal configuration's model that the plug-in screen gets under its VIEW key and hands to
 * the module selector (SensorModelAdapter); the component models are built from it
 * (SystemComponentFactory). ModelPanel depends on it as a service and
 * monitors it as a model.
 */
public interface ConfigModel extends wmt.common.framework.ServiceInterface
{
}

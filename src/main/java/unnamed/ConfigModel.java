package unnamed;

/**
 * The terminal configuration's model that the plug-in screen gets under its VIEW key and hands to
 * the module selector (SensorModelAdapter); the component models are built from it
 * (SystemComponentFactory). No member is called through this type.
 */
public interface ConfigModel
{
}

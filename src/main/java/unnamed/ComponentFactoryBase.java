package unnamed;

/**
 * Base model provider that creates the part info panel and the default component.
 */
public abstract class ComponentFactoryBase extends BaseModelProvider
{
    public ComponentFactoryBase(final ModelProvider modelProvider, final ModelEntry entry,
                                final wmt.common.framework.AddressBearing address, final wmt.common.framework.Changeable model,
                                final wmt.common.framework.ConfigurableComponent sc, final wmt.common.framework.ServiceManager serviceManager)
    {
        super(modelProvider, entry, address, model, sc, serviceManager);
    }

    /**
     * Returns a part info panel or the subclass's default component; any other type returns null,
     * so callers must handle null.
     */
    protected final wmt.common.framework.ValidatableModel createComponent(final ComponentKind sc,
                                                                          final wmt.common.framework.ServiceDescriptor descriptor)
    {
        wmt.common.framework.ValidatableModel result = null;
        if (sc == ComponentKind.PART_INFO)
        {
            // The location sensor default model must be an AbstractLocationSensor, or this cast
            // throws ClassCastException.
            result = new wmt.common.components.PartInfoPanel(descriptor, (wmt.common.sensormodels.AbstractLocationSensor)
                this.getDefaultModel(ComponentKind.LOCATION_SENSOR));
        }
        else if (sc == ComponentKind.DEFAULT)
        {
            result = this.createDefaultComponent();
        }

        return result;
    }

    /** The model of the DEFAULT kind; none unless a factory makes one. */
    protected wmt.common.framework.ValidatableModel createDefaultComponent()
    {
        return null;
    }
}

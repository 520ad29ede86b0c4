/*
 * Exposes whether RSTP is supported through one read-only boolean setting. The setting is
 * registered in a ManagedObjectList built around a ModelEventForwarder for this component. Callers
 * read it through isRstpCapable or reach it through getRegistry.
 */
package unnamed;

/**
 * Maintains a read-only setting that tells whether or not RSTP is supported.
 */
public final class RstpCapabilityModel
                  extends wmt.common.framework.ServiceComponentBase 
                  implements ModelInterface, RstpPortModel
{
    private ManagedObjectList registry 
                    = new ManagedObjectList(
                                    new wmt.common.framework.ModelEventForwarder(this));
    private BooleanSetting rstpCapableSetting;
    
    public RstpCapabilityModel(wmt.common.framework.ServiceDescriptor descriptor)
    {
        super(descriptor);
        
        rstpCapableSetting = new BooleanSetting("RstpCapable", Attributes2.RSTP_CAPABLE, new VersionNumber(0), false, false, true);
        // Marked read-only because this model only reports the capability.
        rstpCapableSetting.setReadOnly(true);
       
        registry.addObject(rstpCapableSetting);
    }
    
    public boolean isRstpCapable()
    {
        return rstpCapableSetting.getValue();
    }

    public ManagedObjectList getRegistry()
    {
        return registry;
    }

}

package unnamed;

import wmt.common.framework.Equatable;
import wmt.common.framework.ServiceDescriptor;

public final class ScopePanel
extends ModelDependentService
implements ChannelHolder
{

	private PortSet portSet;

    protected final void checkLoadState()
	{
		super.checkLoadState();
	}

    /**
     * Constructor
     *
     * @param descriptor <code>ServiceDescriptor</code>
     * @param owner provider used to build the port set
     * @param channel HierarchyNode of object to be connected
     * @param equatable passed to the parent service
     */
    public ScopePanel( ServiceDescriptor descriptor, Owner owner, HierarchyNode channel, Equatable equatable  )	{	
       
    	super(descriptor, equatable );
        // The port set is created before addModels so that its inputs are registered as models of
        // this service.
        this.portSet = PortSet.create( channel, owner );
        addModels( portSet.getInputs() );
    }
    
    
   

    
    // interface
    
    public final PortSet reportLoadFailure()	{    
        // Returns the port set created in the constructor. Nothing else assigns this field.
        return portSet;
    }


}

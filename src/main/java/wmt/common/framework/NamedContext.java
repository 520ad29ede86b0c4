package wmt.common.framework;

/**
 * An implementation of NamedContainer holding a <code>name</code> and a
 * default <code>context</code>.
 */
public final class NamedContext 
            implements NamedContainer {

	
	/** The name associated with this NamedContext */
    private final String name;
    
    /** The context of this NamedContext */
    private final ContainerContext context;
    
 //----------------------------------------------------------------------
 // Public Constructor
 //----------------------------------------------------------------------
    
    /**
     * Constructor for a NamedContext which takes a name and creates a
     * default context.
     * @param name the name supplied to the NamedContext
     */
    public NamedContext(String name){
    	// The name is stored as given; null is not rejected here.
    	this.name = name;
    	// Each instance creates its own default context, so two NamedContext objects never start
    	// out sharing one.
    	this.context = new DefaultContainerContext();
    }
    
//----------------------------------------------------------------------
// Accessor Methods
//----------------------------------------------------------------------

    public final String getName() {
        return this.name;
    }

	/**
	 * Returns the context associated with this NamedContext.
	 * @return the context associated with this NamedContext.
	 */
	public final ContainerContext getContext() {
		return this.context;
	}
    
}

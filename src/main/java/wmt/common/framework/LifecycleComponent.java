package wmt.common.framework;

/**
 * A component that runs its hooks before the base lifecycle steps.
 */
public class LifecycleComponent
	extends BaseComponent
{
	/**
	 * Create this with the specified container.
	 * 
	 * @param impl the container
	 */
	public LifecycleComponent(NamedContainer impl)
	{
		super(impl);
	}
//----------------------------------------------------------------------
// Overrides BaseComponent
//----------------------------------------------------------------------
	public void attach()
	{
		// Subclass hooks run before the base steps in attach, update and detach. Moving the super
		// call first would reverse that order.
		this.onAttach() ;
		super.attach() ;
	}

	protected final void update()
	{
		this.fireUpdate() ;
		super.update() ;
	}

	protected void detach()
	{
		onDetach() ;
		super.detach() ;
	}
}

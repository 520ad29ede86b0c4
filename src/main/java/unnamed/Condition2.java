package unnamed;

public abstract class Condition2 
{

	/**
	 * Shared constants; what each one accepts is defined by its implementing class.
	 */
	public static final Condition2 ALWAYS = new ReadyCheck();;

	public static final Condition2 NEVER = new FlaggedFilter();;

	public static final Condition2 MATCHING = new AlwaysAcceptFilter();

	// ------------------------------------------------------------
	// public methods
	// ------------------------------------------------------------
	
	abstract boolean matches(RemoteService box);
	
}

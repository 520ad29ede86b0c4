/*
 * Defines a predicate over RemoteService objects with three shared instances, each backed by its
 * own subclass; callers test a service through matches.
 */
package unnamed;

public abstract class AddressCondition 
{

	public static final AddressCondition ALWAYS = new ReadyCheck();;

	public static final AddressCondition NEVER = new FlaggedFilter();;

	public static final AddressCondition MATCHING = new AlwaysAcceptFilter();

	// ------------------------------------------------------------
	// public methods
	// ------------------------------------------------------------
	
	abstract boolean matches(RemoteService box);
	
}

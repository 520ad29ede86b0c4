/*
 * Marker operation with no operands and a no-op inverse. Its operate call returns a result over a
 * fresh empty map, and equality and hashing compare its fields reflectively.
 */
package unnamed;

import java.util.HashMap;

final class EmptyState implements Marker, Operation
{

	public final Accessor[] getOperands()
	{
		return new Accessor[0];
	}

	public final void inverse(OperationResult result)
	{
	}

	public final OperationResult operate()
	{
		return new OperationResult(new HashMap<>());
	}
	
	public final boolean equals(Object obj) 
	{
		return ReflectionUtil.equalsByFields(this, obj);
	}
	
	public final int hashCode() {
		return ReflectionUtil.hashCodeOf(this);
	}

	/**
	 * Casts and delegates to the typed no-op inverse, so a non-OperationResult argument throws
	 * ClassCastException.
	 */
	public final void inverse(Object obj)
	{
		inverse((OperationResult) obj);
	}

}

/*
 * Holds one fixed value as an operation with no operands, so evaluating it returns that value and
 * inverse has nothing to push back to. Equality and hashing compare fields through ReflectionUtil,
 * and create wraps an instance for use as an accessor.
 */
package unnamed;

public final class ConstantValue2 implements Marker, Operation
{
    private final Object _value;
    
    public ConstantValue2(Object value) {        
        _value = value;
    }

    public final Accessor[] getOperands() { 
        // A new empty array each call, so callers see no sources to observe.
        return new Accessor[0];
    }
    
    public final Object operate()
    {
        return _value;          
    }

    /** No sources, so nothing to do here. */
    public final void inverse(Object value)
    {        
    }

    public final boolean equals(Object obj) {
        // Two instances built with equal values compare equal, so they can stand in for one
        // another as map keys.
        return ReflectionUtil.equalsByFields(this, obj);
    }
    
    public final int hashCode() {
        return ReflectionUtil.hashCodeOf(this);
    }

	public static Accessor create(Object obj)
	{
        // The caller gets the wrapper, not the raw operation.
        return new TreeNodeWrapper(new ConstantValue2(obj));
	}
}

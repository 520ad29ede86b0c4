/*
 * Holds one named integer setting together with its column definition and instance number. The
 * value lives in a ManagedValueHolder, which also tracks the default, read-only state, listeners
 * and writes. Values arrive from the protocol through setDaBase or from callers through set and
 * setObject, and both paths check the inclusive min-max range. getDaBase packs the current value
 * into a new IntegerValue to send back.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.DataList;
import wmt.common.framework.TextReport;

public final class ManagedIntegerValue
	implements Marker, DatabaseHolder
{
	private final String _name;
	private final ColumnInfo _objectDef;
	private final VersionNumber _instance;
	private final ManagedValueHolder _managedObject;
	private final int _min;
	private final int _max;
	
	public ManagedIntegerValue(String name, ColumnInfo objectDef, VersionNumber instance)
	{
		// Starts at 0 and accepts the full int range.
		this(name, objectDef, instance, (int)0);
	}

	public ManagedIntegerValue(String name, ColumnInfo objectDef, VersionNumber instance, boolean readOnly)
	{
		// Read-only state is applied to the holder after the chained constructor has built it.
		this(name, objectDef, instance, (int)0);
		setReadOnly(readOnly); 
	}

	public ManagedIntegerValue(String name, ColumnInfo objectDef, VersionNumber instance, int value)
	{
		// With bounds of Integer.MIN_VALUE and MAX_VALUE, every int passes the range check.
		this(name, objectDef, instance, value, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * The initial value is stored without the range check that set applies.
	 */
	public ManagedIntegerValue(String name, ColumnInfo objectDef, VersionNumber instance, int value, int min, int max)
	{
		assert objectDef != null;
		_name = name;
		_objectDef = objectDef;
		_instance = instance;
		_min = min;
		_max = max;
		_managedObject = new ManagedValueHolder(this, Integer.class, new Integer(value));
	}

	public final void setDaBase(ProtocolObject obj)
		throws DataList
	{
		// The cast below also requires the incoming object to be an IntegerValue.
		assert obj.getDefinition().equals(_objectDef);
		int value = ((IntegerValue)obj).getValue();
		// On range 0-10 with incoming 12 and current 5, the holder is invalidated and the error
		// carries "12" and "5"; the base value is left unchanged.
		if (!isValueValid(value)) {
			_managedObject.invalidate();				  
			throw new DataList("Out of range", TextReport.changeMessage(_name, Integer.toString(value), Integer.toString(get())));
		}
		
		_managedObject.setBaseValue(new Integer(value));
	}

	private boolean isValueValid(int value)
	{
		// Both bounds are inclusive: with min 0 and max 10, 0 and 10 pass while -1 and 11 fail.
		if (value < _min || value > _max)
			return false;
		else
			return true;
	}

	public final ProtocolObject getDaBase(DatabaseContext context)
	{
		// Builds a fresh protocol object on each call from the context, definition and instance.
		IntegerValue obj = new IntegerValue(context, _objectDef, _instance);
		obj.setValue(get());
		return obj;
	}

	public final String getName()
	{
		return _name;
	}

	public final void addManagedObjectChangeListener(ChangeListener2 l)
	{
		_managedObject.addListener(l);
	}

	public final void removeManagedObjectChangeListener(ChangeListener2 l)
	{
		_managedObject.removeListener(l);
	}

	public final int get()
	{
		return ((Integer)_managedObject.getValue()).intValue();
	}

	public final long getUnsigned()
	{
		// Masks to the low 32 bits, so -1 becomes 4294967295.
		return get() & 0xFFFFFFFFL;
	}

	public final void set(int value)
	{
		// On range 0-10, a value of 11 throws "Expected range: 0-10 got: 11" and leaves the holder
		// untouched.
		if (!isValueValid(value)) {
			System.out.println("bad " + value);
			throw new java.lang.IllegalArgumentException("Expected range: " + _min + "-" + _max  + " got: " + value);
		} else {
			_managedObject.setValue(new Integer(value));
		}
	}

	public final int getDefault()
	{
		return ((Integer)_managedObject.getDefault()).intValue();
	}

	public final void setDefault(int value)
	{
		_managedObject.setDefault(new Integer(value));
	}

	public final void setReadOnly(boolean readOnly)
	{
		_managedObject.setReadOnly(readOnly);
	}

	public final boolean isReadOnly()
	{
		return _managedObject.isReadOnly();
	}
	
	public final void wrote()
	{
		_managedObject.wrote();
	}
	
	public final String stringValue()
	{
		return Integer.toString(get());
	}
	
	public final Object getObject()
	{
		return new Integer(get());
	}

	/**
	 * Requires an Integer and goes through set, so the same range check applies.
	 */
	public final void setObject(Object object)
	{
		set(((Integer)object).intValue());
	}
	
	public final String toString()
	{
		// Renders as name[instance]=value.
		return _name + "[" + _instance + "]=" + _managedObject.getValue();
	}

	// Ignores the index and always stores zero.
	public final void setRadioValue(int index)
	{
		// Uses setBaseValue, as setDaBase does, rather than the caller path through setValue.
		_managedObject.setBaseValue(new Integer(0));
	}
}

package unnamed;

import java.io.Serializable;

/**
 * A subclass that enables serialization
 */
public final class SerializableLinkedHashTable extends LinkedHashTable implements Serializable, Cloneable
{
	/**
	 * Creates a new, empty table.
	 */
	public SerializableLinkedHashTable()
	{
		// Load factor 0.75. The superclass always uses capacity 16 and threshold 12.
		super(16, 0.75F, 12);
	}

	/**
	 * Generate a copy of this table.
	 *
	 * @return a copy of this table.
	 */
	public final Object clone()
	{
		return super.clone();
	}
}

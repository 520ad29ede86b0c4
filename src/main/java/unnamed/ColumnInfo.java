package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Groups properties that are common to columns in tables. */
public final class ColumnInfo
implements
		Describable, Comparable, ColumnKey {

	public ColumnInfo(final String name, final boolean writable, final byte type,
			final int width, final int addrLen, final boolean mibIdAssigned) {
		this(name, writable, type, width, new Object[] { new Integer(addrLen) }, mibIdAssigned);
	}
	
	public ColumnInfo(final String name, final boolean volatileCol, 
			final byte type, final int width, final Object[] valueDescs, final boolean writable,
			final byte derivedTag) {
		this(name, false, type, width, valueDescs, writable, null);
		// Set after delegating, because the delegated constructor leaves derived false.
		derived = true;
	}
	
	public ColumnInfo(final String name, final boolean writable, 
		final byte type, final int width, final Object[] valueDescs, 
		final boolean volatileCol) {
		this(name, writable, type, width, valueDescs, volatileCol, null);
	}
	
	private ColumnInfo(final String name, final boolean volatileCol, 
			final byte type, final int width, final Object[] valueDescs, 
			final boolean writable, final EnumCodec dataType) {
		super();
		// Both id and index start from the ColumnUid value, and these columns are not built in.
		ColumnUid uid = ColumnUid.create(name, volatileCol, type, width, valueDescs, writable);
		this.id = uid.getValue();
		this.name = name;
		this.type = type;
		this.precision = width;
		this.index = uid.getValue();
		this.builtIn = false;
		// editable takes the volatileCol argument, and sortable takes the writable argument.
		this.editable = volatileCol;
		this.sortable = writable;
		this.dataType = null;
	}
	public final boolean isEditable() {
		return this.editable;
	}
	
	/**
	 * Columns built with an explicit id are marked built in. index stays -1 and dataType stays
	 * null.
	 */
	public ColumnInfo(
		final int id,
		final String name,
		final byte type,
		final int width,
		final boolean volatileCol,
		final ProtocolType protocol,
		final boolean writable) {
		super();
		// Checked only when assertions are enabled.
		assert(name != null);
		this.id = id;
		this.name = name;
		this.type = type;
		this.precision = width;
		this.editable = volatileCol;
		this.builtIn = true;
		this.sortable = writable;
	}

	public ColumnInfo(final int id, final String name, final int width, final boolean writable) {
		this(id, name, (byte) 2, width, true, ProtocolType.SNMP, writable);
	}

	public final int getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final int getWidth() {
		return precision;
	}

	public final byte getType() {
		return this.type;
	}

	/* @see java.lang.Object#toString() */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		// For example, name "speed" with id 12 gives "speed:12".
		sb.append(this.name).append(":").append(this.id);
		return sb.toString();
	}

	/* @see java.lang.Object#equals(java.lang.Object) */
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final ColumnInfo columnInfo = (ColumnInfo)o;

		// Equality depends only on id. Name, type and index are ignored, and hashCode follows the
		// same rule.
		if (this.id != columnInfo.id) return false;

		return true;
	}

	/* @see java.lang.Object#hashCode() */
	public final int hashCode() {
		return this.id;
	}

	/** Set column index */
	public final void setIndex(final int index) {
		this.index = index;
	}

	public final int getIndexValue() { 
		return this.index;
	}

	/* @see java.lang.Comparable#compareTo(java.lang.Object) */
	public final int compareTo(Object o) {
		ColumnInfo columnInfo = (ColumnInfo) o;
		// Orders by ascending id, matching equals.
		return this.id - columnInfo.id;
	}

	public final boolean isBuiltIn() {
		return builtIn;
	}

	/** Whether the terminal defines the object; a name its definitions lack gets a placeholder. */
	public final boolean isEnabled() {
		return builtIn;
	}
	
	/*
	 * @see unnamed.Describable#getDescription()
	 */
	public final String getDescription() {
		return name;
	}
	
	/*
	 * @see unnamed.Describable#getChildren()
	 */
	public final Object[] getChildren() {
		// There are no children. Returns null rather than an empty array.
		return null;
	}
	
	/** The values the column may take: the entries of its codec (none when it has no codec). */
	public final Object[] getChoices() {
		return dataType == null ? new Object[0] : dataType.getEntries();
	}

	public final Collection getItems() {
		// Returns the stored list itself, so changes by callers affect this column.
		return this.items;
	}

	private final int id;
	private final String name;
	private byte type;
	private final int precision;
	private final boolean editable;

	/**
	 * Set to true if the column is sortable
	 */
	private final boolean sortable;
	
	/*** A list of the items in each column */
	private Collection items = new ArrayList();

	/** Column index, -1 until set */
	private int index = -1;

	private final boolean builtIn;

	/** Defines the object used for coding the data */
	private EnumCodec dataType;

	/** Set by the derived-column constructor */
	private boolean derived;

	/*
	 * @see unnamed.Input#isSortable()
	 */
	public final boolean isSortable() {
		return this.sortable;
	}

	/** Whether the terminal takes a Set of the object: the definitions' writable flag (not "RO"). */
	public final boolean isWritable() {
		return this.sortable;
	}

	/*
	 * @see unnamed.Input#isDerived()
	 */
	public final boolean isDerived() {
		return derived;
	}
	
	public final EnumCodec getDataType() {
		return this.dataType;
	}

	/** Set data type */
	public final void setDataType(EnumCodec dataType) {
		// The data type may be set once, or set again only to the same codec. This is checked only
		// when assertions are enabled.
		assert(dataType != null);
		assert(this.dataType == dataType || this.dataType == null);
		this.dataType = dataType;
	}

	public final void setType(byte type) {
		this.type = type;
	}

	/** Another name a caller uses for isEnabled: the terminal defines the object. */
	public final boolean isValid() {
		return isEnabled();
	}
}

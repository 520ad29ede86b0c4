package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * Describes a column item built from a component context and a column
 * definition. An index of 0 marks the root item.
 */
public final class ItemDescriptor {
	
	/** Root id of this column */
	private final ComponentContext source;

	/** 
	 * ColumnInfo definition for this column.
	 */
	private final ColumnInfo definition;
	
	/** 
	 * Index of column:
	 * 0) Root item
	 * >0) Indexed item
	 */
	private final int index;

	/**
	 * Determines whether panel shall be expanded.
	 */
	private final boolean expanded;

	/**
	 * Determines whether item shall be selectable.
	 */
	private final boolean selectable;

	/**
	 * Part of equals and hashCode, unlike expanded and selectable.
	 */
	private final boolean primary;

	/**
	 * Root descriptor. The index is 0.
	 */
	public static ItemDescriptor create(ComponentContext source,
			ColumnInfo definition) {
		return new ItemDescriptor(
				source, definition, 0, false, false, false);
	}
	
	/**
	 * The index must not be 0, because 0 marks the root. This is checked only when assertions are
	 * enabled.
	 */
	public static ItemDescriptor createIndexed(ComponentContext source,
			ColumnInfo definition, int index) {
		assert(index != 0);
		return new ItemDescriptor(
				source, definition, index, false, false, false);
	}

	public final ColumnInfo getDefinition() {
		return definition;
	}
	
	/* @see unnamed.ColumnDescriptor#buildLayout() */
	public final RadioKey buildLayout() {
		// The single definition is wrapped in a one-element array.
		return RadioKey.create(source, new ColumnInfo[] { definition }, index,
				this.expanded, this.selectable);
	}

	/**
	 * Constructor. The flags are always stored as false.
	 */
	private ItemDescriptor(ComponentContext source, ColumnInfo definition,
			int index, boolean expanded, boolean selectable, boolean primary) {
		super();
		this.source = source;
		this.definition = definition;
		this.index = index;
		this.expanded = false;
		this.selectable = false;
		this.primary = false;
	}
	
	/* @see unnamed.ColumnDescriptor#getPolicy() */
	public final VersionNumber getPolicy() {
		// Always version 0.
		return new VersionNumber(0); // No version set
	}

	/* @see unnamed.ColumnDescriptor#getIndex() */
	public final int getIndex() {
		return this.index;
	}

	/* @see unnamed.ColumnDescriptor#isExpanded() */
	public final boolean isExpanded() {
		return this.expanded;
	}

	/* @see unnamed.ColumnDescriptor#isRoot() */
	public final boolean isRoot() {
		return this.index == 0;
	}

	/*
	 * @see unnamed.ColumnDescriptor#getTitle()
	 */
	public final DatabaseContext getTitle() {
		// The title always passes true, while the detail passes the selectable flag.
		return DatabaseContext.of(source, true);
	}

	/*
	 * @see unnamed.ColumnDescriptor#getDetail()
	 */
	public final DatabaseContext getDetail() {
		return DatabaseContext.of(source, this.selectable);
	}

	/* @see java.lang.Object#equals(java.lang.Object) */
	public final boolean equals(Object o) {
		// The index is not compared, so a root and an indexed item with the same source and
		// definition are equal.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final ItemDescriptor columnDescriptor = (ItemDescriptor)o;

		if (!source.equals(columnDescriptor.source)) return false;
		if (!definition.equals(columnDescriptor.definition)) return false;
		if (primary != columnDescriptor.primary) return false;

		return true;
	}

	/* @see java.lang.Object#hashCode() */
	public final int hashCode() {
		// Uses the same fields as equals, so equal descriptors hash alike.
		int result;
		result = source.hashCode();
		result = 31 * result + definition.hashCode();
		result = 31 * result + (primary ? 0 : 1);
		return result;
	}

	/**
	 * @return the primary
	 */
	public final boolean isPrimary() {
		return primary;
	}
}

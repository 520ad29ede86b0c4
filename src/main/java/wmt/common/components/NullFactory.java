package wmt.common.components;

import unnamed.ColumnInfo;
import unnamed.RowSource;

/**
 * An empty factory that never creates a component.
 */
final class NullFactory implements PanelFactory {
	/**
	 * Always returns <code>null</code>.
	 * @param base Unused.
	 * @param id Unused.
	 * @param columns Unused.
	 */
	public final PortTablePanel createComponent(final RowSource base, final int id, final ColumnInfo[] columns) {
		// All arguments are ignored, so every caller must handle the null result.
		return null;
	} // createComponent
} // NullFactory

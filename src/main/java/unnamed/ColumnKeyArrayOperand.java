/*
 * Holds a fixed count and an array of column keys; its value is always Boolean.FALSE.
 */
package unnamed;

public final class ColumnKeyArrayOperand implements ValueSource2 {
	private final int n;
	private ColumnKey[] operands;

	public final Object getValue() {
		return Boolean.FALSE;
	}

	@Override
	public final int getCount() {
		return n;
	}

	@Override
	public final ColumnKey[] getAccessors() {
		return operands;
	}

	public ColumnKeyArrayOperand(int len, ColumnKey... operands) {
		super();
		// The count is taken as given and is not checked against the array length.
		n = len;
		this.operands = operands;
	}
}

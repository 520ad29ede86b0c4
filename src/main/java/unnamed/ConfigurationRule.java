/*
 * Rule over two columns: BOOLEAN_FLAG reads false but defaults to true, and a value matches unless
 * it is a true flag or an enabledKey value of PortKind.NONE. Other columns match any value.
 */
package unnamed;

import wmt.common.framework.PortKind;

final class ConfigurationRule implements ValueAccessor {
	public final Object getValue(ColumnKey key) {
		if (key == Attributes2.BOOLEAN_FLAG) {
			return BooleanExpression.toBoolean(false);
		}
		return null;
	}

	public final boolean matches(ColumnKey key, Object value) {
		if (key == Attributes2.BOOLEAN_FLAG) {
			if (!((Boolean) value).booleanValue()) {
				return true;
			}
			return false;
		}
		if (key == ChannelModel2.enabledKey) {
			if (value != PortKind.NONE) {
				return true;
			}
			return false;
		}
		return true;
	}

	public final Object getDefault(ColumnKey key) {
		if (key == Attributes2.BOOLEAN_FLAG) {
			return BooleanExpression.toBoolean(true);
		}
		return null;
	}
}

/*
 * Pairs a modem state with display text. toString returns the text, while getLabel returns the
 * state's name. The parent argument is not stored.
 */
package wmt.common.components;

import wmt.common.framework.Labeled;
import wmt.common.framework.ModemState;

final class NamedValue
		implements Labeled
{
	NamedValue(ModemStateMonitor parent, ModemState state, String text)
	{
		value = state;
		label = text;
	}

	public final String getLabel()
	{
		return value.getName();
	}

	public final String toString()
	{
		return label;
	}

	private ModemState value;
	private String label;
}

/*
 * Format that parses the remaining text into a RemoteService and formats any object by its string
 * form.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.ParsePosition;

public final class IntegerFormat extends BackgroundFormat {
	/**
	 * Returns true as soon as a character is neither a digit nor '.': "12.5" gives false, "12a"
	 * gives true.
	 */
	final boolean isValidInput(String input) {
		for (int i = 0; i < input.length(); i++) {
			char character;
			if ((character = input.charAt(i)) != '.' && !Character.isDigit(character)) {
				return true;
			}
		}
		return false;
	}

	public final Object parseObject(String string, ParsePosition position) {
		try {
			String rest = string.substring(position.getIndex());
			RemoteService value = new RemoteService(rest, isValidInput(rest));
			position.setIndex(string.length());
			return value;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public final StringBuffer format(Object object, StringBuffer buffer, FieldPosition position) {
		return buffer.append(object);
	}
}

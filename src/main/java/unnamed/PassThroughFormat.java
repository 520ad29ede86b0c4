/*
 * Format that writes any object by its string form and parses text back unchanged as a String.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class PassThroughFormat extends Format
{
	public final StringBuffer format(Object object, StringBuffer string, FieldPosition position)
	{
		// StringBuffer.append(Object) writes "null" for a null object.
		return string.append(object);
	}
	public final Object parseObject(String text, ParsePosition offset)
	{
		// Consumes the rest of the text: "abcdef" at index 2 returns "cdef" and moves the index to
		// 6.
		String value = text.substring(offset.getIndex());
		offset.setIndex(text.length());
		return value;
	}
	public final Object parseObject(String text)
	{
		return text;
	}

}

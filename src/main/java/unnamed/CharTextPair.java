/*
 * Holds an immutable pairing of one character code with a text.
 */
package unnamed;

public final class CharTextPair
{    
	final char code;

	final String text;

	public CharTextPair(char code, String text)
	{
		this.code = code;
		this.text = text;
	}
}

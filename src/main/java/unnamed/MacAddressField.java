/*
 * Text field limited to digits, hex letters in either case and the MacAddress separators; getValue
 * parses the current text into a MacAddress.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.diagnostics.ethernet.MacAddress;

public final class MacAddressField extends FilteredTextField
{
	public MacAddressField()
	{
		super(new TextValidator());
		// 17 fits six two-digit hex groups plus five separators, 6 × 2 + 5.
		super.setMaxLength(17);
		Set allowedChars = new HashSet(digits);
		allowedChars.addAll(MacAddress.SEPARATORS);
		allowedChars.addAll(toCharacterSet(new char[]
		{
			'a',
			'b',
			'c',
			'd',
			'e',
			'f',
			'A',
			'B',
			'C',
			'D',
			'E',
			'F'
		}));
		super.setAllowedChars(allowedChars);
		setToolTipText(TextUtil.toHtml("Enter MAC Address in HEX,\nMaximum Length = 17.\nMinimum Length = 2."));
	}

	static MacAddress parse(String value)
	{
		MacAddress address = new MacAddress(value);
		return address;
	}

	public MacAddress getValue()
	{
		return parse(getText());
	}
}

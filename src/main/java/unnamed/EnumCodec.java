/*
 * Maps integer encodings to entries of one enumeration type and reports misses as
 * UnknownEncodingException carrying the codec's name. getEntryFor and decode both go through
 * getEntry, and applyName uses it to relabel an entry, turning to the fallback indexed source when
 * the encoding is unknown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EnumCodec
{
	private final String name;
	private final Class enumType;

	private final IndexedValueSource fallback;

	public EnumCodec(String name, Class enumType, IndexedValueSource fallback)
	{
		this.name = name;
		this.enumType = enumType;

		this.fallback = fallback;
	}

	public final EncodedEnum getEntryFor(IntegerValue value)
		throws UnknownEncodingException
	{
		try
		{
			return getEntry(value.getValue());
		}
		catch (UnknownEncodingException unknownOnLocal)
		{
			// The new exception carries the IntegerValue itself rather than the bare int.
			throw new UnknownEncodingException(value, name);
		}
	}

	public EncodedEnum getEntry(int value)
		throws UnknownEncodingException
	{
		try
		{
			// An IllegalArgumentException from this lookup falls through to the checked
			// UnknownEncodingException below.
			return EncodedEnum.
				   getEnumerationEntry(enumType,
									   value);
		}
		catch (IllegalArgumentException unknown)
		{
		}

		throw new UnknownEncodingException(value, name);
	}

	/** Another name a caller uses for getEntry. */
	public final EncodedEnum decode(int value)
		throws UnknownEncodingException
	{
		return getEntry(value);
	}

	public final EncodedEnum[] getEntries()
	{
		return EncodedEnum
			   .getAll(enumType);
	}

	public final Class getEnumType()
	{
		return enumType;
	}

	public final void applyName(int value, String name)
	{
		try
		{
			EncodedEnum entry = getEntry(value);
			// A differing name is reported on standard error but still applied, so the last name
			// given wins.
			if (!entry.getName().equals(name))
			{
				System.err.println(new java.lang.StringBuffer().append("Enumeration display conflict ").append(this.name).append(" encoding:").append(value).append(" got:").append(name).append(" expected:").append(entry.getName()).toString());
			}

			entry.setName(name);
		}
		catch (UnknownEncodingException unknown)
		{
			try
			{
				// An unknown encoding is named through the fallback source instead; any failure
				// there is only printed, never thrown.
				EncodedEnum enumEntry = fallback.valueAt(value);
				enumEntry.setName(name);
			}
			catch (Exception impossible)
			{
				impossible.printStackTrace();
			}
		}
	}

	public final EncodedEnum getInvalidEntry(int value)
	{
		// Builds an invalid entry for a value that has none, passing the fallback source along.
		return EncodedEnum.getInvalid(enumType, value, fallback);
	}

	public final Collection entryList()
	{
		// Copies the entries into a new list in the order getAll returns them, so callers may
		// change the list freely.
		EncodedEnum[] entries = EncodedEnum.getAll(enumType);

		List results = new ArrayList();

		EncodedEnum[] encodedEnumArr = entries;
		int encodedEnumArrPos = 0;
		for (int s = entries.length; encodedEnumArrPos < s; ++encodedEnumArrPos)
		{
			EncodedEnum entry = encodedEnumArr[encodedEnumArrPos];
			results.add(entry);
		}

		return results;
	}
}

/*
 * Encoded enum of SNTP status values, each pairing a display name and a code from 0x00 to 0x03
 * with an icon. The static block builds the STATUS codec for this class before creating the four
 * instances.
 */
package unnamed;

import javax.swing.Icon;

import wmt.common.gui.utilities.Icons;

public final class SntpStatus extends EncodedEnum
{
	public static final EnumCodec STATUS;

	static
	{
		// Resolves this class's Class object through an empty array's component type and caches it
		// in enumType.
		final Class cls = SntpStatus.enumType != null ? SntpStatus.enumType : (SntpStatus.enumType = new SntpStatus[0].getClass().getComponentType());
		// The codec uses a FallbackFactory as its value factory.
		STATUS = new EnumCodec("SNTP Status", cls, new FallbackFactory());

		new SntpStatus("Inactive", 0x00, Icons.INACTIVE.getIcon(), false);
		new SntpStatus("Updating from time server...", 0x01, Icons.UPDATING.getIcon(), true);
		new SntpStatus("Time updated from time server", 0x02, Icons.UPDATED.getIcon(), true);
		new SntpStatus("Failed to contact time server", 0x03, Icons.FAILED.getIcon(), false);
	}

	private static Class enumType;

	/**
	 * Only name, value and icon are passed to the superclass.
	 */
	SntpStatus(final String name, final int value, final Icon icon, final boolean activated)
	{
		super(name, value, icon);
	}
}

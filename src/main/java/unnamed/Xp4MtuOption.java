/*
 * Terminal transaction that reads the XP4 MTU-enabled attribute into a BooleanSetting and writes
 * the setting back. A value that cannot be decoded falls back to disabled and is recorded as a
 * detail.
 */
package unnamed;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class Xp4MtuOption extends TerminalTransaction {
	private final BooleanSetting mtuSetting;

	public Xp4MtuOption(final String name, final AddressBearing address,
			final Changeable changeHandler, final BooleanSetting mtuSetting) {
		super(name, address, changeHandler);
		// The setting must be non-null, since every handler below uses it.
		Preconditions.checkNoNulls(mtuSetting);
		this.mtuSetting = mtuSetting;
	}

	protected final void handleNew(final Transaction writer) {
		// Asks for the attribute, starting from 0, through the read interface.
		writer.addEntry(new IntegerValue(getReadInterface(), Attributes2.XP4_MTU_ENABLED, 0));
	}

	protected final void onObjectsAlt(final Object[] results) {
		// The first result holds the attribute that was requested above.
		final IntegerValue enabled = (IntegerValue) results[0];

		try {
			mtuSetting.setEnabled(CommanderCodec.toBoolean(enabled
					.getIntValue()));
		} catch (final IllegalArgumentException e) {
			// If decoding fails, the setting is forced to false and the unknown value is noted.
			mtuSetting.setEnabled(false);
			addDetail("Xp4 MTU Enabled", "Unknown", "false");
		}

		// finish runs on both the success path and the fallback path.
		finish();
	}

	protected final void handleNormal(final Transaction writable) {
		final IntegerValue enabledAttr = new IntegerValue(getWriteInterface(), Attributes2.XP4_MTU_ENABLED, 0);
		final boolean enabled = mtuSetting.isEnabled();
		// Encoded as 1 for enabled and 2 for disabled.
		enabledAttr.setIntValue(enabled ? 1 : 2);
		writable.addEntry(enabledAttr);
	}
}

/*
 * Holds a primary and a secondary DiagnosticState, both starting at OFF; the model argument is not
 * stored.
 */
package unnamed;

final class ModeSettings
{
	DiagnosticState primaryMode;
	DiagnosticState secondaryMode;

	private ModeSettings(DualLevelModel model, byte b)
	{
		primaryMode = DiagnosticState.OFF;
		secondaryMode = DiagnosticState.OFF;
	}

	ModeSettings(DualLevelModel model)
	{
		this(model, (byte) 0);
	}
}

/*
 * Callback that syncs the filter panel's info label and clear button with the advanced model's
 * current preferences.
 */
package unnamed;

final class PerformanceFilterUpdater implements Callback
{
	private PerformanceFilterPanel panel;

	PerformanceFilterUpdater(final PerformanceFilterPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void run()
	{
		final PreferenceStore pc = panel.advancedModel.get();

		// Both are shown only while the preferences are not dirty.
		panel.infoLabel.setVisible(!pc.isDirty());
		panel.clearButton.setVisible(!pc.isDirty());

		// A null key prefix is replaced by the localized unnamed text.
		final String prefix = pc.getKeyPrefix() == null ? Localizer.localize("PERFORMANCE_FILTER_UNNAMED") : pc.getKeyPrefix();

		panel.infoLabel.setText(Localizer.localize("PERFORMANCE_FILTER_ACTIVE", prefix));
	}
}

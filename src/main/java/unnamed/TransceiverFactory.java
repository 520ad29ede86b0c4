/*
 * Creates a CapabilityEntry for the given version, wired to the settings model's row listener.
 */
package unnamed;

final class TransceiverFactory implements ConfigurableFactory
{
	private EntryTableModel settings;

	TransceiverFactory(EntryTableModel settings)
	{
		this.settings = settings;
	}

	public final Configurable create(VersionNumber version)
	{
		return new CapabilityEntry(version, settings.rowListener);
	}
}

package unnamed;

/**
 * The writer's source listener: on each source change the writer checks whether its data has loaded.
 */
final class CsvWriterListener implements Callback
{
	private final ConfigCsvWriter writer;

	CsvWriterListener(final ConfigCsvWriter writer)
	{
		this.writer = writer;
	}

	public final void run()
	{
		writer.updateIfRunning();
	}
}

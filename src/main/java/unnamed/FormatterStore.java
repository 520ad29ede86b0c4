package unnamed;

/**
 * The labeler that names components for a terminal's configuration, made once per configuration.
 */
final class FormatterStore {
	private ModelEntry configuration;
	private TextFormatter formatter;

	/** With no configuration the labels are those of no particular port rule. */
	final TextFormatter getFormatter(ModelEntry configuration) {
		if (formatter == null || configuration != this.configuration) {
			this.configuration = configuration;
			formatter = new ModuleLabeler(configuration == null ? null : configuration.getRule());
		}
		return formatter;
	}
}

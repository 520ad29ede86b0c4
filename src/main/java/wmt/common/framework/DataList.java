/*
 * Exception that carries a TextReport of failure detail, given directly or built from messages;
 * fallback and fallbackFor both return that same report.
 */
package wmt.common.framework;

public final class DataList extends FrameworkException {
	private TextReport failure;

	public DataList(String message, TextReport report)
	{
		super(message);
		this.failure = report;
	}

	public DataList(String message, String[] messages) {
		super(message);
		this.failure = new TextReport();

		// Lines are ended only between messages, so {"a","b"} gives a, a line end, then b.
		for (int i = 0; i < messages.length; i++) {
			if (i != 0)
				this.failure.endLine();
			this.failure.append(new TextReport(messages[i]));
		}
	}

	public final TextReport fallback()

	{
		return this.failure;
	}

	public final TextReport fallbackFor(String defaultValue) {

		return this.failure;
	}
}

package wmt.common.framework;

public final class DataList extends FrameworkException {
	private TextReport failure;

	public DataList(String paramString, TextReport paramServiceFailure)
	{
		super(paramString);
		this.failure = paramServiceFailure;
	}

	/**
	 * Joins the messages into one failure with a separator between neighbours and none before the
	 * first; an empty array gives an empty failure.
	 */
	public DataList(String paramString, String[] paramArrayOfString) {
		super(paramString);
		this.failure = new TextReport();

		for (int i = 0; i < paramArrayOfString.length; i++) {
			if (i != 0)
				this.failure.endLine();
			this.failure.append2((Object) new TextReport(paramArrayOfString[i]));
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

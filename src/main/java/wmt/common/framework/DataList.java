package wmt.common.framework;

public final class DataList extends FrameworkException {
	private ServiceFailure failure;

	public DataList(String paramString, ServiceFailure paramServiceFailure)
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
		this.failure = new ServiceFailure();

		for (int i = 0; i < paramArrayOfString.length; i++) {
			if (i != 0)
				this.failure.appendSeparator();
			this.failure.append((Object) new ServiceFailure(paramArrayOfString[i]));
		}
	}

	public final ServiceFailure fallback()

	{
		return this.failure;
	}

	public final ServiceFailure fallbackFor(String defaultValue) {

		return this.failure;
	}
}

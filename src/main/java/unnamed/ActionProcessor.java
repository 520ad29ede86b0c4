package unnamed;

public interface ActionProcessor {
	/**
	 * process and apply take the same arguments; only process returns a result.
	 */
	Subject process(SelectionListener listener, Transaction transaction,
			ActionContext context);
	
	void apply(SelectionListener listener, Transaction transaction,
			ActionContext context);

	void addAction(Callback action);

	boolean isReady();
}

/*
 * Interface for processing or applying a listener with a transaction and a request mode, adding
 * callback actions and reporting readiness.
 */
package unnamed;

public interface ActionProcessor {
	Source process(SelectionListener listener, Transaction transaction,
			RequestMode context);
	
	void apply(SelectionListener listener, Transaction transaction,
			RequestMode context);

	void addAction(Callback action);

	boolean isReady();
}

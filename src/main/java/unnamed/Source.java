package unnamed;

/**
 * Supplies a Transaction on request; refresh and getValue are separate calls.
 */
public interface Source {

	void refresh();

	Transaction getValue();

	/** Another name a caller uses for getValue. */
	default Transaction getFlag() { return getValue(); }

	/** Another name a caller uses for getValue. */
	default Transaction getTransaction() { return getValue(); }

}

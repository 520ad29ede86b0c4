package unnamed;

/**
 * Supplies a Transaction on request; refresh and getValue are separate calls.
 */
public interface Source {

	void refresh();

	Transaction getValue();

}

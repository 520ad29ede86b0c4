package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * Each index holds a main item and an alternate, read and written separately.
 */
public interface IndexedItemList extends ServiceInterface {
	int size();

	DiagnosticState getItem(int index);

	void setItem(int index, DiagnosticState item);

	DiagnosticState getAlternate(int index);

	void setAlternate(int index, DiagnosticState item);
}

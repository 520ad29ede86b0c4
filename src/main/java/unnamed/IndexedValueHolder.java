/*
 * An indexed value source that also accepts a new value, reporting the outcome as a boolean, and
 * stores an index.
 */
package unnamed;

public interface IndexedValueHolder extends IndexedSource
{
	boolean setValue(Object v);

	void setIndex(int v);

	int getIndex();
}

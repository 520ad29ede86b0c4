package unnamed;

/**
 * A connection size a cell may take within a range: the size, and the least and most ports (or
 * steps) it may be set to.
 */
public interface RangedValue
{
	ConnectionSize getConnectionSize();

	int getMinimum();

	int getMaximum();
}

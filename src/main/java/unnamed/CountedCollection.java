/*
 * Collection that also tracks a count per item, readable and settable one item at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface CountedCollection extends Collection {

	int size();

	int count(Object item);

	Set countMap();

	boolean setCount(Object item, int count);

}

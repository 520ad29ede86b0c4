/*
 * A ListIterator that is also a ModelChangeSource; it declares no members of its own.
 */
package unnamed;

import java.util.ListIterator;

public interface EventListIterator
        extends ModelChangeSource, ListIterator {

}

package unnamed;

import java.util.Comparator;

/** Orders DataKeys by their text, so a configuration lists its keys the same way each time. */
final class DataKeyOrder implements Comparator {
    public int compare(Object a, Object b) {
        return a.toString().compareTo(b.toString());
    }
}

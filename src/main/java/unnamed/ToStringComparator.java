/*
 * Orders objects by their toString text, placing null before any non-null value and treating two
 * nulls as equal.
 */
package unnamed;

import java.util.Comparator;

public final class ToStringComparator implements Comparator {
	public final int compare(Object o1, Object o2) {
		if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null) {
			return -1;
		} else {
			return o2 == null ? 1 : o1.toString().compareTo(o2.toString());
		}
	}
}

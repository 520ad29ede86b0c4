/*
 * Orders port table records by local port, then by remote port.
 */
package unnamed;

import java.util.Comparator;

public final class RowComparator implements Comparator {
	public final int compare(Object o1, Object o2) {
		Record record1 = (Record) o1;
		Record record2 = (Record) o2;
		int i;
		// Uses differences of the values: local 3 against 5 gives -2, and equal locals with
		// remotes 7 and 2 give 5.
		if ((i = ((Integer) record1.get(
				PortTable.localPortKey)).intValue() - ((Integer) record2
				.get(PortTable.localPortKey)).intValue()) == 0) {
			i = ((Integer) record1.get(PortTable.remotePortKey)).intValue()
					- ((Integer) record2.get(PortTable.remotePortKey)).intValue();
		}
		return i;
	}
}

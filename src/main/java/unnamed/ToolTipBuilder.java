/*
 * Keeps keyed tooltip lines sorted by key and rebuilds the component's HTML tooltip whenever one
 * changes; a null tip removes its key.
 */
package unnamed;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;

public final class ToolTipBuilder {
	private final JComponent component;
	private final SortedMap tips = new TreeMap();

	public final void putTip(Comparable q, String toolTip) {
		if (toolTip == null) {
			tips.remove(q);
		} else {
			tips.put(q, toolTip);
		}
		final StringBuffer builder = new StringBuffer();
		for (final Iterator i = tips.values().iterator(); i.hasNext();) {
			if (builder.length() != 0) {
				builder.append("<br>");
			}
			String f = i.next() + "";
			builder.append(f);
		}
		// Tips "a" under 1 and "b" under 2 give <html>a<br>b</html>; with no tips left the tooltip
		// is cleared to null.
		if (builder.length() == 0) {
			component.setToolTipText(null);
		} else {
			builder.insert(0, "<html>");
			builder.append("</html>");
			String f = builder + "";
			component.setToolTipText(f);
		}
	}

	public ToolTipBuilder(JComponent host) {
		super();
		component = host;
	}
}

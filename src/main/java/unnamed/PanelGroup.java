package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTabbedPane;

/** Tabs, one for each ChannelPanelHolder added (its content shows while the holder's editor says so). */
final class PanelGroup {
    final List panels = new ArrayList();
    private final JTabbedPane tabPane = new JTabbedPane();

    final JTabbedPane getTabPane() {
        return tabPane;
    }

    /** Lays the tabs out again after a holder joins or its editor changes. */
    static void relayout(PanelGroup group) {
        group.tabPane.removeAll();
        for (Iterator i = group.panels.iterator(); i.hasNext();) {
            ChannelPanelHolder holder = (ChannelPanelHolder) i.next();
            group.tabPane.addTab(holder.getName(), holder.panel);
        }
    }
}

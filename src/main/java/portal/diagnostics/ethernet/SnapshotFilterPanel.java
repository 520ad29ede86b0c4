package portal.diagnostics.ethernet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.MacAddressTable;
import unnamed.PortChannel;

/**
 * The filter beside the MAC address table: a check box for each port, channel and the
 * aggregation; the table shows the entries of the checked ones, again after each new snapshot.
 */
final class SnapshotFilterPanel implements ActionListener {
    private static final PortChannel[] FILTERS = {PortChannel.PORT_ONE, PortChannel.PORT_TWO, PortChannel.PORT_THREE,
        PortChannel.PORT_FOUR, PortChannel.CHANNEL_ONE, PortChannel.CHANNEL_TWO, PortChannel.AGGREGATION_ONE};

    private final MacAddressTable model;
    private final JPanel panel = new JPanel();
    private final List boxes = new ArrayList();

    SnapshotFilterPanel(MacAddressTable model) {
        this.model = model;
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        for (int i = 0; i < FILTERS.length; i++) {
            FilterCheckBox box = new FilterCheckBox(this, FILTERS[i].getLabel(), FILTERS[i]);
            box.setSelected(true);
            box.addActionListener(this);
            boxes.add(box);
            panel.add(box);
        }
        model.addModelEventListener(new RefreshListener(this));
    }

    JComponent getComponent() {
        return panel;
    }

    public void actionPerformed(ActionEvent e) {
        applyFilter();
    }

    /** Shows the entries of the checked ports and channels only. */
    void applyFilter() {
        Set shown = new HashSet();
        for (Iterator it = boxes.iterator(); it.hasNext();) {
            FilterCheckBox box = (FilterCheckBox) it.next();
            if (box.isSelected()) {
                shown.add(box.getFilter());
            }
        }
        model.setFilter(shown);
    }
}

package wmt.common.components;

import javax.swing.Icon;

/**
 * The VLAN tagging of an Ethernet module: a table of its ports and channels with their VLAN
 * settings, the frame statistics in each direction, and the module's VLAN mode.
 */
public interface VlanConfigModel extends SelectableTableView {
    boolean isEditable();

    Icon getIncomingIcon();

    Object getIncomingStats();

    Icon getOutgoingIcon();

    Object getOutgoingStats();

    /** The VLAN mode's name; null when the module names none. */
    String getModeName();
}

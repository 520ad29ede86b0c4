package unnamed;

import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import wmt.common.components.VlanConfigModel;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;

/**
 * The VLAN view of an Ethernet card (VLAN_INFO): the VLAN mode is the card's Ethernet mode, read at
 * its context; the card's modes tag no VLANs, so the table has none and nothing is edited here.
 */
public final class EthernetVlanModel extends ModelDependentService implements VlanConfigModel {
    private final Accessor mode;
    private final TableModel table = new DefaultTableModel();
    private final ListSelectionModel selection = new DefaultListSelectionModel();

    public EthernetVlanModel(ServiceDescriptor descriptor, Scope scope, ConfigurableComponent module) {
        super(descriptor, module);
        addValueSource(mode = EthernetTypes.forScope(scope));
    }

    public boolean isEditable() { return false; }
    public Icon getIncomingIcon() { return null; }
    public Object getIncomingStats() { return null; }
    public Icon getOutgoingIcon() { return null; }
    public Object getOutgoingStats() { return null; }
    public String getModeName() { return mode.hasValue() ? String.valueOf(mode.getValue()) : null; }
    public TableModel getTableModel() { return table; }
    public ListSelectionModel getSelectionModel() { return selection; }
    public boolean isActive(int index) { return true; }
    public Marker getSlot(int index) { return null; }
}

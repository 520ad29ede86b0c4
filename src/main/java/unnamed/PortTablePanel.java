/*
 * Builds a panel holding a port table for a scope. One map per primary port supplies its number,
 * type and enabled values under three column keys; CompositeModel combines those maps with the
 * scope's port settings and fetched panel providers, and ColumnTablePanel shows six columns over
 * the result.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public final class PortTablePanel implements PanelProvider {

    private static final ColumnKey portKey = new SimpleColumnKey(false);
    private static final ColumnKey typeKey = new SimpleColumnKey(false);
    private static final ColumnKey enabledKey = new SimpleColumnKey(true);
    private JPanel panel;
    private ColumnTablePanel table;


    public PortTablePanel(final Scope scope) {
        super();
        this.panel = new JPanel(new BorderLayout());
        final PortSet portSet = PortSet.create(scope);
        final PortSlot[] primaryPorts = portSet.getPrimaryPorts();
        final Map[] tableMaps = new Map[primaryPorts.length];

        // Row maps are indexed like primaryPorts, so row i describes port i.
        for (int index = 0; index < primaryPorts.length; ++index) {
            tableMaps[index] = new HashMap();
            final Map tempMap = tableMaps[index];
            // The port number is wrapped in ConstantValue, while type and enabled are stored as
            // the port returns them.
            tempMap.put(portKey, new ConstantValue(primaryPorts[index].getNumber()));
            tempMap.put(typeKey, primaryPorts[index].getType());
            tempMap.put(enabledKey, primaryPorts[index].getEnabled());
        }

        final MappedTable mappedTable = new MappedTable(tableMaps);
        final RowSource portSettings = PortSettings.createPortSettings(scope);
        final CombinedSource panelProviders = scope.fetchMany(DefaultPanelProvider.types);

        final CompositeModel portModel = new CompositeModel(mappedTable, portSettings, panelProviders);
        // The row count passed is the port set's primary count.
        this.table = new ColumnTablePanel(null, portModel, false, portSet.getPrimaryCount());
        // Edits end when the table loses focus.
        this.table.setTerminateEditOnFocusLost();

        this.table.addColumn(new TextColumn("Port", portKey, false).withWidth(37, false));
        this.table.addColumn(new TextColumn("Type", typeKey, false).withWidth(80, false));
        this.table.addColumn(new TableColumnDefinition("Enabled", enabledKey, true).withWidth(56, false));
        this.table.addColumn(new TextColumn("Name", Attributes2.NAME, true).withWidth(200, true));
        this.table.addColumn(new TableColumnDefinition("DPP Enabled", Attributes2.DPP_ENABLED, true).withWidth(100, false));
        // The group ID column is given the bounds 0 and 255.
        this.table.addColumn(new RendererEditorColumn("DPP Group ID", Attributes2.DPP_GROUP_ID, 0, 255).withWidth(100, false));

        this.panel.add(this.table.getComponent(), "Center");
    }


    public final JPanel getPanel() {
        return this.panel;
    }
}

/*
 * Builds the port priority settings screen, with a priority mode combo box, 802.1p and DiffServ
 * mapping tables, and a per-port mode table. bindTable ties each table's enablement to
 * licenseSource, matched against a list of priority modes. The combo box is bound to that same
 * source, so the mode it holds decides which tables that binding targets. tableModel and sumModel
 * feed the port table, and createTable builds each mapping table from one attribute array.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

public final class PortPriorityPanel implements PanelProvider {
    /**
     * Column key for the generated row label, shared by the port table and every mapping table.
     */
    private static final ColumnKey nameFlag = new SimpleColumnKey(
	"NAME", 
	false
    );
    private static final ColumnKey modeKey = Attributes2.PORT_MODE;
    private final ContainerPanel panel;
    private final RowSource sumModel;
    private final Accessor licenseSource;
    private final Scope config;
    private final SettingsBinder tableModel;

    public PortPriorityPanel(Scope root) {
	this.panel = new ContainerPanel(
	    new ColumnLayout()
	);
	this.config = root;
	PortPriorityPanel y = this;
	// Port status and port mode are fetched together, and the name column is filled from each row
	// index through PortLabel.
	SettingsBinder tableSettings = new SettingsBinder(
	    y.config.fetchMany(
		new ColumnInfo[] {
		    Attributes2.PORT_STATUS, 
		    Attributes2.PORT_MODE
		}
	    )
	);
	tableSettings.setUpdater(
	    nameFlag, 
	    new LabelAccessor(
		RowSource.ROW_INDEX, 
		new PortLabel(
		    y
		)
	    )
	);
	this.tableModel = tableSettings;
	PortPriorityPanel y2 = this;
	// Port rows are the settings combined with the filter rows from ConditionalOperator2, then
	// narrowed by FilterCallback.
	RowSource rowSource = ConditionalOperator2.buildFilter(
	    this.config
	);
	CompositeModel compositeModel = new CompositeModel(
	    y2.tableModel, 
	    rowSource
	);
	this.sumModel = new FilteredTable(
	    compositeModel, 
	    new FilterCallback(
		y2
	    )
	);
	PortPriorityPanel y3 = this;
	// Port-status items from the port settings and priority-status items from the priority
	// attributes both go to AllEqualOperation with PriorityMode.INVALID. The wrapped result is the
	// mode source used by the combo box and by every bindTable call.
	FilteredItems fillRule = new FilteredItems(
	    y3.tableModel, 
	    Attributes2.PORT_STATUS
	);
	CombinedSource combinedSource = y3.config.fetchMany(
	    new ColumnInfo[] {
		Attributes2.PRIORITY_STATUS, 
		Attributes2.PRIORITY_INDEX
	    }
	);
	FilteredItems filledLicenses = new FilteredItems(
	    combinedSource, 
	    Attributes2.PRIORITY_STATUS
	);
	this.licenseSource = new TreeNodeWrapper(
	    new AllEqualOperation(
		PriorityMode.INVALID, 
		fillRule, 
		filledLicenses
	    )
	);
	String dsName = Localizer.translate(
	    "ETH_PORT_PRIORITY_MODE"
	);
	PortPriorityPanel y4 = this;
	Accessor accessor = this.config.fetchAll(
	    Attributes2.PRIORITY_MODE
	);
	// The options are the PRIORITY_MODE values converted by PriorityConverter; the field's value
	// source is licenseSource.
	ComboBoxField comboBoxField = new ComboBoxField(
	    dsName, 
	    (IndexedSource)new FilteredItems(
		new PublishedArrayAdapter(
		    new ParameterBinding(
			accessor, 
			new PriorityConverter(
			    y4
			)
		    )
		), 
		PublishedArrayAdapter.arrayKey
	    ), 
	    this.licenseSource
	);
	this.panel.add(
	    comboBoxField.getComponent(), 
	    new GridConstraints(
		0, 
		0
	    ).span(
		4, 
		1
	    ).fillBoth().build()
	);
	// Two separate 802.1p tables are built over the same DOT1P_PRIORITIES attribute. This one is
	// bound to the 802.1p mode and the 802.1p-then-DiffServ mode; the other is bound only to
	// DiffServ-then-802.1p.
	this.panel.add(
	    createPanel(
		PriorityMode.IEEE_802_1P, 
		PriorityMode.IEEE_802_1P_THEN_DIFFSERV
	    ).getComponent(), 
	    new GridConstraints(
		0, 
		1, 
		0.0, 
		1.0
	    ).span(
		1, 
		2
	    ).fillBoth().build()
	);
	ContainerPanel container = this.panel;
	// The DiffServ table has 64 entries and is bound to plain DiffServ and to both combined modes.
	container.add(
	    createTable(
		Attributes2.DIFFSERV_PRIORITIES, 
		64, 
		new TextConverter(), 
		PriorityMode.DIFFSERV, 
		PriorityMode.IEEE_802_1P_THEN_DIFFSERV, 
		PriorityMode.DIFFSERV_THEN_802_1P
	    ).getComponent(), 
	    new GridConstraints(
		1, 
		1, 
		0.0, 
		1.0
	    ).span(
		1, 
		3
	    ).anchorNorth().fillBoth().build()
	);
	this.panel.add(
	    createPanel(
		PriorityMode.DIFFSERV_THEN_802_1P
	    ).getComponent(), 
	    new GridConstraints(
		2, 
		1, 
		0.0, 
		1.0
	    ).span(
		1, 
		2
	    ).fillBoth().build()
	);
	ContainerPanel portContainer = this.panel;
	PortPriorityPanel y6 = this;
	// The port table title is localized from the port mode attribute name with "_TABLE" appended.
	ColumnTablePanel columnTablePanel = new ColumnTablePanel(
	    Localizer.translate(
		new StringBuffer().append(
		    Attributes2.PORT_MODE.getName()
		).append(
		    "_TABLE"
		).toString()
	    ), 
	    true, 
	    -1
	);
	columnTablePanel.setDataSource(
	    y6.sumModel
	);
	columnTablePanel.addColumn(
	    new TextColumn(
		"Port", 
		nameFlag, 
		false
	    )
	);
	columnTablePanel.addColumn(
	    new ChoiceColumn(
		"Port Mode", 
		modeKey, 
		PortPriorityDefault.CODEC
	    )
	);
	// The port mode column's enablement is bound to the PORT_DEFAULT priority mode only.
	y6.bindTable(
	    columnTablePanel.getComponent(), 
	    y6.sumModel, 
	    PriorityMode.PORT_DEFAULT
	);
	portContainer.add(
	    columnTablePanel.getComponent(), 
	    new GridConstraints(
		3, 
		1
	    ).span(
		1, 
		1
	    ).fillBoth().build()
	);
	this.panel.add(
	    new EmptyPanel(), 
	    new GridConstraints(
		4, 
		4, 
		1.0E-4, 
		1.0E-4
	    ).build()
	);
	JPanel jPanel = this.panel;
	Dimension dimension = new Dimension(
	    0, 
	    0
	);
	jPanel.setPreferredSize(
	    dimension
	);
    }

    /**
     * Builds an 802.1p mapping table of 8 rows over DOT1P_PRIORITIES using EncodingArrayConverter,
     * bound to the given modes.
     */
    private TableSelectionPanel createPanel(PriorityMode... priorityModes) {
	return createTable(
	    Attributes2.DOT1P_PRIORITIES, 
	    8, 
	    new EncodingArrayConverter(), 
	    priorityModes
	);
    }

    /**
     * Reads every value of column through converter and exposes the array as rows with
     * PublishedArrayAdapter. Each row shows a generated label and an "Internal Priority" choice.
     * The button panel's callback gets the same adapter, so the buttons and the table work on one
     * array source.
     */
    private TableSelectionPanel createTable(ColumnInfo column, 
	    int size, ValueConverter converter, 
	    PriorityMode... priorityModes) {
	Accessor accessor = this.config.fetchAll(
	    column
	);
	PublishedArrayAdapter publishedArrayAdapter = new PublishedArrayAdapter(
	    new ParameterBinding(
		accessor, 
		converter
	    )
	);
	SettingsBinder settings = new SettingsBinder(
	    publishedArrayAdapter
	);
	settings.setUpdater(
	    nameFlag, 
	    new LabelAccessor(
		RowSource.ROW_INDEX, 
		new ColumnCallback(this)
	    )
	);
	ColumnTablePanel columnTablePanel = new ColumnTablePanel(
	    Localizer.translate(
		new StringBuffer().append(
		    column.getName()
		).append(
		    "_TABLE"
		).toString()
	    ), 
	    true, 
	    size
	);
	columnTablePanel.setDataSource(
	    settings
	);
	columnTablePanel.addColumn(
	    new TextColumn(
		Localizer.translate(
		    column.getName()
		), 
		nameFlag, 
		false
	    )
	);
	columnTablePanel.addColumn(
	    new ChoiceColumn(
		"Internal Priority", 
		PublishedArrayAdapter.arrayKey, 
		PortPriorityDefault.CODEC
	    )
	);
	TableSelectionPanel selectionPanel = new TableSelectionPanel(
	    columnTablePanel, 
	    new ButtonPanel(
		new ButtonCallback(
		    this, 
		    publishedArrayAdapter
		)
	    )
	);
	bindTable(
	    selectionPanel.getComponent(), 
	    publishedArrayAdapter, 
	    priorityModes
	);
	return selectionPanel;
    }

    /**
     * Binds c to changes of rowSource within the panel. It then gives EnablementBinder a binding
     * that matches licenseSource against priorityModes through PriorityModeMatcher.
     */
    private void bindTable(JComponent c, 
	    RowSource rowSource, 
	    PriorityMode... priorityModes) {
	ParameterBinding parameterBinding = new ParameterBinding(
	    this.licenseSource, 
	    new PriorityModeMatcher(
		this, 
		priorityModes
	    )
	);
	Binder2.bind(
	    rowSource, 
	    this.panel, 
	    c
	);
	new EnablementBinder(
	    parameterBinding, 
	    this.panel, 
	    c
	);
    }

    public final JPanel getPanel() {
	return this.panel;
    }
}

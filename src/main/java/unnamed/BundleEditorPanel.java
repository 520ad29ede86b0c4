/*
 * Builds an editor with a labelled combo box above a two-column table. All data sources come from
 * the root of the given scope. The bundle list passes through BundleListTransform. One
 * TreeNodeWrapper around a RowSyncOperation is the source for both the combo's selector and the
 * table model, so the selector and the table work on the same wrapped rows.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public final class BundleEditorPanel implements ComponentSource2
{
    private final JPanel contentPanel
        = LayoutHelper.createPaddedPanel();

    private final ComboBoxField commonInput
        = new ComboBoxField(MessageKey.COMMON_INPUT);
    private final ColumnTablePanel mainView;

    private final Accessor bundleList;
    private final Accessor selector;

    private final RowSource controller;

    /**
     * One instance is used for the run call in every panel.
     */
    private static final RunSettings defaultSettings = new RunSettings();


    public BundleEditorPanel (Scope scope) {
        // Every accessor below is created from the root scope, not from the scope passed in.
        final Scope root = scope.rootScope();

        JPanel inputRow;
        LayoutHelper.addFormRow(inputRow = LayoutHelper.createFlowPanel(),
                                commonInput.getLabel(),
                                commonInput.getComboBox(),
                                0);
        contentPanel.setBorder(BorderFactory.createEmptyBorder(6,6,6,6));
        contentPanel.add(LayoutHelper.createWestPanel(inputRow), BorderLayout.NORTH);


        Accessor bundleSource = ConnectionPort.createBundleList(root);
        // bundleSource is given again as the dependency array of the composite value.
        this.bundleList = new CompositeValue(new BundleListTransform(bundleSource), new Accessor[] {bundleSource});


        commonInput.setRenderer(new ConnectionCellRenderer());

        MonitorSettings bundlePointConnections = ContextDefinitions.buildMatrix(root);
        Accessor bundlePointContexts = ConnectionPort.createDisplayMap(root);
        Accessor bundlePointSelected = PortResolver.createView(root);
        Accessor bundlePoints = root.run(defaultSettings, ConnectionPort.makeNone(false));


        TreeNodeWrapper w = new TreeNodeWrapper(new RowSyncOperation(bundlePoints,
                                                                     bundlePointSelected,
                                                                     bundlePointConnections,
                                                                     bundlePointContexts));

        // The selector and the BundleOutputModel share w.
        this.selector = Pair.createSelectX(w);

        controller = new CombinedTable(new BundleOutputModel(w, bundleList));



        // The combo shows bundleList entries and reads and writes its choice through selector.
        commonInput.bind(bundleList, selector);

        mainView = new ColumnTablePanel(controller);
        contentPanel.add(mainView.getComponent(), BorderLayout.CENTER);
        TableColumnDefinition col;
        (col = new TableColumnDefinition("Selected", BundleOutputModel.SELECTED)).setWidth(20, false);
        mainView.addColumn(col);
        mainView.addColumnDescriptor(new RenderedColumn("Output",
                                                   BundleOutputModel.OUTPUT, new ConnectionCellRenderer()));
    }


    /**
     * Returns the same panel on every call.
     */
    public JComponent getComponent() {
        return contentPanel;
    }
}

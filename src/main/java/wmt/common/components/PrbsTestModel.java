/*
 * Backs a table of tributary lines, with one row per track entry and Line, Name and Status
 * columns, and supplies the PRBS test panel and toolbar for the selected row. The service watches
 * the track, port and component providers, and also the sensor model when PRBS is supported. When
 * they change it rebuilds or refreshes rows, or pushes sensor status into the per-line G821Panel
 * toolbars. PRBS support exists only when a source group is given; without one, getPanel and
 * getToolBar fall back to empty panels. Preparing the service rebuilds the toolbar list, adds the
 * columns on the first prepare only, and makes sure a row is selected.
 */
package wmt.common.components;

import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.ColumnLayout;
import unnamed.StatusColumnInfo;
import unnamed.StringColumnInfo;
import unnamed.SensorModelLoader;
import unnamed.Preconditions;
import unnamed.DiagnosticTimerView;
import unnamed.G821Panel;
import unnamed.PortProvider;
import unnamed.TrackModel;
import unnamed.ManagedNode;
import unnamed.ComponentProvider2;
import unnamed.ContainerPanel;
import unnamed.Marker;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TributaryStatus;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.sensormodels.IndexedStatusSource;

/**
 * Table model listing the tributary lines together with their PRBS test panels.
 */
public final class PrbsTestModel
    extends ServiceComponentBase
    implements ModuleView
{
    /**
     * Holds the rows, the columns and the selection; every table and selection accessor below
     * forwards to this delegate.
     */
    private final ModelDelegate tableModel = ModelFactory.createModel(new Aux(this));
    private final JPanel emptyToolBar = new JPanel();
    private final JPanel emptyPanel = new JPanel();
    private final TrackModel trackModel;
    private final PortProvider portModel;
    private final ComponentProvider2 componentSource;
    /**
     * One G821Panel per source-group line, indexed by line position; onPrepareService fills it,
     * and the sensor branch and getToolBar read it.
     */
    private final List entries = new ArrayList();
    /**
     * Lets column setup run only on the first prepare, so repeated prepares do not add the columns
     * again.
     */
    private boolean initialized = false;
    private ManagedNode sourceGroup;
    /**
     * Built PRBS panels keyed by row number, so a row's panel is built once per prepare;
     * onPrepareService clears it.
     */
    private Map panelCache = new HashMap();
    private IndexedStatusSource sensorModel;
    SensorModelLoader sensorSource;

    public PrbsTestModel(TrackModel trackModel,
                         PortProvider portModel,
                         ComponentProvider2 componentSrc,
                         ManagedNode sourceGroup,
                         IndexedStatusSource sensorModel,
                         SensorModelLoader sensorSource,
                         ServiceDescriptor sd)
    {
        super(sd);
        // Only these three are checked; sourceGroup, sensorModel and sensorSource may be null, and
        // a null source group means PRBS is not supported.
        Preconditions.checkNoNulls(trackModel, portModel, componentSrc);
        this.trackModel = trackModel;
        this.portModel = portModel;
        this.componentSource = componentSrc;
        this.sourceGroup = sourceGroup;
        this.sensorModel = sensorModel;
        this.sensorSource = sensorSource;
        // Runs after the field initialisers, so the delegate behind getSelectionModel already
        // exists.
        initComponent();
        addServiceDependencies(trackModel);
        addServiceDependencies(portModel);
        addServiceDependencies(componentSrc);
        // The source group and sensor model are only registered when PRBS is supported, since both
        // are null otherwise (isReady checks that they are null together).
        if (isReady())
        {
            addServiceDependencies(sourceGroup);
            addServiceDependencies(sensorModel);
            addMonitoredModel(sensorModel);
        }
        addMonitoredModel(trackModel);
        addMonitoredModel(portModel);
        addMonitoredModel(componentSrc);
    }

    /**
     * Sets up single row selection and its listener
     */
    private void initComponent()
    {
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getSelectionModel().addListSelectionListener(new RefreshListener(this));
    }

    @Override
    protected final void onMonitoredModelChange(final AttributedEvent event)
    {
        final Object source;

        // Track changes can change the row count, so rows are rebuilt only when the counts differ;
        // otherwise the values are just refreshed.
        if ((source = event.getSource()) == trackModel)
        {
            if ( !(this.getTableModel().getRowCount() == trackModel.getCount()) )
                 rebuildTable();
            tableModel.refresh();
            notifyModelChangeListeners();
        }
        else if (source == portModel)
        {
            // Port changes only affect the Status cells, which read portModel, so a refresh
            // without a rebuild is enough.
            tableModel.refresh();
            notifyModelChangeListeners();
        }
        else if (source == componentSource)
        {
            // Component changes only affect getRootComponent, so the table is left as it is.
            notifyModelChangeListeners();
        }
        else if (source == sensorModel)
        {
            // Pushes each line's status and pattern-loss flag into its toolbar panel, relying on
            // entries holding one panel per line as built in onPrepareService. This branch returns
            // without notifying model-change listeners.
            for (int i = 0; i < sourceGroup.getLineCount(); i++)
            {
                final G821Panel p;

                (p = (G821Panel) entries.get(i)).setData(sensorModel.getStatus(i));
                p.setPatternLoss(sensorModel.isActive(i));
            }

            return;
        }
        else
            assert false;
    }

    /**
     * Method to prepare this service for user
     */
    @Override
    protected final void onPrepareService()
    {
        panelCache.clear();
        entries.clear();

        if (isReady())
            for (int i = 0; i < sourceGroup.getLineCount(); i++)
                entries.add(new G821Panel(new IndexActionListener(this, i + 1)));

        if (!initialized)
        {
            initialized = true;
            tableModel.clearColumns();
            // Column order must match getValueAt: 0 is Line, 1 is Name, 2 is Status.
            tableModel.addColumn("Line", false, null);
            tableModel.addColumn("Name", false, new StringColumnInfo(128));
            tableModel.addColumn("Status", false, new StatusColumnInfo(TributaryStatus.TributaryOutAis.getName(), 5));
            rebuildTable();
        }

        // Makes sure a row is selected before the panel or toolbar is asked for.
        ensureSelection();
        super.onPrepareService();
    }

    /**
     * Method to get the UI component for the selected row
     *
     * @return the component
     */
    public final Component getRootComponent()
    {
        // getSelectedRow selects row 0 first if nothing is selected.
        return componentSource.getComponent(getSelectedRow());
    }

    private static boolean assertionsDisabled;
    private static Class arrayComponentClass;

    public final boolean isReady()
    {
        // The pairing check runs only with assertions enabled: a source group without a sensor
        // model, or a sensor model without a source group, raises AssertionError.
        if ( !assertionsDisabled )
        {
            if ( (sourceGroup == null) != (sensorModel == null) )
                throw new AssertionError();
        }
        // PRBS support depends on the source group alone.
        if( sourceGroup != null )
        return true;
return false;
    }

    protected final Object getValueAt(final int row, final int column)
    {
        // Column 0 gives the track number, 1 its name and 2 the port status; any other column, for
        // example 3, throws.
        if (column == 0)
            return new Integer((trackModel.getNumberAt(row)));
        else if (column == 1)
            return trackModel.getNameAt(row);
        else if (column == 2)
            return portModel.getPorts(row);
        else
            throw new IndexOutOfBoundsException("Column " + column +" unknown!");
    }

    /**
     * Throws AssertionError whenever assertions are enabled; with them disabled it does nothing.
     */
    public static void rejectSetValueAt()
    {
        if ( !assertionsDisabled )
            throw new AssertionError("setValueAt shouldn't be called for this model!");
    }

    public final JComponent getPanel()
    {
        JComponent jComponent = null;
        JLabel jLabel;
        JPanel jPanel;

        try
        {
            // Throws when PRBS is not supported; the catch below then returns the empty panel, as
            // it does for any other exception raised while building.
            checkPrbsSupported();
            final int row = getSelectedRow();
            final Integer key = new Integer(row);;
            // Each row's panel is built once and reused until the next prepare clears the cache;
            // for example, selecting row 2 twice builds one panel, stored under key 2.
            if( !panelCache.containsKey(key) )
            {
                final DiagnosticTimerView v = new DiagnosticTimerView(sourceGroup.getLine(row));
                (jLabel = new JLabel("PRBS Test (2^15-1 pattern):")).setDisplayedMnemonic('p');
                jLabel.setLabelFor(v);
                jLabel.setFont(PortalLookAndFeel.getLabelFont());
                (jPanel = new ContainerPanel()).setLayout(new ColumnLayout());
                // The label gets a 12-pixel right inset; the timer view is placed after it.
                jPanel.add(jLabel, (new GridConstraints(0, 0)).insets(new Insets(0, 0, 0, 12)).build());
                jPanel.add(v, (new GridConstraints(1, 0)).build());
                panelCache.put(key, jPanel);
            }

            jComponent = (JComponent) panelCache.get(key);
        }
        catch (Exception e)
        {
            jComponent = emptyPanel;
        }

        return jComponent;
    }

    public final JComponent getToolBar()
    {
        JComponent toolBar = null;

        try
        {
            checkPrbsSupported();
            // The toolbar is the G821Panel at the selected row's index; with no PRBS support, or
            // no panel at that index, the empty toolbar is returned instead.
            toolBar = (JComponent) entries.get(getSelectedRow());
        }
        catch (Exception e)
        {
            toolBar = emptyToolBar;
        }

        return toolBar;
    }

    public final boolean isActive(final int row)
    {
        return tableModel.isActive(row);
    }

    public final Marker getSlot(final int row)
    {
        return tableModel.getSlot(row);
    }

    public final TableModel getTableModel()
    {
        return tableModel.getTableModel();
    }

    public final ListSelectionModel getSelectionModel()
    {
        return tableModel.getSelectionModel();
    }

    private void checkPrbsSupported()
    {
        if( !isReady() )
            throw new IllegalStateException("Prbs is not supported for this tributary");
    }

    private int getSelectedRow()
    {
        // Selecting row 0 on an empty selection lets this return 0 rather than an empty-selection
        // value.
        ensureSelection();
        return tableModel.getSelectedRow();
    }

    private void ensureSelection()
    {
        if (getSelectionModel().isSelectionEmpty())
            tableModel.selectRow(0);
    }

    private void rebuildTable()
    {
        int j;
        // Rebuilds one placeholder row of three empty slots per track entry, then refreshes.
        tableModel.clearRows();
        j = 0;
        for( ; j < trackModel.getCount(); j++ )
            tableModel.addRow(new Object[3]);

        tableModel.refresh();
    }

    // Boilerplate
    static
    {
        Class componentClass;

        if((componentClass = PrbsTestModel.arrayComponentClass) == null)
        {
            componentClass = (new PrbsTestModel[0]).getClass().getComponentType();
            PrbsTestModel.arrayComponentClass = componentClass;
        }
        // assertionsDisabled is true when assertions are not enabled for this class, which turns
        // off the checks in isReady and rejectSetValueAt.
        assertionsDisabled = !componentClass.desiredAssertionStatus();
    }
}

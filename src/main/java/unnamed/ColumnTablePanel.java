/*
 * Builds a Swing panel around a single-selection JTable whose columns come from column descriptors
 * and whose rows come from a row source. The title, header, scroll pane and sorting are optional.
 * The data source, extra sources and each column's visibility accessor are bound to one update
 * listener. updateColumnSizes fits each visible column to its header and cells and sizes the table
 * to the total. With sorting on, a SortedTableModel wraps the plain model, so view rows are mapped
 * back to source rows before cells are read. A remembered column index and value, with a filter,
 * choose which rows to select.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import wmt.common.gui.utilities.PortalLookAndFeel;

public class ColumnTablePanel implements ComponentSource2
{
    /**
     * Binds every current source to the update listener; refreshColumns calls it again with the
     * whole list when the data source changes or sources are added.
     */
    final Binder2 columnBinder = new Binder2();
    private final Binder2 formBinder = new Binder2();

    final ContainerPanel panel = new ContainerPanel();
    final ColumnTable table = new ColumnTable();
    final ConfigTableModel tableModel = new ConfigTableModel(this);
    /**
     * All columns in the order added, visible or not; index i here pairs with index i of
     * columnSettings, that column's visibility accessor.
     */
    final List columns = new ArrayList();
    List visibleColumns = new ArrayList();
    private final List columnSettings = new ArrayList();
    RowSource dataSource;
    JScrollPane scrollPane;
    private Callback updateListener;
    Accessor settings;
    private JLabel titleLabel;
    Cursor defaultCursor;
    private SortedTableModel headerModel;
    public ObjectHolder selection = new ObjectHolder(null);
    ObjectPredicate caption = new AlwaysApplicableFilter();
    ObjectPredicate tooltipText = new AlwaysApplicableFilter();
    /**
     * Sources beyond the data source, such as column dependencies and visibility accessors;
     * collectSources lists them after it.
     */
    private List extraSources = new ArrayList();
    /**
     * Once false, each non-sortable column added afterwards gets its width fixed to the
     * descriptor's width.
     */
    private boolean autoSize = true;
    /**
     * -1 means no column; the fill column alone escapes the maximum-width cap on non-sortable
     * columns.
     */
    private int fillColumn = -1;
    /**
     * Cleared by clearMinimumSize so that updateColumnSizes stops pinning the scroll pane's
     * minimum size.
     */
    boolean minimumSizeEnabled = true;
    public Object selectedValue;
    // of type "Integer"
    public Integer selectedIndex;
    private CellMatcher filter;
    /**
     * Lazily set to String.class, the cell class the default editor is registered for.
     */
    private static Class defaultEditorClass;

    public ColumnTablePanel(RowSource dataSource)
    {
        this(null, dataSource, true);
    }

    public ColumnTablePanel(String title, RowSource dataSource)
    {
        this(title, dataSource, false);
    }

    public ColumnTablePanel(String title, RowSource dataSource,
        boolean scrollable)
    {
        this(title, dataSource, scrollable, 0);
    }

    public ColumnTablePanel(String title, boolean scrollable,
        int columnMode)
    {
        this(title, null, scrollable, columnMode);
    }

    public ColumnTablePanel(RowSource dataSource, boolean showHeader)
    {
        this(null, dataSource, false, 0, showHeader, false);
    }

    public ColumnTablePanel(String title, RowSource dataSource,
        boolean scrollable, int columnMode)
    {
        this(title, dataSource, scrollable, columnMode, true, false);
    }

    public ColumnTablePanel(String title, RowSource dataSource,
        boolean scrollable, int columnMode, boolean showHeader,
        boolean sortable)
    {
        // columnMode becomes the first value of settings, which updateColumnSizes reads as the
        // least number of rows to make height for; setSettings can swap in another accessor.
        settings = new ConstantValue(columnMode);
        defaultCursor = table.getCursor();
        table.addMouseMotionListener(new ColumnCursorListener(this));
        updateListener = new ApplyChangesListener(this);

        if (sortable)
        {
            // The sorted model wraps the plain one and sorts on the first column from the start;
            // the table shows the wrapper, so its rows are view rows.
            headerModel = new SortedTableModel(tableModel);
            headerModel.sortBy(0);

            final JTableHeader header = createHeader();
            table.setTableHeader(header);
            header.addMouseListener(new HeaderClickListener(headerModel));
            header.setDefaultRenderer(new IconColumnRenderer(headerModel,
                header.getDefaultRenderer()));
            table.setModel(headerModel);
        }
        else
        {
            table.setModel(tableModel);
            if (showHeader)
                table.setTableHeader(createHeader());
        }
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        panel.setLayout(new ColumnLayout());
        if (title != null)
        {
            titleLabel = new JLabel(title + ":");
            titleLabel.setFont(PortalLookAndFeel.getLabelFont());
            titleLabel.setLabelFor(table);
            panel.add(titleLabel, new wmt.common.gui.utilities.GridConstraints(0, 0)
                .anchorWest().insets(0, 0, 6, 0).build());
        }
        if (scrollable)
        {
            scrollPane = new JScrollPane(table);
            panel.add(scrollPane,
                new wmt.common.gui.utilities.GridConstraints(0, 1).fillBoth().build());
        }
        else
        {
            // Without a scroll pane the header has to be added by hand, in the row above the
            // table, because only a JScrollPane places a table's header itself.
            if (showHeader)
                panel.add(table.getTableHeader(),
                    new wmt.common.gui.utilities.GridConstraints(0, 1).fillHorizontal().build());
            panel.add(table, new wmt.common.gui.utilities.GridConstraints(0, 2)
                .fillBoth().build());
            panel.setBorder(PortalLookAndFeel.PANEL_BORDER);
        }
        table.setDefaultEditor(
            defaultEditorClass != null?
                defaultEditorClass :
                (defaultEditorClass = new String[0].getClass().getComponentType()),
            new DefaultEditor()
        );

        if (dataSource != null)
            setDataSource(dataSource);
    }

    /**
     * Replaces the row source. It ends any edit in progress, forgets the remembered selection and
     * rebinds the update listener to all sources. It then binds the table to each source that is
     * also an OutputTarget.
     */
    public final void setDataSource(RowSource dataSource)
    {
        stopEditing();
        this.dataSource = dataSource;
        selectedIndex = null;
        selectedValue = null;
        refreshColumns();

        List outputs = new ArrayList();
        for (final ChangeNotifier source : (List<ChangeNotifier>) collectSources())
        {
            final ChangeNotifier sourceRef;
            if ((sourceRef = source) instanceof OutputTarget)
                outputs.add((OutputTarget) sourceRef);
        }
        Binder.bind(table, (OutputTarget[]) outputs.toArray(new OutputTarget[0]));
    }

    public final void setSettings(Accessor settings)
    {
        this.settings = settings;
        formBinder.bind(this.settings, table, new ReloadListener(this));
    }

    private void refreshColumns()
    {
        final List sources = collectSources();
        columnBinder.bind((ChangeNotifier[]) sources
            .toArray(new ChangeNotifier[0]), panel, updateListener);
    }

    /**
     * The data source comes first when present, then the extra sources in the order added; each
     * call builds a new list.
     */
    private List collectSources()
    {
        final List list = new ArrayList();
        if (dataSource != null)
            list.add(dataSource);
        list.addAll(extraSources);
        return list;
    }

    public final void addSources(ChangeNotifier... changeNotifiers)
    {
        // An empty call skips the rebind; duplicates are not filtered, so a notifier passed twice
        // is listed twice.
        if (changeNotifiers.length == 0)
            return;

        extraSources.addAll(Arrays.asList(changeNotifiers));
        refreshColumns();
    }

    private JTableHeader createHeader()
    {
        final JTableHeader header;
        (header = new JTableHeader(table.getColumnModel()))
            .setReorderingAllowed(false);
        return header;
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    /**
     * Selects rows whose cell in the remembered column matches the remembered value under the
     * filter. It returns early while the source has no output, while a cell is being edited,
     * without a filter, or when the index is null or not below the column count.
     */
    final void updateSelection()
    {
        if (dataSource == null || !dataSource.hasOutput())
            return;
        if (table.isEditing())
            return;

        if (filter == null) {
            return;
        }
        if (
            selectedIndex == null ||
            selectedValue == null ||
            selectedIndex.intValue() >= columns.size()
        )
            return;
        // The index counts all columns, including hidden ones.
        final ColumnDescriptor column =
            (ColumnDescriptor) columns.get(selectedIndex);
        for (int row = 0; row < table.getRowCount(); row++)
        {
            final Object filterValue;
            if (
                filter.matches(column,
                    selectedValue,
                    filterValue =
                        dataSource.getValue(headerModel == null ? row : headerModel.getSourceRow(row),
                            column.getColumnKey()))
            )
            {
                // Under single selection addSelectionInterval replaces the previous selection, so
                // with several matches only the last one stays selected.
                table.getSelectionModel().addSelectionInterval(row, row);
                table.scrollToRow(row);
            }
        }

    }

    public final void addColumn(ColumnDescriptor column)
    {
        // Always visible; position 0 leaves the descriptor's direction as it is.
        addColumnAt(column, 0, ConstantValue.TRUE);
    }

    /**
     * The comparator is stored at columns.size() before the add, which is the new column's index:
     * with three columns it goes to index 3. A non-zero position is passed on to withDirection.
     */
    public final void addColumnAt(ColumnDescriptor column, int position,
        Accessor visible)
    {
        if (column.getComparator() != null && headerModel != null)
            headerModel.setComparator(columns.size(), column.getComparator());
        columns.add(column);
        addSources(column.getDependencies());
        if (position != 0)
            column.withDirection(position, false);

        tableModel.fireTableStructureChanged();

        if (!column.isSortable() && !autoSize)
        {
            final TableColumn tableColumn;
            (tableColumn = table.getColumnModel()
                .getColumn(columns.size() - 1))
                .setResizable(false);
            tableColumn.setMinWidth(column.getWidth());
            tableColumn.setPreferredWidth(column.getWidth());
            tableColumn.setMaxWidth(column.getWidth());
        }

        // The accessor is stored before getVisibleColumns runs, because a column without one
        // counts as visible there.
        columnSettings.add(visible);
        visibleColumns = getVisibleColumns();
        addSources(new ChangeNotifier[]
        {
            visible
        });
    }

    /**
     * Commits the current edit if there is one; stopCellEditing may refuse, and then the edit
     * stays open.
     */
    public final void stopEditing()
    {
        final TableCellEditor cellEditor;
        if ((cellEditor = table.getCellEditor()) != null)
            cellEditor.stopCellEditing();
    }

    /** Sets a cell of the data source (the row of the source, not of the sorted view). */
    public final boolean setValueAt(int row, ColumnKey column, Object value)
    {
        return dataSource.setValue(row, column, value);
    }

    public final JTable getTable()
    {
        return table;
    }

    /**
     * A column is kept when its accessor has output holding TRUE, or when it has no accessor yet.
     * An accessor without output hides the column. Example: accessors TRUE, no output and FALSE
     * keep only the first column.
     */
    final List getVisibleColumns()
    {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < columns.size(); i++)
            if (i < columnSettings.size())
            {
                Accessor booleanAccessor;
                if ((booleanAccessor =
                    (Accessor) columnSettings.get(i))
                    .hasOutput() && ((Boolean) booleanAccessor.getValue())
                    .booleanValue())
                    list.add(columns.get(i));
            }
            else
                list.add(columns.get(i));

        return list;
    }

    public final void setCaption(ObjectPredicate caption)
    {
        this.caption = caption;
    }

    public final void setTooltip(ObjectPredicate tooltipText)
    {
        this.tooltipText = tooltipText;
    }

    public final void disableAutoSize(boolean autoSize)
    {
        this.autoSize = false;
    }

    /** The column that may grow past its content's width. */
    public final void setFillColumn(int column)
    {
        fillColumn = column;
    }

    public final void setTerminateEditOnFocusLost()
    {
        // With this JTable client property an edit is ended when focus leaves the table.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    public final void setFilter(CellMatcher filter)
    {
        this.filter = filter;
    }

    public final void setSelectedValue(int index, Object value)
    {
        // Selection is tried at once; nothing is selected until a filter exists and the source has
        // output.
        selectedValue = value;
        selectedIndex = Boxing.boxInt(index);
        updateSelection();
    }

    public final void applyHeaderMode(int direction)
    {
        if (headerModel != null)
            headerModel.sortBy(direction);
    }

    public final void clearMinimumSize()
    {
        // Only applies with a scroll pane; the flag stops later size updates from setting a
        // minimum again.
        if (scrollPane != null)
        {
            scrollPane.setMinimumSize(null);
            minimumSizeEnabled = false;
        }
    }

    // Fits every visible column to its header and cell contents, then sizes
    // the table and its scroll pane to the resulting total.
    static void updateColumnSizes(ColumnTablePanel owner)
    {
        // 12 pixels is the floor for both row height and each column's width.
        int rowHeight = 12;
        int totalWidth = 0;
        if (!owner.table.isEditing())
        {
            final List visible = owner.getVisibleColumns();
            // Runs to the lower of the table's column count and the visible column count, so
            // neither is indexed past its end.
            for (int col = 0; col < Math.min(owner.table.getColumnCount(), visible.size()); col++)
            {
                final JTableHeader tableHeader;
                int headerWidth;
                if ((tableHeader = owner.table.getTableHeader()) == null)
                    headerWidth = 0;
                else
                {
                    final TableCellRenderer headerRenderer = tableHeader.getDefaultRenderer();
                    final Object headerValue = owner.table.getColumnModel()
                        .getColumn(col).getHeaderValue();
                    // 6 pixels of padding are added to the header's preferred width.
                    headerWidth = headerRenderer.getTableCellRendererComponent(owner.table,
                        headerValue, false, false, 0, 0).getPreferredSize().width + 6;
                }
                int width = Math.max(12, headerWidth);
                final ColumnDescriptor column = (ColumnDescriptor) visible.get(col);
                owner.table.getColumnModel().getColumn(col)
                    .setCellRenderer(new ColumnCellRenderer(owner, column.getRenderer()));
                owner.table.getColumnModel().getColumn(col).setCellEditor(column.getEditor());
                for (int row = 0; row < owner.table.getRowCount(); row++)
                {
                    try
                    {
                        // Each cell is measured twice, once with the descriptor's converted value
                        // and once with the raw source value, and the wider one wins. Row height
                        // comes from the converted value only.
                        final Component component = column.getRenderer()
                            .getTableCellRendererComponent(owner.table,
                                column.getValue(owner.dataSource.getValue(row,
                                    column.getColumnKey())), false, false, row, col);
                        width = Math.max(width, component.getPreferredSize().width);
                        width = Math.max(width,
                            column.getRenderer().getTableCellRendererComponent(owner.table,
                                owner.dataSource.getValue(row, column.getColumnKey()),
                                false, false, row, col).getPreferredSize().width);
                        rowHeight = Math.max(rowHeight, component.getPreferredSize().height);
                    }
                    catch (Exception ex)
                    {
                        // A failing cell is printed and skipped, so the other cells are still
                        // measured.
                        ex.printStackTrace();
                    }
                }
                // Example: widest content 80 and a column margin of 1 give 81; a descriptor width
                // of 100 raises that to 100, and a width of 0 sets no floor.
                int columnWidth = width + owner.table.getColumnModel().getColumnMargin();
                if (column.getWidth() != 0)
                    columnWidth = Math.max(columnWidth, column.getWidth());
                owner.table.getColumnModel().getColumn(col).setResizable(column.isSortable());
                // Non-sortable columns are capped at this width, except the fill column; minimum
                // and preferred widths are set for every column.
                if (!column.isSortable() && col != owner.fillColumn)
                    owner.table.getColumnModel().getColumn(col).setMaxWidth(columnWidth);
                owner.table.getColumnModel().getColumn(col).setMinWidth(columnWidth);
                owner.table.getColumnModel().getColumn(col).setPreferredWidth(columnWidth);
                totalWidth += columnWidth;
            }
            owner.table.setRowHeight(rowHeight);
            // Height covers at least the settings row count: row height 16, a setting of 5 and 2
            // rows give 80. Without output, the row count alone decides.
            final Dimension size = new Dimension(totalWidth,
                rowHeight * Math.max(owner.settings.hasOutput() ?
                    ((Number) owner.settings.getValue()).intValue() : 0,
                    owner.table.getRowCount()));
            owner.table.setMinimumSize(size);
            owner.table.setPreferredSize(size);
            if (owner.scrollPane != null)
            {
                // The scroll pane adds the header height plus 3 pixels below, and the vertical
                // scroll bar's width beside.
                final int headerHeight = owner.table.getTableHeader().getPreferredSize().height + 3;
                final int scrollBarWidth = owner.scrollPane.getVerticalScrollBar()
                    .getPreferredSize().width;
                final Dimension scrollSize = new Dimension(size.width + scrollBarWidth,
                    size.height + headerHeight);
                owner.scrollPane.setPreferredSize(scrollSize);
                if (owner.minimumSizeEnabled)
                    owner.scrollPane.setMinimumSize(owner.scrollPane.getPreferredSize());
            }
            owner.panel.revalidate();
        }
    }
    /**
     * Row decorators: each gives a row's validity set, which a validating cell renderer marks the
     * row's cells with. Created by initialize.
     */
    public List decorators;

    public final void initialize()
    {
        decorators = new ArrayList();
    }

    /** Another name a caller uses for setTooltip: which cells (row, column key) may be edited. */
    public final void setRowFilter(ObjectPredicate filter)
    {
        setTooltip(filter);
    }

    /** Orders the rows while the table sorts (on the first column). */
    public final void setComparator(java.util.Comparator comparator)
    {
        // Has an effect only while sorting is on.
        if (headerModel != null)
            headerModel.setComparator(0, comparator);
    }

    /** Without sorting, the table shows the rows in the source's order. */
    public final void setSortable(boolean sortable)
    {
        // Turning sorting off drops the sorted wrapper: passing true later does not restore it,
        // and from then on updateSelection treats view rows as source rows.
        if (!sortable && headerModel != null)
        {
            headerModel = null;
            table.setModel(tableModel);
        }
    }

    /** Other names callers use for addColumn and setDataSource. */
    public final void addColumnDescriptor(ColumnDescriptor column)
    {
        addColumn(column);
    }

    public final void setRowSource(RowSource dataSource)
    {
        setDataSource(dataSource);
    }

    /** Another name a caller uses for setFilter. */
    public final void addColumnListener(CellMatcher filter)
    {
        setFilter(filter);
    }

    /** Another name a caller uses for setSelectedValue. */
    public final void dispatch(int index, Object value)
    {
        setSelectedValue(index, value);
    }
}

/*
 * Backs an event browser with two lists of sensor units from the same sources, both ordered by one
 * shared sorter: the primary list passes a mode filter, the secondary list an event OID filter set
 * from the current primary selection. A primary selection change updates the selected event, that
 * filter, the secondary selection and help availability; list changes come in through
 * onMonitoredModelChange, which refreshes the table and its selection. Listener notifications go
 * through notifyOrDefer so setDirty can fold them into one. The selected event is also rendered as
 * HTML, and the primary list can be written out as CSV.
 */
package wmt.common.components;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import unnamed.Preconditions;
import unnamed.TimeFormat;
import unnamed.Owner;
import unnamed.SensorSource;
import unnamed.HistoryView;
import unnamed.CsvExporter;
import unnamed.SelectableTableModel2;
import unnamed.NamedItem;

import wmt.common.app.HelpSubsystem;
import wmt.common.gui.utilities.HtmlBuilder;

public final class EventLogDocument extends wmt.common.framework.ServiceComponentBase implements FileDocument {

    final FilteredList primaryModel;
    final FilteredList secondaryModel;
    /**
     * Shared by both lists, so the two tables always sort on the same field and direction.
     */
    final ColumnComparator sorter = new ColumnComparator("Sorter");
    final EventOidFilter eventOidFilter = new EventOidFilter("EventOIDFilter");
    /**
     * Only the primary list uses this filter; its mode 1 is what isSaved reports as true.
     */
    private final ModeFilter stateFilter = new ModeFilter("StateFilter");
    private final AbstractRowTableModel primaryTableModel;
    private final AbstractRowTableModel secondaryTableModel;
    final ItemListSelectionModel primaryTable;
    final ItemListSelectionModel secondaryTable;
    private final ListSelectionListener selectionListener;
    /**
     * Backs isReadOnly; while true, a change of the primary list moves the table selection to the
     * source's selected event.
     */
    private boolean filterEnabled = true;
    /**
     * Last non-null primary selection; it is left in place when the selection becomes empty.
     */
    wmt.common.sensormodels.SensorUnit selectedEvent = null;
    private wmt.common.sensormodels.SensorUnit lastSelectedEvent = null;
    /**
     * updating marks a setDirty run, during which notifyOrDefer only counts into pendingChanges.
     */
    private boolean updating = false;
    private int pendingChanges = 0;
    HelpSubsystem helpSubsystem;
    /**
     * Recomputed on primary selection changes while a help set exists, and reported by isValid.
     */
    boolean helpAvailable = false;
    private final HistoryView summaryProvider;
    private NamedItem terminalInfo;
    private wmt.common.framework.ComponentInfo2 networkInfo;
    boolean helpFlag;

    public EventLogDocument(wmt.common.framework.ServiceDescriptor desc, Owner parent, SensorSource modesProvider, HistoryView summaryProvider, NamedItem terminalInfo, wmt.common.framework.ComponentInfo2 networkInfo, boolean helpFlag) {
        super(desc);
        Preconditions.checkNoNulls(new Object[]{
            modesProvider, summaryProvider, terminalInfo, networkInfo
        });
        this.helpFlag = helpFlag;
        this.summaryProvider = summaryProvider;
        this.terminalInfo = terminalInfo;
        this.networkInfo = networkInfo;
        // Only the primary selection model gets this listener, so secondary selection changes
        // never reach the document.
        selectionListener = new SelectionChangeListener(this);
        primaryModel = new FilteredList(desc, modesProvider, summaryProvider);
        secondaryModel = new FilteredList(desc, modesProvider, summaryProvider);
        primaryModel.setComparator(sorter);
        primaryModel.addFilter(stateFilter);
        secondaryModel.setComparator(sorter);
        secondaryModel.addFilter(eventOidFilter);
        primaryTableModel = new ComponentTableModel(this, primaryModel);
        secondaryTableModel = new ComponentTableModel(this, secondaryModel);
        primaryTable = new PrimarySelectionModel(this);
        secondaryTable = new SecondarySelectionModel(this);
        primaryTable.addListSelectionListener(selectionListener);
        addServiceDependencies(primaryModel);
        addServiceDependencies(secondaryModel);
        addServiceDependencies(this.summaryProvider);
        addServiceDependencies(this.networkInfo);
        addServiceDependencies(this.terminalInfo);
        // Changes in either list are delivered to onMonitoredModelChange.
        addMonitoredModel(primaryModel);
        addMonitoredModel(secondaryModel);
        helpSubsystem = wmt.common.app.HelpSubsystemLocator.getHelpSubsystem(parent);
    }

    public final boolean isSaved() {
        return stateFilter.getMode() == 1 ? true : false;
    }

    /**
     * Acts only when the requested state differs from the current mode; true sets mode 1 and false
     * mode 0.
     */
    public final void setDirty(boolean dirty) {
        if (isSaved() != dirty) {
            assert !updating;
            assert pendingChanges == 0;
            updating = true;
            pendingChanges = 0;
            stateFilter.setMode(dirty ? 1 : 0);
            // A filter change can leave no row selected, so the first row is picked.
            if (primaryTable.isSelectionEmpty()) {
                primaryTable.setSelectionInterval(0, 0);
            }
            // This runs while updating is still true, so it only counts; the check below then
            // sends a single notification covering it and any raised by the selection change, and
            // the counter is cleared.
            notifyOrDefer();
            assert updating;
            updating = false;
            if (pendingChanges > 0) {
                notifyOrDefer();
            }
            pendingChanges = 0;
        }
    }

    public final String getFileName() {
        String result = null;
        if (selectedEvent != null) {
            result = selectedEvent.getModelName();
        }
        return result;
    }

    /**
     * Returns HTML: a four-row table of name, state, severity and notes for the selected event,
     * each row being label, icon cell and text. Without a selected event it returns the fixed
     * message below.
     */
    public final String getPath() {
        String result = null;
        if (selectedEvent != null) {
            String notesIcon;
            String notes;
            // Events with a suffix show the edit icon and the suffix as notes; others get the
            // empty-state icon and blank notes.
            if (selectedEvent.hasSuffix()) {
                notesIcon = HtmlBuilder.image(wmt.common.gui.utilities.Icons.load(this, "edit16.gif").getDescription());
                notes = selectedEvent.getSuffix();
            } else {
                notesIcon = HtmlBuilder.image(wmt.common.gui.utilities.Icons.load(this, "state_null16.gif").getDescription());
                notes = "";
            }
            HtmlBuilder builder = new HtmlBuilder();
            builder.beginDocument();
            builder.beginTable("");
            builder.addRow(new String[]{
                HtmlBuilder.cell("Event name:"), HtmlBuilder.emptyCell(), HtmlBuilder.cell(selectedEvent.getDisplayName())
            });
            builder.addRow(new String[]{
                HtmlBuilder.cell("State:"), HtmlBuilder.cell(HtmlBuilder.image(selectedEvent.getState().getIconDescription())), HtmlBuilder.cell(selectedEvent.getState().getText())
            });
            builder.addRow(new String[]{
                HtmlBuilder.cell("Severity:"), HtmlBuilder.cell(HtmlBuilder.image(selectedEvent.getLevel().getIconDescription())), HtmlBuilder.cell(selectedEvent.getLevel().getText())
            });
            builder.addRow(new String[]{
                HtmlBuilder.cell("Notes:"), HtmlBuilder.cell(notesIcon), HtmlBuilder.cell(notes)
            });
            builder.endTable();
            builder.endDocument();
            result = builder.toHtml();
        }
        if (result == null) {
            result = "<html><body><font face=\"Arial, Helvetica, sans-serif\" size=\"3\">Help is not available for this event.</font></body></html>";
        }
        return result;
    }

    /**
     * Builds a CSV of a title, two blank rows, date, time, site, terminal and address rows, two
     * more blank rows, a header, then one row per primary item in its current filtered and sorted
     * order, and writes it to outputFile.
     */
    public final void loadFile(File outputFile) throws IOException {
        Preconditions.checkNoNulls(outputFile);

        CsvExporter csv = new CsvExporter();
        List primaryLog = primaryModel.getItems();

        csv.addRow(new Object[]{
            "Event Browser"
        });
        csv.addEmptyRow();
        csv.addEmptyRow();
        // Date uses DateFormat.MEDIUM (style 2) and time DateFormat.FULL (style 0) in the default
        // locale.
        csv.addRow(new Object[]{
            "Date", DateFormat.getDateInstance(2).format(new Date(System.currentTimeMillis()))
        });
        csv.addRow(new Object[]{
            "Time", DateFormat.getTimeInstance(0).format(new Date(System.currentTimeMillis()))
        });
        csv.addRow(new Object[]{
            "Site", terminalInfo.getDescription()
        });
        csv.addRow(new Object[]{
            "Terminal", terminalInfo.getName()
        });
        csv.addRow(new Object[]{
            "IP Address", networkInfo.getConfiguration()
        });
        csv.addEmptyRow();
        csv.addEmptyRow();
        csv.addRow(new String[]{
            "INDEX", "LOCATION", "STATE", "SEVERITY", "NAME", "DATE/TIME", "NOTES"
        });

        for (int i = 0; i < primaryLog.size(); i++) {
            wmt.common.sensormodels.SensorUnit item = (wmt.common.sensormodels.SensorUnit) primaryLog.get(i);
            // INDEX counts from 1 in list order, so the third row gets "3"; times are formatted in
            // each event's own time zone and NOTES is blank without a suffix.
            csv.addRow(new Object[]{
                Integer.toString(i + 1), item.getComponent().getName(), item.getState(), item.getLevel(), item.getModelName(), TimeFormat.format(item.getConfig().getTime(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", item.getConfig().getTimeZone(), false), item.hasSuffix() ? item.getSuffix() : ""
            });
        }

        // The last directory is saved and listeners notified only after writeCsv returns; an
        // IOException skips both.
        csv.writeCsv(outputFile);
        unnamed.FileUtils.saveLastDirectory(outputFile);
        notifyModelChangeListeners();
    }

    public final void setReadOnly(boolean flag) {
        // Listeners hear only about real changes; setting the same value does nothing.
        if (filterEnabled != flag) {
            filterEnabled = flag;
            notifyOrDefer();
        }
    }

    public final boolean isReadOnly() {
        return filterEnabled;
    }

    public final SelectableTableModel2 getPrimaryTable() {
        return primaryTableModel;
    }

    public final SelectableTableModel2 getSecondaryTable() {
        return secondaryTableModel;
    }

    public final ListSelectionModel getPrimarySelection() {
        return primaryTable;
    }

    public final ListSelectionModel getSecondarySelection() {
        return secondaryTable;
    }

    public final boolean isValid() {
        return helpAvailable;
    }

    public final boolean isBusy() {
        return summaryProvider.isReady();
    }

    public final String getTitle() {
        return summaryProvider.formatRecordTime(false);
    }

    public final boolean isLoaded() {
        return helpSubsystem.doesHelpSetExist();
    }

    /**
     * Shows a warning when no help set exists or no primary row is selected.
     */
    public final void save() {
        // The help set is checked before the selection is read; when it exists and a row is
        // selected, help opens for that event's OID with helpFlag.
        wmt.common.sensormodels.SensorUnit eventLogEntry = helpSubsystem.doesHelpSetExist() ? primaryTable.getSelected() : null;
        if (eventLogEntry != null) {
            helpSubsystem.showEventOID(helpFlag, eventLogEntry.getEventOid());
        } else {
            helpSubsystem.showWarningMessage();
        }
    }

    /**
     * For the primary list the table is refreshed and, while filterEnabled, the selection follows
     * the source's selected event when that event changed since the last call and is still in the
     * filtered list; otherwise the previous selection is restored with reselect.
     */
    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event) {
        boolean updated = false;
        if (event.getSource() == primaryModel) {
            primaryTableModel.fireTableDataChanged();
            if (filterEnabled) {
                wmt.common.sensormodels.SensorUnit eventLogEntry;
                if ((eventLogEntry = primaryModel.getSourceSelection()) != null && lastSelectedEvent != eventLogEntry) {
                    // Recorded before the membership check, so a filtered-out event is not tried
                    // again until the source selection moves to another one.
                    lastSelectedEvent = eventLogEntry;
                    if (primaryModel.getItems().contains(lastSelectedEvent)) {
                        primaryTable.select(lastSelectedEvent, true);
                        updated = true;
                    }
                }
            }
            if (!updated) {
                primaryTable.reselect();
            }
        } else if (event.getSource() == secondaryModel) {
            secondaryTableModel.fireTableDataChanged();
            secondaryTable.reselect();
        }
    }

    /**
     * During setDirty the notification is only counted; setDirty flushes it afterwards as one.
     */
    final void notifyOrDefer() {
        if (updating) {
            pendingChanges++;
        } else {
            notifyModelChangeListeners();
        }
    }

    // Follows the primary selection: filters the secondary list by its event OID and refreshes help availability.
    static void onPrimarySelectionChanged(EventLogDocument document) {
        wmt.common.sensormodels.SensorUnit eventLogEntry;
        // An empty selection is ignored, so the filter, secondary selection and selectedEvent keep
        // their last values.
        if ((eventLogEntry = document.primaryTable.getSelected()) != null) {
            boolean changed = false;
            // Compared before selectedEvent is overwritten, so listeners hear only about a
            // different event, while the filter and secondary selection are reapplied on every
            // call.
            if (document.selectedEvent == null || !document.selectedEvent.equals(eventLogEntry)) {
                changed = true;
            }
            document.selectedEvent = eventLogEntry;
            document.eventOidFilter.setEventOid(eventLogEntry.getEventOid());
            document.secondaryTable.select(eventLogEntry, false);
            // Without a help set, helpAvailable keeps whatever value it had.
            if (document.helpSubsystem.doesHelpSetExist()) {
                wmt.common.sensormodels.SensorUnit selected = document.primaryTable.getSelected();
                document.helpAvailable = document.helpSubsystem.doesTopicIdExist(selected.getEventOid(), document.helpFlag);
            }
            if (changed) {
                document.notifyOrDefer();
            }
        }
    }

    // Maps the sorter's field to the table column it is shown in.
    static int getSortColumn(EventLogDocument document) {
        // Example: field 1 shows in column 2 and field 5 in column 3; any other field gives -1.
        // The table is the inverse of the one in sortByColumn for columns 0 to 5.
        switch (document.sorter.getSortColumn()) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 3;
            default:
                return -1;
        }
    }

    static boolean isSortAscending(EventLogDocument document) {
        if (!document.sorter.isAscending()) {
            return false;
        }
        return true;
    }

    // Sorts by the sorter field behind the given column; sorting the same field again reverses the order.
    static void sortByColumn(EventLogDocument document, int column) {
        int field;
        // Unknown columns fall back to field 4, the same as column 5.
        switch (column) {
            case 0:
                field = 0;
                break;
            case 1:
                field = 2;
                break;
            case 2:
                field = 1;
                break;
            case 3:
                field = 5;
                break;
            case 4:
                field = 3;
                break;
            case 5:
                field = 4;
                break;
            default:
                field = 4;
                break;
        }
        boolean descending = false;
        // The passed value is true for a newly chosen field; for the same field it is the negation
        // of isAscending, so with field 2 ascending, choosing column 1 again gives
        // setSortColumn(2, false).
        if (document.sorter.getSortColumn() == field) {
            descending = document.sorter.isAscending();
        }
        document.sorter.setSortColumn(field, !descending);
    }
}

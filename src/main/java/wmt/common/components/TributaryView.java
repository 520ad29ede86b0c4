/*
 * Presents tributary settings from a primary and a secondary container accessor as an editable
 * table, plus two combo box models for modulation keys and capacity modes. Data comes from the
 * active accessor, which is the primary one if its model is valid and the secondary one otherwise.
 * The column set depends on the active tributary's capabilities and its current mode. When an
 * accessor change shows the mode differs from the one the columns were built for, rebuildColumns
 * creates a fresh table model and listeners are told the table was altered. columnKeys maps each
 * column index to a fixed key, and both getCellValue and setCellValue dispatch on that key.
 */
package wmt.common.components;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.IconColumnInfo;
import unnamed.StringColumnInfo;
import unnamed.CheckColumnInfo;
import unnamed.BooleanExpression;
import unnamed.Preconditions;
import unnamed.RangedCellEditor;
import unnamed.PortProvider;
import unnamed.ChoiceSet;
import unnamed.ConnectionKey;
import unnamed.ContainerAccessor;
import unnamed.Marker;
import unnamed.BoundedDecimalModel;
import unnamed.ProtectionGroupSource;

import wmt.common.framework.Alarm;
import wmt.common.framework.ImpedanceType;
import wmt.common.framework.LineCode;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TributaryStatus;

public final class TributaryView extends ServiceComponentBase
    implements BuildListener, ProtectionPanelModel
{
    /**
     * Replaced as a whole by rebuildColumns; until the first rebuild, columnKeys is empty.
     */
    private ModelDelegate model = ModelFactory.createModel(new DelegatingModelAdapter(this));
    private final ProtectionGroupSource groupSource;
    private final NsmMarker nsmMarker;
    final ContainerAccessor primaryAccessor;
    private final PortProvider primaryPorts;
    final ContainerAccessor secondaryAccessor;
    private final PortProvider secondaryPorts;
    private final ComboModels comboModels;
    /**
     * Maps a column index to one of the fixed key strings. Lookups compare by identity against
     * string literals, which works because rebuildColumns stores those same interned literals.
     */
    private final Map columnKeys = new HashMap();
    /**
     * The mode the current columns were built for. It is null before the first rebuild, so the
     * first valid accessor change rebuilds unless the active mode is also null.
     */
    private SdhMode currentLine = null;
    /**
     * Status column headers; onDependantsReady replaces them with the NSM marker's IDs, while the
     * column keys keep the original literals.
     */
    private String primaryDacTitle = "Primary DAC Status";
    private String secondaryDacTitle = "Secondary DAC Status";

    private static final boolean assertionsDisabled = !TributaryView.class.desiredAssertionStatus();
    /**
     * Shown in a status column while that column's port provider model is invalid.
     */
    private static final Alarm[] placeholder = new Alarm[]{TributaryStatus.UnknownStatus};


    public final boolean isActive(int row)
    {
        return model.isActive(row);
    }

    public final Marker getSlot(int row)
    {
        return model.getSlot(row);
    }

    public final TableModel getTableModel()
    {
        return model.getTableModel();
    }

    public final ListSelectionModel getSelectionModel()
    {
        return model.getSelectionModel();
    }

    protected final void onDependantsReady()
    {
        TributaryView self = this;
        // The new titles reach the table only on the next rebuildColumns, which reads these
        // fields.
        primaryDacTitle = new StringBuffer().append(self.nsmMarker.getPrimaryID()).append(" Status").toString();
        self.secondaryDacTitle = new StringBuffer().append(self.nsmMarker.getSecondaryID()).append(" Status").toString();
        super.onDependantsReady();
    }

    protected final void onMonitoredModelChange(AttributedEvent event)
    {
        // A group change refreshes both combo lists; accessor changes also check validity and the
        // current mode.
        if (event.getSource() == groupSource) {
            TributaryView self = this;
            comboModels.refresh();
            self.notifyModelChangeListeners();
        } else if (event.getSource() == primaryAccessor || event.getSource() == secondaryAccessor) {
            TributaryView self = this;
            // Accessor changes are ignored while neither accessor's model is valid.
            if (isModelValid()) {
                self.comboModels.refresh();
                // A different mode can mean a different column set, so the columns are rebuilt and
                // listeners receive ViewTableAltered; with the same mode, only the values are
                // refreshed.
                if ((self.getActiveTrib().getCurrentMode() == self.currentLine ? 1 : 0) == 0) {
                    self.rebuildColumns();
                    self.model.refresh();
                    self.model.refreshRow(0);
                    self.notifyModelChangeListeners("ViewTableAltered", Boolean.TRUE);
                } else {
                    self.model.refresh();
                    self.notifyModelChangeListeners();
                }
            }
        } else if (event.getSource() == primaryPorts) {
            // A port status change refreshes the table, and the event names which status column
            // changed.
            model.refresh();
            notifyModelChangeListeners("ModelChange", "PrimaryTribStatus");
        } else if (event.getSource() == secondaryPorts) {
            model.refresh();
            notifyModelChangeListeners("ModelChange", "SecondaryTribStatus");
        }
    }

    protected final Object getCellValue(int row, int column)
    {
        Object key;
        Object value;
        // An unmapped column yields null, and with assertions enabled it also fails the assertion.
        if ((key = columnKeys.get(new Integer(column))) == "ID") {
            value = new Integer(getActiveTrib().getId(row));
        } else if (key == "Commissioned") {
            value = BooleanExpression.toBoolean(getActiveTrib().hasFlag(row));
        } else if (key == "Name") {
            value = getActiveTrib().getLabel(row);
        } else if (key == "Encoding") {
            value = getActiveTrib().getMode(row);
        } else if (key == "Impedance") {
            value = getActiveTrib().getSlot(row);
        } else if (key == "Line Length") {
            // Boxed as a Long, the same type setCellValue casts back to for this column.
            value = new Long(getActiveTrib().getTimeout(row));
        } else if (key == "Primary DAC Status") {
            // Falls back to the placeholder status while this port provider's model is invalid.
            if (primaryPorts.isModelValid()) {
                value = primaryPorts.getPorts(row);
            } else {
                value = placeholder;
            }
        } else if (key == "Secondary DAC Status") {
            if (secondaryPorts.isModelValid()) {
                value = secondaryPorts.getPorts(row);
            } else {
                value = placeholder;
            }
        } else {
            value = null;
            if (!assertionsDisabled) {
                throw new AssertionError();
            }
        }

        return value;
    }

    /**
     * The value's type must match the column: Boolean, String, LineCode, ImpedanceType or
     * Long. ID and both status columns are read-only, so reaching the last branch is an error.
     */
    public final void setCellValue(Object value, int row, int column)
    {
        Object key;
        if ((key = columnKeys.get(new Integer(column))) == "Commissioned") {
            getActiveTrib().setFlag(row, ((Boolean)value).booleanValue());
        } else if (key == "Name") {
            getActiveTrib().setLabel(row, (String)value);
        } else if (key == "Encoding") {
            getActiveTrib().setMode(row, (LineCode)value);
        } else if (key == "Impedance") {
            getActiveTrib().setSlot(row, (ImpedanceType)value);
        } else if (key == "Line Length") {
            getActiveTrib().setTimeout(row, ((Long)value).longValue());
        } else {
            if (!assertionsDisabled) {
                throw new AssertionError();
            }
        }
    }

    /**
     * Valid when at least one accessor's model is valid.
     */
    public final boolean isModelValid()
    {
        if (!primaryAccessor.isModelValid() && !secondaryAccessor.isModelValid()) {
            return false;
        }
        return true;
    }

    /**
     * The primary accessor takes precedence; the secondary one is returned even when it is invalid
     * as well.
     */
    final ContainerAccessor getActiveTrib()
    {
        if (primaryAccessor.isModelValid()) {
            return primaryAccessor;
        }
        return secondaryAccessor;
    }

    /**
     * Capacity maps to the secondary list of modes, and modulation to the primary list of keys.
     */
    public final ComboBoxModel getCapacityModel()
    {
        return comboModels.getSecondaryItems();
    }

    public final ComboBoxModel getModulationModel()
    {
        return comboModels.getPrimaryItems();
    }

    private SdhMode findActiveLine()
    {
        return getActiveTrib().getCurrentMode();
    }

    public final SdhMode getSettings()
    {
        return findActiveLine();
    }

    /**
     * Whether the active mode supports the group the group source currently offers.
     */
    public final boolean isLinkEnabled()
    {
        return findActiveLine().supports(groupSource.getGroup());
    }

    public final String describe(ConnectionKey key)
    {
        return getActiveTrib().describeKey(key);
    }

    /**
     * Fills a fresh model with columns and rows before assigning it to model; columnKeys is
     * cleared and refilled in place. Columns 0 to 2 are fixed, and the optional columns take the
     * next indexes. For example, a tributary that is paused and locked but not enabled gets
     * Impedance at 3, Line Length at 4 and the status columns at 5 and 6.
     */
    private synchronized void rebuildColumns()
    {
        currentLine = getActiveTrib().getCurrentMode();
        ModelDelegate fresh = ModelFactory.createModel(new DelegatingModelAdapter(this));
        ModelDelegate target = fresh;
        TributaryView self = this;
        self.columnKeys.clear();
        // Counts the columns added so far, so each optional column lands on the next free index.
        int index = 0;
        Map keys = self.columnKeys;
        index++;
        keys.put(new Integer(0), "ID");
        // The ID column is headed Line and is not editable.
        target.addColumn("Line", false, null);
        index++;
        keys.put(new Integer(1), "Commissioned");
        target.addColumn("Commissioned", true, new CheckColumnInfo("This tributary is not commissioned to carry traffic.", "This tributary is commissioned to carry traffic."));
        index++;
        keys.put(new Integer(2), "Name");
        target.addColumn("Name", true, new StringColumnInfo(128));
        ImpedanceType[] slots = self.getActiveTrib().getSlots();
        // Which columns appear follows the accessor's flags: isPaused adds Impedance, isEnabled
        // adds Encoding and isLocked adds Line Length.
        if (self.getActiveTrib().isPaused()) {
            index++;
            keys.put(new Integer(3), "Impedance");
            target.addColumn("Impedance", true, new ChoiceSet(slots));
        }
        LineCode[] modes = self.getActiveTrib().getModes();
        if (self.getActiveTrib().isEnabled()) {
            keys.put(new Integer(index++), "Encoding");
            target.addColumn("Encoding", true, new ChoiceSet(modes));
        }
        if (self.getActiveTrib().isLocked()) {
            BoundedDecimalModel lengthModel;
            (lengthModel = new BoundedDecimalModel(BigDecimal.valueOf(self.getActiveTrib().getMinLineLength()), BigDecimal.valueOf(self.getActiveTrib().getMaxLineLength()), BigDecimal.valueOf(1L), 0, true)).setUnit("feet");
            keys.put(new Integer(index++), "Line Length");
            target.addColumn("Length (feet)", true, new RangedCellEditor(lengthModel, ""));
        }
        keys.put(new Integer(index++), "Primary DAC Status");
        // Both status headers use the titles held in the fields, while their keys stay fixed.
        target.addColumn(self.primaryDacTitle, false, new IconColumnInfo(TributaryStatus.TributaryOutAis.getMaxIconSize(), 5));
        keys.put(new Integer(index), "Secondary DAC Status");
        target.addColumn(self.secondaryDacTitle, false, new IconColumnInfo(TributaryStatus.TributaryOutAis.getMaxIconSize(), 5));
        populateRows(fresh);
        model = fresh;
    }

    /**
     * Adds one empty row per tributary in the active accessor, each sized to the column count,
     * then refreshes the delegate.
     */
    private void populateRows(ModelDelegate rows)
    {
        int columnCount = rows.getTableModel().getColumnCount();
        int size = getActiveTrib().getSize();
        for (int row = 0; row < size; row++) {
            rows.addRow(new Object[columnCount]);
        }

        rows.refresh();
    }

    public final void begin()
    {
        model.begin();
    }

    public final void end()
    {
        model.end();
    }


    public TributaryView(ServiceDescriptor descriptor, ProtectionGroupSource groupSource, NsmMarker nsmMarker, ContainerAccessor primaryAccessor, PortProvider primaryPorts, ContainerAccessor secondaryAccessor, PortProvider secondaryPorts)
    {
        super(descriptor);
        // All six collaborators are required.
        Preconditions.checkNoNulls(new Object[]{nsmMarker, groupSource, primaryAccessor, primaryPorts, secondaryAccessor, secondaryPorts});
        this.nsmMarker = nsmMarker;
        this.groupSource = groupSource;
        this.primaryAccessor = primaryAccessor;
        this.primaryPorts = primaryPorts;
        this.secondaryAccessor = secondaryAccessor;
        this.secondaryPorts = secondaryPorts;
        addServiceDependencies(this.groupSource);
        addServiceDependencies(this.primaryAccessor, true);
        addServiceDependencies(this.primaryPorts, true);
        addServiceDependencies(this.secondaryAccessor, true);
        addServiceDependencies(this.secondaryPorts, true);
        // All five models are monitored, and their events feed onMonitoredModelChange.
        addMonitoredModel(this.groupSource);
        addMonitoredModel(this.primaryAccessor);
        addMonitoredModel(this.primaryPorts);
        addMonitoredModel(this.secondaryAccessor);
        addMonitoredModel(this.secondaryPorts);
        // The combo lists stay empty until the first group change or valid accessor change calls
        // refresh.
        comboModels = new ComboModels(new SourceAdapter(this));
    }

    // True unless both tributary models are valid and offer different modulation keys.
    static boolean haveSameKeys(TributaryView view)
    {
        TributaryView self = view;
        // With one valid accessor or none, there is nothing to compare, so the keys count as the
        // same.
        if (view.primaryAccessor.isModelValid() && self.secondaryAccessor.isModelValid()) {
            return Arrays.equals(self.primaryAccessor.getKeys(), self.secondaryAccessor.getKeys());
        }
        return true;
    }
}

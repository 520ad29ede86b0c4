/*
 * Builds a list of time buckets from the history rows of one hierarchy node and its children,
 * together with the events that fall in each bucket's span. The constructor creates one converting
 * row source per node, starting with the node itself. It also creates a published data model that
 * depends on the two command operands and on every row. rebuild reads every row through
 * buildSeriesEntry, which shares buckets by start time through a map so that each bucket is listed
 * once. It then publishes the list, or clears the model while a source is not valid. The listener
 * and target methods pass through to that model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SensorHistoryOperand implements OutputTarget {
  final PublishedValue dataModel;
  final Accessor endOperand;
  private final int intervalMinutes;
  final ConvertingSource[] sensorRows;
  private final Accessor startOperand;
  private final ColumnInfo[] columns;

  public SensorHistoryOperand(Owner owner, HierarchyNode node, boolean primary) {
    // The primary flag picks both the column set and the bucket length: 15 minutes, or 1440
    // minutes (one day).
    this.columns = primary ? ConfigCsvWriter.primaryColumns : ConfigCsvWriter.secondaryColumns;
    this.intervalMinutes = primary ? 15 : 1440;
    this.startOperand = CommandAdapter.createCombinedCommand(owner);
    this.endOperand = CommandAdapter.createAutoCommand(owner);

    HierarchyNode[] children = node.getChildren();
    // Slot 0 holds the node's own row and slots 1 onward hold its children in order, so n children
    // give n + 1 rows.
    sensorRows = new ConvertingSource[children.length + 1];
    this.sensorRows[0] = this.createRow(owner, node.getItem());
    for (int i = 0; i < children.length; i++) {
      this.sensorRows[i + 1] = this.createRow(owner, children[i].getItem());
    }

    // The model is fed by the start operand, the end operand and every row, with an ExpiryListener
    // on this instance.
    this.dataModel = new PublishedValue((ChangeNotifier[]) ConnectionAction.concatArrays(new ChangeNotifier[]{this.startOperand, this.endOperand}, new ChangeNotifier[][]{this.sensorRows}), new ExpiryListener(this));
  }

  private ConvertingSource createRow(Owner owner, wmt.common.framework.ComponentContext context) {
    // Each row's source is requested from the owner with a key built from the context, this
    // instance's column set and 60000.
    CombinedSource source = owner.getSource(RadioKey.createDelayed(context, this.columns, 60000));
    ConvertingSource row;
    (row = new ConvertingSource(source)).setOperator(this.columns[9], new ScaleOperator(1E14));
    row.setOperator(this.columns[11], new ScaleOperator(100.0));
    row.setOperator(this.columns[12], new ScaleOperator(100.0));
    row.setOperator(this.columns[13], new ScaleOperator(100.0));
    row.setOperator(this.columns[14], new ScaleOperator(1E14));
    row.setOperator(this.columns[15], new ScaleOperator(1E14));
    row.setOperator(this.columns[16], new ScaleOperator(1E14));
    return row;
  }

  public final List getValues() {
    // Casts the model's current value, which rebuild sets to the bucket list.
    return (List) this.dataModel.getValue();
  }

  final wmt.common.components.Bucket buildSeriesEntry(int row, Map map, int sensor, wmt.common.components.TimeWindow window) {
    // Column 0 of the row holds the bucket start, which is also the map key.
    wmt.common.framework.ZonedDate start = (wmt.common.framework.ZonedDate) this.sensorRows[sensor].getValue(row, this.columns[0]);
    wmt.common.components.Bucket entry;
    // Whether a bucket for this start already existed is noted before anything is added. A later
    // row with the same start therefore fills the same bucket but is not listed again.
    int existed = (entry = (wmt.common.components.Bucket) map.get(start)) != null ? 1 : 0;
    Calendar calendar;
    (calendar = start.toCalendar()).add(12, this.intervalMinutes);
    wmt.common.framework.ZonedDate end = new wmt.common.framework.ZonedDate(calendar.getTime(), calendar.getTimeZone());
    // A bucket whose end falls outside the window is neither created nor filled.
    if (!window.contains(end)) {
      return null;
    }
    if (entry == null) {
      entry = new wmt.common.components.Bucket(start, end);
      map.put(start, entry);
    }
    for (int j = 0; j < wmt.common.components.PeriodMeasure.MEASURES.length; j++) {
      wmt.common.components.PeriodMeasure sensorType = wmt.common.components.PeriodMeasure.MEASURES[j];
      wmt.common.components.Bucket target = entry;
      int sensorIndex = sensor;
      SensorHistoryOperand self = this;
      wmt.common.components.SwitchRole role;
      // With a single row the role is NONE; otherwise rows 0, 1 and 2 are PRIMARY, SECONDARY and
      // PROTECTION, and any later row is NONE.
      if (this.sensorRows.length != 1) {
        switch (sensorIndex) {
          case 0:
            role = wmt.common.components.SwitchRole.PRIMARY;
            break;
          case 1:
            role = wmt.common.components.SwitchRole.SECONDARY;
            break;
          case 2:
            role = wmt.common.components.SwitchRole.PROTECTION;
            break;
          default:
            role = wmt.common.components.SwitchRole.NONE;
        }
      } else {
        role = wmt.common.components.SwitchRole.NONE;
      }
      // One value per measure is extracted from this row and stored under the pair of measure and
      // this row's role.
      target.put(new wmt.common.components.PeriodDataDesc(sensorType, role), sensorType.extract(this.sensorRows[sensor], row, this.columns));
    }
    // Events from the start operand are narrowed to this bucket's span and then split by event
    // name into configuration and software changes. Both lists are stored again for each row that
    // shares the bucket.
    List dateList = new wmt.common.components.DateRangeFilter("dateFilter", start.getTime(), end.getTime()).filter((List) this.startOperand.getValue());
    List configList = new wmt.common.components.EventNameFilter("configEventNameFilter", "Configuration changed").filter(dateList);
    List softwareList = new wmt.common.components.EventNameFilter("softwareEventNameFilter", "Software changed").filter(dateList);
    entry.put(new wmt.common.components.PeriodDataDesc(wmt.common.components.PeriodDataType.EVENTS, wmt.common.components.SwitchRole.NONE), new wmt.common.components.ListValue(dateList));
    entry.put(new wmt.common.components.PeriodDataDesc(wmt.common.components.PeriodDataType.CHANGE_EVENTS, wmt.common.components.SwitchRole.NONE), new wmt.common.components.ListPair(configList, softwareList));
    // Returning null for an existing bucket keeps it from being added to rebuild's list twice.
    if (existed != 0) {
      return null;
    }
    return entry;
  }

  public final boolean hasOutput() {
    return this.dataModel.hasOutput();
  }

  public final boolean isLocal() {
    // isLocal and isActive both return false for this operand.
    return false;
  }

  public final Selection getTarget() {
    return this.dataModel.getTarget();
  }

  public final void addListener(Callback c) {
    this.dataModel.addListener(c);
  }

  public final void removeListener(Callback c) {
    this.dataModel.removeListener(c);
  }

  public final boolean isActive() {
    return false;
  }

  // Rebuilds the series entries from all sensor rows, or invalidates the model while its sources are not ready.
  static void rebuild(SensorHistoryOperand operand) {
    SensorHistoryOperand self = operand;
    List list = new ArrayList();
    // When any source is not valid, nothing is built and the model value is cleared instead.
    if (self.dataModel.allSourcesValid()) {
      wmt.common.components.TimeWindow window = (wmt.common.components.TimeWindow) self.endOperand.getValue();
      // One map serves all rows, so buckets with equal starts merge across sensors.
      HashMap map = new HashMap();
      for (int i = 0; i < self.sensorRows.length; i++) {
        for (int j = 0; j < self.sensorRows[i].getRowCount(); j++) {
          wmt.common.components.Bucket entry;
          if ((entry = self.buildSeriesEntry(j, map, i, window)) != null) {
            list.add(entry);
          }
        }
      }
      self.dataModel.setValue(list);
      return;
    }
    self.dataModel.clearValue();
  }
}

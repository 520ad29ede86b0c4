package unnamed;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import wmt.common.sensormodels.CounterDefinition;
import wmt.common.sensormodels.CounterSource;
import wmt.common.sensormodels.EthernetInterfaceCounters;
import wmt.common.sensormodels.InterfaceCounters;
import wmt.common.sensormodels.SwitchCounters;

/**
 * Ethernet statistics of a unit: one row a counter of a counter category (Interface, Dot 3,
 * Switch), each the counter as the unit reports it. The counters are 8-byte numbers at their
 * offsets in the unit's counter record (ETHERNET_COUNTERS, 368 bytes: Interface from 0, Dot 3 from
 * 72, Switch from 152), read every 500 ms as the G.826 monitors are. With withChildren (the
 * startable statistics), the unit's children get a column each too, and each row is the change of
 * the counter since the statistics started.
 */
public final class CounterGroup implements Descriptor {
    private static final Format COUNT = new DecimalFormat("#,##0");
    private static final CellFactory cells = new CellFactory();
    private final int index;
    private final HierarchyNode node;
    private final Owner owner;
    private final boolean withChildren;
    private final CounterDefinition[] counters;

    public CounterGroup(int index, HierarchyNode node, Owner owner, boolean withChildren, CounterSource counters) {
        this.index = index;
        this.node = node;
        this.owner = owner;
        this.withChildren = withChildren;
        this.counters = counters.getCounters();
    }

    public static CounterSource defaultFilter() {
        return new InterfaceCounters();
    }

    public static CounterSource defaultCondition() {
        return new EthernetInterfaceCounters(false, false);
    }

    public static CounterSource defaultCounters() {
        return new EthernetInterfaceCounters(true, false);
    }

    public static CounterSource extendedCounters() {
        return new SwitchCounters();
    }

    /** The counters' category. */
    public String getName() {
        return counters.length == 0 ? null : counters[0].getCategory().getName();
    }

    public String getDescription() {
        return getName() + " " + Localizer.get("COMMON_STATISTICS");
    }

    public String getLabel() {
        return getName();
    }

    public String getHelp() {
        return getDescription();
    }

    public boolean isReadOnly() {
        return false;
    }

    public int getPriority() {
        return index;
    }

    public DataSource[] getItems(PanelSwitcher switcher) {
        List columns = new ArrayList();
        columns.add(createColumn(node, switcher));
        HierarchyNode[] children = withChildren ? node.getChildren() : new HierarchyNode[0];
        for (int i = 0; i < children.length; i++)
            columns.add(createColumn(children[i], switcher));
        return (DataSource[]) columns.toArray(new DataSource[columns.size()]);
    }

    private DataSource createColumn(HierarchyNode unit, PanelSwitcher switcher) {
        Accessor record = owner.lookup(ServiceRequest.create(unit.getItem(), Attributes2.ETHERNET_COUNTERS, (Object) Boxing.boxInt(1), 500));
        ComponentRegistry column = new ComponentRegistry(new Label(index, getName()), unit.getLabel(), record);
        for (int i = 0; i < counters.length; i++) {
            CounterDefinition counter = counters[i];
            Accessor value = new ByteSliceValue(record, counter.getIndex(), counter.getWidth());
            column.addComponent(new FormattedValue(counter.getName(), COUNT), withChildren ? cells.create(unit, counter, value) : value, switcher.getDefaultPanel());
        }
        column.markDirty();
        return column;
    }
}

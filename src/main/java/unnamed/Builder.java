package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Builds one status column of a performance table (a StatusTab's, one a unit): a row for each
 * status code the caller gives, showing the value the unit's status table holds for that code
 * (ERROR_CODE, ERROR_MESSAGE, ERROR_SKIPPED: the code, its value as text and the value's type, as
 * ErrorUtils.buildPairChain reads the table), read again every interval milliseconds. What a code
 * stands for is the terminal's own: the rows are named by the codes alone.
 */
final class Builder {
    private static final ColumnInfo[] COLUMNS = {Attributes2.ERROR_CODE, Attributes2.ERROR_MESSAGE, Attributes2.ERROR_SKIPPED};
    private final Label label;
    private final Owner owner;
    private final HierarchyNode node;
    private final int interval;
    private final List codes;

    Builder(Label label, Owner owner, HierarchyNode node, int interval, List codes) {
        this.label = label;
        this.owner = owner;
        this.node = node;
        this.interval = interval;
        this.codes = codes;
    }

    DataSource build() {
        CombinedSource table = owner.lookup(RadioKey.create(node, COLUMNS, interval));
        ComponentRegistry column = new ComponentRegistry(label, node.getLabel(), table);
        ColoredLabelSource plain = new DefaultLabelSource();
        for (Iterator i = codes.iterator(); i.hasNext();) {
            Object code = i.next();
            IndexedTable row = new IndexedTable(new FilteredTable(table, Attributes2.ERROR_CODE, code), 0);
            ObservableNode text = new ObservableNode(row, Attributes2.ERROR_MESSAGE);
            ObservableNode type = new ObservableNode(row, Attributes2.ERROR_SKIPPED);
            column.addComponent(new FormattedValue(code.toString(), null), new CompositeValue(text, type, new ConvertingFunction(type, text)), plain);
        }
        column.markDirty();
        return column;
    }
}

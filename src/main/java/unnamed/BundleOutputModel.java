package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The sync bundle editor's outputs: one row a bundle port (OUTPUT) with whether the selected input
 * drives it (SELECTED). The selection is a Pair of the input and the list of its output ports; a
 * change of a row's SELECTED writes that list back.
 */
final class BundleOutputModel implements TableSpec
{
    static final ColumnKey SELECTED = new SimpleColumnKey("selected", true);
    static final ColumnKey OUTPUT = new SimpleColumnKey("output", false);

    private final Accessor selection;
    private final Accessor bundles;

    BundleOutputModel(Accessor selection, Accessor bundles)
    {
        this.selection = selection;
        this.bundles = bundles;
    }

    public final ColumnKey[] getColumns()
    {
        return new ColumnKey[] {SELECTED, OUTPUT};
    }

    public final List getRows()
    {
        List outputs = (List) ((Pair) selection.getValue())._y;
        List rows = new ArrayList();
        for (Iterator i = ((List) bundles.getValue()).iterator(); i.hasNext();)
        {
            Object port = i.next();
            Map row = new HashMap();
            row.put(OUTPUT, port);
            row.put(SELECTED, Boolean.valueOf(outputs != null && outputs.contains(port)));
            rows.add(new Record(row));
        }
        return rows;
    }

    /** Writes the selected outputs back; the rows stay as edited. */
    public final List filter(List rows)
    {
        List outputs = new ArrayList();
        for (Iterator i = rows.iterator(); i.hasNext();)
        {
            Record row = (Record) i.next();
            if (Boolean.TRUE.equals(row.get(SELECTED)))
                outputs.add(row.get(OUTPUT));
        }
        selection.setValue(Pair.create(((Pair) selection.getValue())._x, outputs));
        return rows;
    }

    public final ChangeNotifier[] getSorters()
    {
        return new ChangeNotifier[] {selection, bundles};
    }

    public final Integer getLimit()
    {
        return null;
    }
}

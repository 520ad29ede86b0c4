package unnamed;

import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.Alarm;

/**
 * A table column whose cells hold lists of alarms (or types) of one kind: a cell shows the first
 * one's icon and the labels of at most the given number of them.
 */
public final class ColumnRenderer extends DefaultTableCellRenderer implements Marker
{
    private final int limit;

    public ColumnRenderer(Class type, int limit)
    {
        this.limit = limit;
    }

    protected void setValue(Object value)
    {
        if (!(value instanceof Alarm[]))
        {
            setIcon(null);
            super.setValue(value);
            return;
        }
        Alarm[] alarms = (Alarm[]) value;
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < alarms.length && i < limit; i++)
        {
            text.append(i == 0 ? "" : ", ").append(alarms[i].getLabel());
        }
        setIcon(alarms.length == 0 ? null : alarms[0].getIcon());
        super.setValue(text.toString());
    }
}

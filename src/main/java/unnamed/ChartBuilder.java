package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the section groups of a statistics chart; builds the time-range chart of them (one row
 * a section, in the order added) and is the summary report of the same groups.
 */
public final class ChartBuilder implements ReportModel
{
    private final ItemSource source;
    private final StatusFlags flags;
    private final List groups = new ArrayList();

    public ChartBuilder(ItemSource source, StatusFlags flags)
    {
        this.source = source;
        this.flags = flags;
    }

    public void addGroup(SectionGroup group)
    {
        groups.add(group);
    }

    public TimeRangePanel build()
    {
        TimeRangePanel panel = new TimeRangePanel(source, flags);
        for (Iterator g = groups.iterator(); g.hasNext();)
        {
            for (Iterator s = ((SectionGroup) g.next()).getItems().iterator(); s.hasNext();)
            {
                panel.addRenderer(((Section) s.next()).getQuantity());
            }
        }
        return panel;
    }

    public ItemSource getSource()
    {
        return source;
    }

    public List getRows()
    {
        return groups;
    }
}

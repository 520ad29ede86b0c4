package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One chart of a history view: the time-range chart of an item source, following the source's
 * range, and its summary report (the source; the series adds no sections of its own).
 */
public final class Series implements ReportModel
{
    final TimeRangePanel intervalModel;
    private final ItemSource source;

    public Series(ItemSource source, StatusFlags flags, boolean border)
    {
        this.source = source;
        intervalModel = new TimeRangePanel(source, flags);
        if (!border)
        {
            intervalModel.setBorder(null);
        }
        new Binder2().bind(source, intervalModel, new PublishAction(this, source));
    }

    public TimeRangePanel getRangePanel()
    {
        return intervalModel;
    }

    public ReportModel getStatistics()
    {
        return this;
    }

    public ItemSource getSource()
    {
        return source;
    }

    public List getRows()
    {
        return new ArrayList();
    }
}

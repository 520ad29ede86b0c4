/*
 * Service interface for one indexed settings entry: its schedule, range and handler can be read
 * and set, while its index, filter and enabled state can only be read.
 */
package unnamed;

import wmt.common.framework.Filter;
import wmt.common.framework.ZonedDate;
import wmt.common.framework.ServiceInterface;

public interface Settings extends ServiceInterface {
    int getIndex();

    RingWrapMode2 getSchedule();

    void setSchedule(RingWrapMode2 schedule);

    RingWrapMode getRange();

    void setRange(RingWrapMode range);

    Filter getFilter();

    ZonedDate getHandler();

    void setHandler(ZonedDate handler);

    boolean isEnabled();
}

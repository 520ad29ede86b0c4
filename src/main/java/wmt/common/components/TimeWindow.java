package wmt.common.components;

import wmt.common.framework.ZonedDate;

/**
 * The span of time whose history records are shown.
 */
public interface TimeWindow
{
    boolean contains(ZonedDate time);
}

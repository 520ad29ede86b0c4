package wmt.common.components;

import wmt.common.framework.ZonedDate;

/**
 * A column of a timeline table: the period it shows, by the time it starts at.
 */
public interface TimelineColumn {
    ZonedDate getTime();
}

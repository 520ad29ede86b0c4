package wmt.common.components;

/**
 * A table whose columns are the periods of a timeline, and the type of those periods (type 2
 * labels every column with its date, as TimeColumnModel names them).
 */
final class TimelineTable {
    final TimelineColumns columns;
    final int periodType;

    TimelineTable(TimelineColumns columns, int periodType) {
        this.columns = columns;
        this.periodType = periodType;
    }
}

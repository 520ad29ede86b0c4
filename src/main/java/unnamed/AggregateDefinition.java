package unnamed;

import wmt.common.framework.ComponentContext;

/** What one value of the terminal is: the context, column and instance a request reads. */
public interface AggregateDefinition
{
    ComponentContext getContext();

    ColumnInfo getColumn();

    VersionNumber getInstance();

    /** How often the value is read again (milliseconds), 0 for once. */
    int getInterval();

    /** Whether the terminal tells each later change of the value (a Get Notify). */
    boolean isNotify();
}

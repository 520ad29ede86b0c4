package unnamed;

import wmt.common.framework.EventDefinition;

/**
 * The polled state of one alarm: the byte the terminal reports for it, non-zero while raised.
 */
public final class AlarmState
{
    private final EventDefinition definition;
    private int value;

    public AlarmState(EventDefinition definition)
    {
        this.definition = definition;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    /** Same as setValue. */
    public void setRawValue(int value)
    {
        setValue(value);
    }

    public boolean isActive()
    {
        return value != 0;
    }

    /** Where the alarm's byte sits in the polled block. */
    public int getIndex()
    {
        return definition.getIndex();
    }

    /** Whether the terminal must report the alarm: only enabled alarms are. */
    public boolean isRequired()
    {
        return definition.isEnabled();
    }
}

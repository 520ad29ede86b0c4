package unnamed;

/**
 * An entry of a choice list: the value chosen, the text shown for it, and what goes with it (the
 * ports or alarms of that choice).
 */
public final class ChoiceItem
{
    private final Object value;
    private final String label;
    private final Object contents;

    public ChoiceItem(Object value, String label, Object contents)
    {
        this.value = value;
        this.label = label;
        this.contents = contents;
    }

    public Object getValue()
    {
        return value;
    }

    public String toString()
    {
        return label;
    }
}

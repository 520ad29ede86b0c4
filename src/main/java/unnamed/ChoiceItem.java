package unnamed;

/**
 * An entry of a choice list: the value chosen, the text shown for it, and what goes with it (the
 * ports or alarms of that choice).
 */
public final class ChoiceItem implements wmt.common.framework.TextIconDisplayable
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

    /** Two entries are one choice when they choose the same value (a list's entry and the selection made afresh). */
    public boolean equals(Object other)
    {
        return other instanceof ChoiceItem && java.util.Objects.equals(value, ((ChoiceItem) other).value);
    }

    public int hashCode()
    {
        return java.util.Objects.hashCode(value);
    }

    /** What goes with the choice when it is its validity (a VcSet), else an empty set. */
    public wmt.common.framework.VcSet getValidityCheckResult()
    {
        return contents instanceof wmt.common.framework.VcSet ? (wmt.common.framework.VcSet) contents : new wmt.common.framework.VcSet();
    }

    /** The choice shows as its text, with no note and no icon of its own. */
    public boolean displayText()
    {
        return true;
    }

    public String getNote()
    {
        return null;
    }

    public javax.swing.Icon getIcon()
    {
        return null;
    }
}

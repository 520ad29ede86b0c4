package unnamed;

/**
 * A column key told apart by identity; the name only shows in toString.
 */
public class SimpleColumnKey implements ColumnKey
{
    private final String name;
    private final boolean editable;

    public SimpleColumnKey(boolean editable)
    {
        this(null, editable);
    }

    public SimpleColumnKey(String name, boolean editable)
    {
        this.name = name;
        this.editable = editable;
    }

    public boolean isEditable()
    {
        return editable;
    }

    public String toString()
    {
        return name != null ? name : super.toString();
    }
}

package unnamed;

/**
 * A column key of the circuit tables, by identity, with an optional name and an editable flag.
 */
public class NamedInput extends SimpleColumnKey
{
    public NamedInput(boolean editable)
    {
        super(editable);
    }

    public NamedInput(String name, boolean editable)
    {
        super(name, editable);
    }
}

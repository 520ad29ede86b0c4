package unnamed;

/** Writes a new name to a component's naming model; a cancelled (null) name changes nothing. */
public final class RenameOperation
{
    private final Accessor naming;

    public RenameOperation(Accessor naming)
    {
        this.naming = naming;
    }

    public void apply(String name)
    {
        if (name != null)
            naming.setValue(name.trim());
    }
}

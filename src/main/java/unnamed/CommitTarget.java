package unnamed;

/**
 * The unit a task works on, as its failure reports name it: its address (the value read from the
 * terminal) and its model name.
 */
final class CommitTarget
{
    final Accessor address;
    private final String name;

    CommitTarget(Accessor address, String name)
    {
        this.address = address;
        this.name = name;
    }

    String getName()
    {
        return name;
    }
}

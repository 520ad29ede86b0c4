package unnamed;

/**
 * The status entries of a ComponentStatusModel, recomputed when its data changes.
 */
final class ModelValueSource implements Evaluator
{
    private final ComponentStatusModel owner;

    ModelValueSource(ComponentStatusModel owner)
    {
        this.owner = owner;
    }

    public Object evaluate(Accessor[] args)
    {
        return owner.getStatusEntries();
    }
}

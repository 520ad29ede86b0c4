package unnamed;

/**
 * The source of a slot's description: the protection info of the slot's item, read again
 * whenever the protection manager changes.
 */
final class SlotDescriptions
{
    private SlotDescriptions()
    {
    }

    static Accessor create(Scope n)
    {
        ProtectionManager manager = ProtectionManager.getInstance(n);
        return new CompositeValue(new ContextValueFunction(manager, n.getScope().getItem()), manager);
    }
}

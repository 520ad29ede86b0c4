package unnamed;

/**
 * A Condition that is true when the secondary alarm flag of the associated
 * flag ID is set.
 *
 */
final class SecondaryFlagCondition implements Condition3
{
    private ConditionContext owner;

    /**
     * Creates a Condition that is true if the secondary flag with the
     * associated flag ID is set.
     *
     * @param owner the context of the Condition
     */
    SecondaryFlagCondition(final ConditionContext owner)
    {
        this.owner = owner;
    }

    /**
     * Determines if the secondary alarm flag is set.
     *
     * @return true if the Condition's secondary alarm flag is set
     */
    public final boolean check()
    {
        // The flag source and flag ID are read from the context on every check, so changes made
        // after construction are seen.
        return owner.flagSource.isSecondaryFlagSet(owner.flagId);
    }
}

package unnamed;

/**
 * A Condition that is true when the primary alarm flag of the associated
 * flag ID is set.
 *
 */
final class PrimaryFlagCondition implements Condition3
{
    private ConditionContext owner;
    /**
     * Creates a Condition that is true if the primary flag with the
     * associated flag ID is set.
     *
     * @param owner the context of the Condition
     */
    PrimaryFlagCondition(final ConditionContext owner)
    {
        this.owner = owner;
    }

    /**
     * Determines if the primary alarm flag is set.
     *
     * @return true if this Condition's primary alarm flag is set
     */
    public final boolean check()
    {
        // The flag source and flag ID are read from the context on every check, so changes made
        // after construction are seen.
        return owner.flagSource.isPrimaryFlagSet(owner.flagId);
    }
}

package unnamed;

/**
 * A Condition that is true when the status of the context's sensor is
 * active.
 *
 */
final class StateCondition implements Condition3
{
    private ConditionContext owner;

    /**
     * Creates a Condition that is true when the sensor's status is active.
     *
     * @param owner the context of the Condition
     */
    StateCondition(final ConditionContext owner)
    {
        this.owner = owner;
    }

    /**
     * Determines if the sensor is active.
     *
     * @return true if the sensor is active.
     */
    public final boolean check()
    {
        // The sensor status is fetched fresh on every check.
        return owner.sensor.getStatus().isActive();
    }
}

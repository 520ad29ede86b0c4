package unnamed;

/**
 * What the conditions of one alarm read (PrimaryFlagCondition, SecondaryFlagCondition,
 * StateCondition): the source of the primary and secondary alarm flags with the alarm's flag id,
 * and the sensor whose status is active while the alarm holds.
 */
final class ConditionContext
{
    /** The primary and secondary alarm flags, by flag id. */
    interface FlagSource
    {
        boolean isPrimaryFlagSet(int flagId);

        boolean isSecondaryFlagSet(int flagId);
    }

    /** A sensor and its current status. */
    interface Sensor
    {
        StatusType getStatus();
    }

    final FlagSource flagSource;
    final int flagId;
    final Sensor sensor;

    ConditionContext(FlagSource flagSource, int flagId, Sensor sensor)
    {
        this.flagSource = flagSource;
        this.flagId = flagId;
        this.sensor = sensor;
    }
}

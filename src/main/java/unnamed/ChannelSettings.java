package unnamed;

/**
 * The settings of the selected sensor channel (SensorSelectionModel): its level, clock source and
 * enabled flag, read and set through ModeControl. No member is called through this type.
 */
public interface ChannelSettings
{
}

/*
 * Holds a fixed channel maximum and time-slot maximum, both set once by the constructor; toString
 * is the only member that reads them.
 */
package unnamed;

final class ChannelLimits
    implements LimitDescriptor
{

    private final int channelMax;
    private final int timeSlotMax;

    public ChannelLimits(int i, int j)
    {
        channelMax = i;
        timeSlotMax = j;
    }

    public final String toString()
    {
        return (new StringBuffer()).append("channelMax: ").append(channelMax).append(" TimeSlotMax: ").append(timeSlotMax).toString();
    }
}

package unnamed;

/** A card's disable-for-removal state (the removal diagnostic's value): traffic enabled, or disabled for removal. */
public final class TrafficState extends EncodedEnum
{
    public static final EnumCodec CODEC = new EnumCodec("traffic state", TrafficState.class, null);
    public static final TrafficState ENABLED = new TrafficState("Enabled", 0);
    public static final TrafficState DISABLED = new TrafficState("Disabled for removal", 1);

    private TrafficState(String label, int code)
    {
        super(label, code);
    }
}

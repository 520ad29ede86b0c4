package unnamed;

/**
 * The terminal's Ethernet licence: whether it holds one and the capacity (bps) it allows.
 */
public final class EthernetLicense
{
    private final boolean licensed;
    private final long capacity;

    public EthernetLicense(boolean licensed, long capacity)
    {
        this.licensed = licensed;
        this.capacity = capacity;
    }

    public boolean isLicensed()
    {
        return licensed;
    }

    public long getLicensedCapacity()
    {
        return capacity;
    }

    /** The licence of the scope's terminal, from its LICENSED (truth value) and LICENSED_CAPACITY objects. */
    public static Accessor create(Scope scope)
    {
        return new CompositeValue(args -> new EthernetLicense(
                Boolean.TRUE.equals(new KeyLookupFunction().create(args[0].getValue())),
                ((DecimalValue) args[1].getValue()).longValue()),
            scope.fetch(Attributes2.LICENSED), scope.fetch(Attributes2.LICENSED_CAPACITY));
    }
}

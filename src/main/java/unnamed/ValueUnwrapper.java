package unnamed;

/** An Ethernet speed as its plain rate in Mbps; no speed, no value. */
final class ValueUnwrapper implements ObjectMapper
{
    public final Object create(Object value)
    {
        return value instanceof EthernetSpeed ? new DecimalValue(((EthernetSpeed) value).getMbps()) : null;
    }
}

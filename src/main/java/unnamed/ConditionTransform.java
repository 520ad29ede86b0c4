package unnamed;

/**
 * Whether an Ethernet type carries traffic over the radio channels: every type but the plain
 * transparent ones.
 */
final class ConditionTransform implements ObjectMapper
{
    public Object create(Object type)
    {
        return Boolean.valueOf(!((EthernetType) type).isPort());
    }
}

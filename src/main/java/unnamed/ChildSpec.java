package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * A control of a node: the request of its setting (the value chosen, an entry of the
 * enumeration) and the request of its state (the terminal's value, edited and applied as a node).
 */
public final class ChildSpec
{
    private final ServiceRequest setting;
    private final ServiceRequest state;
    private final EnumCodec enumeration;

    public ChildSpec(ComponentContext context, ColumnInfo setting, ColumnInfo state, EnumCodec enumeration)
    {
        this(ServiceRequest.create(context, setting), ServiceRequest.create(context, state), enumeration);
    }

    public ChildSpec(HierarchyNode node, ColumnInfo setting, ColumnInfo state, EnumCodec enumeration)
    {
        this(ServiceRequest.create(node, setting), ServiceRequest.create(node, state), enumeration);
    }

    private ChildSpec(ServiceRequest setting, ServiceRequest state, EnumCodec enumeration)
    {
        this.setting = setting;
        this.state = state;
        this.enumeration = enumeration;
    }

    public ServiceRequest getPrimaryName()
    {
        return setting;
    }

    public ServiceRequest getSecondaryName()
    {
        return state;
    }

    public EnumCodec getEnumeration()
    {
        return enumeration;
    }
}

/*
 * Builds and evaluates a boolean gate whose result depends on the Ethernet type of a node and on a
 * port or channel mode. createGate wires a terminal model, a gate value, a mode accessor, a type
 * accessor and a secondary accessor into a gate, and wraps it in a tree node. operate reads those
 * operands to pick which boolean to return, and inverse writes a value back to the gate-value
 * operand.
 */
package unnamed;

import portal.diagnostics.ethernet.PathStatusModels;

public final class BooleanGate
    implements Operation
{

    private BooleanGate(SelectableSource source, Accessor trueValue, Accessor falseValue, Accessor first, Accessor secondary, 
            PortChannel mode)
    {
        this.source = source;
        this.trueValue = trueValue;
        this.falseValue = falseValue;
        this.first = first;
        this.secondary = secondary;
        this.mode = mode;
    }

    /**
     * For a port channel the gate value comes from a port model filtered by that channel;
     * otherwise it is a composite built from createCondition. The constructor argument order maps
     * the terminal to source, the gate value to trueValue, the mode accessor to falseValue and the
     * type accessor to first.
     */
    public static Accessor createGate(Owner registry, HierarchyNode node, PortChannel channel, Accessor secondary)
    {
        Object gateValue;
        if(channel.isPort())
            gateValue = registry.createValue(new ModelIdentifier(ComponentKind.PORT, ColorKey.NORMAL), node.getItem(), true, new PortModeFilter(channel));
        else
            gateValue = new CompositeValue(createCondition(registry, node, channel), new ValueTransform(), ConstantValue.NONE);
        TerminalModel terminal = new TerminalModel(registry);
        Accessor modeValue = ModeAccessor.create(registry);
        Accessor typeValue = EthernetTypes.forScope(new Scope(registry, node));
        return new TreeNodeWrapper(new BooleanGate(terminal, ((Accessor) (gateValue)), modeValue, typeValue, secondary, channel));
    }

    public static Accessor createCondition(Owner registry, HierarchyNode node, PortChannel channel)
    {
        // Chains a mapped Ethernet type for the node, a path status model and a signal-source flag
        // filtered by the channel mode.
        Accessor flag = registry.createValue(new ModelIdentifier(ComponentKind.SIGNAL_SOURCE, ColorKey.NORMAL), node.getItem(), true, new ChannelModeFilter(channel));
        Accessor mapped = new ParameterBinding(EthernetTypes.forNode(registry, node), new ConditionTransform());
        return new ConditionChain(mapped, PathStatusModels.createPath(registry, node), flag);
    }

    public static Accessor createFlag(Owner registry, HierarchyNode node)
    {
        return registry.createValue(new ModelIdentifier(ComponentKind.SIGNAL_SOURCE, ColorKey.NORMAL), node.getItem(), true, new FlagFilter());
    }

    @Override
    public final void inverse(Object value)
    {
        Boolean flag = (Boolean)value;
        trueValue.setValue(flag);
    }

    /**
     * A forced state from GateRules returns TRUE regardless of the other operands. For a port type
     * the mode decides: a port mode first writes FALSE to trueValue and then returns secondary, a
     * mode that is neither port nor channel returns secondary, and a channel mode falls through to
     * trueValue. An aggregation type returns secondary OR trueValue, and any other type returns
     * trueValue.
     */
    @Override
    public final Object operate()
    {
        if(GateRules.isForced(source, falseValue, mode))
        {
            return Boolean.TRUE;
        } else
        {
            EthernetType type = (EthernetType)first.getValue();
            if(type.isPort())
            {
                if(mode.isPort())
                {
                    trueValue.setValue(Boolean.FALSE);
                    return (Boolean)secondary.getValue();
                }
                if(!mode.isChannel())
                    return (Boolean)secondary.getValue();
            } else
            if(type.isAggregation())
            {
                boolean secondaryState = (Boolean)secondary.getValue();
                boolean primaryState = (Boolean)trueValue.getValue();
                return BooleanExpression.toBoolean(secondaryState || primaryState);
            }
            return (Boolean)trueValue.getValue();
        }
    }

    @Override
    public final OutputTarget[] getOperands()
    {
        // The mode is not listed because it is a fixed PortChannel rather than an Accessor
        // operand.
        return (new Accessor[] {
            source, trueValue, falseValue, first, secondary
        });
    }

    private final SelectableSource source;
    private final Accessor trueValue;
    private final Accessor falseValue;
    private final Accessor first;
    private final Accessor secondary;
    private final PortChannel mode;
}

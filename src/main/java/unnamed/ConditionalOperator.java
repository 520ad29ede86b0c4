package unnamed;

public final class ConditionalOperator implements Operation
{
    private final Accessor operandOne, operandTwo, operandThree;
    private final PortChannel description;


    /**
     * Instances are built only through create and createWithOperand.
     */
    private ConditionalOperator(Accessor operand1,
            Accessor operand2,
            Accessor operand3,
            PortChannel description)
    {
        operandOne = operand1;
        operandTwo = operand2;
        operandThree = operand3;
        this.description = description;
    }

    /**
     * Creates the conditional value for the given port channel
     *
     * @param owner        the owner
     * @param parent       the parent node
     * @param portChannel  the conditional port channel
     *
     * @return  the new conditional value
     */
    public static Accessor create(Owner owner, HierarchyNode parent, PortChannel portChannel)
    {
        // The second signal of the dual ODU pair becomes the second operand.
        PortChannel cp = portChannel;
        HierarchyNode matcher = parent;
        DualOduPair odusInUse = DualOduPair.create(owner, parent, cp);

        return createWithOperand(owner, parent, SignalFactory.create(owner, matcher, odusInUse.getSecondSignal(), cp), portChannel);
    }

    /**
     * Creates a conditional that uses a supplied operand
     *
     * @param owner           the owner
     * @param matcher         the parent node
     * @param odu2Signal      the supplied operand
     * @param portChannel     the conditional port channel
     *
     * @return  the new conditional value
     */
    public static Accessor createWithOperand(Owner owner, HierarchyNode matcher, Accessor odu2Signal, PortChannel portChannel)
    {
        PortChannel cp = portChannel;
        Scope references = new Scope(owner, matcher);

        // Operand order: one is the scope value, read as an EthernetType. Two is the supplied
        // signal. Three is the enabling condition, read as a Boolean.
        return new TreeNodeWrapper(new ConditionalOperator(EthernetTypes.forScope(references),
                                                           odu2Signal,
                                                           ConditionOperation.create(owner, matcher, portChannel),
                                                           cp));
    }

    /**
     * Condition false gives FALSE. No LAG gives TRUE. A LAG slave gives FALSE. Any other LAG
     * member gives the negation of operand two. A null or differently typed operand value throws.
     */
    public final Object operate()
    {
        if (!((Boolean) operandThree.getValue()).booleanValue())
        {
            return Boolean.FALSE;
        }

        EthernetType leHeadOperand;

        leHeadOperand = (EthernetType) operandOne.getValue();

        if (leHeadOperand.hasLag())
        {
            if (leHeadOperand.isLagSlave())
            {
                return Boolean.FALSE;
            }
            else
            {
                return BooleanExpression.toBoolean(!((Boolean) operandTwo.getValue()).booleanValue());
            }
        }
        else
        {
            return Boolean.TRUE;
        }
    }

    /**
     * The result is derived from the operands, so writes are ignored.
     */
    public final void inverse(Object value)
    {
        //this value cannot be inverted
    }

    public final String toString()
    {
        return description.getLabel();
    }

    /**
     * Same order as the constructor arguments; positions are fixed.
     */
    public final Accessor[] getOperands()
    {
        return new Accessor[]
               {
                       operandOne,
                       operandTwo,
                       operandThree
               };
    }
}

package unnamed;

final class ConditionCheck
    implements Condition
{

    /**
     * Evaluated anew on each call, against the node's current models.
     */
    public final boolean isSatisfied()
    {
        return ((ServiceNode) (owner)).serviceModel.isAvailable(((ServiceNode) (owner)).channelModel);
    }

    ConditionCheck(ServiceNode servicenode)
    {
        owner = servicenode;
    }

    private ServiceNode owner;
}

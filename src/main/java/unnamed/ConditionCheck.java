/*
 * Condition that holds when the node's service model reports its channel model as available.
 */
package unnamed;

final class ConditionCheck
    implements Condition
{

    public final boolean isSatisfied()
    {
        return owner.serviceModel.isAvailable(owner.channelModel);
    }

    ConditionCheck(ServiceNode node)
    {
        owner = node;
    }

    private ServiceNode owner;
}

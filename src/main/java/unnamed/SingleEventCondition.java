package unnamed;

import wmt.common.framework.EventOID;

final class SingleEventCondition
    implements Condition
{

    SingleEventCondition(Owner owner, EventOID oid, boolean expected)
    {
        this.owner = owner;
        this.oid = oid;
        this.expected = expected;
    }

    @Override
    public final boolean isSatisfied()
    {
        // When the owner is active or the oid is not valid, the state is taken as false before it
        // is compared with expected.
        boolean state = false;
        if(!owner.isActive() && owner.isValid(oid))
            state = owner.getValue(oid);
        return Preconditions.equalOrNull(state, expected);
    }

    private EventOID oid;
    private boolean expected;
    private Owner owner;
}

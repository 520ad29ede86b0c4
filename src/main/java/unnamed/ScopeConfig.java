package unnamed;

import wmt.common.framework.DataModel;

/**
 * What a diagram node shows for its component: nothing (EMPTY) while the slot is missing its
 * module, else the component's data (DEFAULT).
 */
public final class ScopeConfig
{
    private final Accessor source;

    public ScopeConfig(Scope scope)
    {
        source = new CompositeValue(args -> args[0].getValue() == PlugInSlotStatus.MISSING ? DataModel.EMPTY : DataModel.DEFAULT,
            scope.fetch(Attributes2.SLOT_STATUS));
    }

    public Accessor getSource()
    {
        return source;
    }
}

/*
 * Holds a group kind, a port rule, a read-only flag and a model name for a service component. Only
 * a change of the group kind fires a model change; the other setters just store their value.
 * getDefinition builds a new ModelEntry from the current kind and rule on each call, and findItem
 * searches that entry by name.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 *
 * Service model holding a group kind, a port rule, a flag and a model name.
 *
 */
public final class SettingsModel extends wmt.common.framework.ServiceComponentBase
    implements EditableItemSource, ValueSink
{
    private String modelName;
    private GroupKind mode;
    private PortRule handler;
    private boolean flag;
    private List knownModels;

    public SettingsModel(wmt.common.framework.ServiceDescriptor descriptor)
    {
        super(descriptor);

        this.mode = GroupKind.DEFAULT;
        this.handler = Status.DEFAULT_RULE;
        this.flag = false;

        this.modelName = "";

        // model names for which isModified() returns false
        this.knownModels =
            Arrays.asList( new String[]
            {
               "IDU 300 16/4X", "IDU 300 16X", "IDU 300 SP"
            } );
    }

    public final ModelEntry getDefinition()
    {
        return new ModelEntry(mode, handler);
    }

    public final wmt.common.framework.PhysicalLocation findItem(String name)
    {
        Preconditions.checkNoNulls(name);
        return this.getDefinition().findProperty(name);
    }

    public final void setItem(GroupKind mode)
    {
        Preconditions.checkNoNulls(mode);

        // This is a reference comparison, so setting the same kind again fires nothing;
        // fireModelChanged gets false here.
        if (this.mode != mode)
        {
            this.mode = mode;
            fireModelChanged(false);
        }
    }

    public final void setHandler(PortRule handler)
    {
        Preconditions.checkNoNulls(handler);

        this.handler = handler;
    }

    public final void setFlag(boolean enabled)
    {
        this.flag = enabled;
    }

    public final boolean isReadOnly()
    {
        return this.flag;
    }

    public final void setLabel(String modelName)
    {
        this.modelName = modelName;
    }

    public final boolean isModified()
    {
        // Upper-casing matches the upper-case list regardless of case, so "idu 300 sp" counts as
        // not modified; any name outside the three listed counts as modified.
        return !this.knownModels.contains( this.modelName.toUpperCase() );
    }
}

/*
 * Groups several attributes so a form can treat them as one. Readiness needs every member to have
 * output, while a change on any one member marks the group changed. The errors of all members are
 * merged into one Selection. With no members, the group is ready and unchanged, and it holds no
 * errors.
 */
package unnamed;

/**
 * Attributes read together: ready when each has a value, changed or in error when any is, and
 * listened to as one.
 */
public final class ScopeGroup
{
    private final OutputTarget[] members;
    private final PublishedValue listeners;

    public ScopeGroup(OutputTarget[] members)
    {
        this.members = members;
        this.listeners = new PublishedValue();
        // The single PublishedValue takes every member as a source, so one listener registered
        // here hears all of them.
        this.listeners.setSources(members);
    }

    public boolean isReady()
    {
        for (int i = 0; i < members.length; i++)
        {
            if (!members[i].hasOutput())
            {
                return false;
            }
        }
        return true;
    }

    public boolean isValid()
    {
        // Valid means each member has output and the merged selection of their targets holds no
        // errors.
        return isReady() && !getError().hasErrors();
    }

    public boolean isChanged()
    {
        for (int i = 0; i < members.length; i++)
        {
            if (members[i].isLocal())
            {
                return true;
            }
        }
        return false;
    }

    public Selection getError()
    {
        Selection errors = Selection.NONE;
        for (int i = 0; i < members.length; i++)
        {
            // Starts from Selection.NONE and merges in each member's target in turn.
            errors = errors.merge(members[i].getTarget());
        }
        return errors;
    }

    public void addListener(Callback listener)
    {
        listeners.addListener(listener);
    }

    public void removeListener(Callback listener)
    {
        listeners.removeListener(listener);
    }
}

/*
 * Routes name reads and writes for a context to a primary resolver, a default named item or a
 * secondary resolver. The store is picked by the context's primary flag, then its default flag.
 * All three are service dependencies and monitored models. Only change events carrying
 * ContextNameChanged are passed on to listeners. Link methods move a name to another context and
 * blank the source, and static helpers format names and match name events.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.NameResolver;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class ContextNameModel extends ServiceComponentBase
    implements BinaryRelationListener, NameResolver
{

    private final NameResolver primary;
    private final NameResolver secondary;
    private final NamedItem defaultNames;
    
    public ContextNameModel(ServiceDescriptor serviceDescriptor,
        NameResolver primary, NameResolver secondary, NamedItem defaultNames)
    {
        super(serviceDescriptor);

        // subcomponents and models
        this.defaultNames = defaultNames;
        this.primary = primary;
        this.secondary = secondary;

        // dependencies
        this.addServiceDependencies(this.defaultNames);
        this.addServiceDependencies(this.primary);
        this.addServiceDependencies(this.secondary);
        
        // we depend on all three models
        this.addMonitoredModel(this.defaultNames);
        this.addMonitoredModel(this.primary);
        this.addMonitoredModel(this.secondary);
    }
    
    /**
     * Primary is tested before default, so a context flagged as both reads from the primary
     * resolver; every other context falls through to the secondary.
     */
    public final String getName(ComponentContext resolved)
    {
        // check
        if (resolved.isPrimary())
        {
            // primary
            return this.primary.getName(resolved);
        }
        
        if (resolved.isDefault())
        {
            // default
            return this.defaultNames.getName();
        }
        
        return this.secondary.getName(resolved);
    }

    public final void setName(ComponentContext single, String name)
    {
        if (single.isPrimary())
        {
            this.primary.setName(single, name);
            // Only primary renames raise ContextNameChanged here; default and secondary renames
            // send no notification from this method.
            this.notifyModelChangeListeners("ContextNameChanged", single);
            return;
        }
        
        if (single.isDefault())
        {
            this.defaultNames.setName(name);
            return;
        }
        
        this.secondary.setName(single, name);
    }
    
    protected final void onMonitoredModelChange(AttributedEvent modelEvent)
    {
        // forward only name changes
        if (modelEvent.getAttribute("ContextNameChanged") != null)
        {
            this.notifyModelChangeListenersNewSource(modelEvent);
            return;
        }
    }
    
    public final void linkPair(ComponentContext first, ComponentContext second)
    {
        // Take the name of the first link
        if (!first.isAnonymous())
        {
            // The name is read before the first context is blanked below; an anonymous first
            // context passes nothing on but is still blanked.
            setName(second, getName(first));
        }

        // Clear first name
        setName(first, "");
    }

    public final void linkTriple(ComponentContext first, ComponentContext second,
        ComponentContext third)
    {
        //  Clear third name
        if (third.isAnonymous())
        {
            // An anonymous third context is only blanked; the first and second keep their names.
            setName(third, "");
            return;
        }
        setName(third, getName(first));
        // Clear first name and second names
        setName(first, "");
        setName(second, "");
    }
    
    /**
     * Gets a properly formatted name
     */
    public static final String formatName(String name,
        String type)
    {
        // fix name
        name = (name.length() == 0) ? "Unnamed" : name;
        // An empty name becomes "Unnamed", so formatName("", "Port") gives "Unnamed [Port]".
        return new StringBuffer().append((name)).append(" [").append((type))
            .append("]").toString();
    }
    
    /**
     * Checks whether a name change event relates to the given context
     */
    public static final boolean matchesContext(AttributedEvent event,
        NodeWrapper traffic)
    {
        Object notification;
        // Equality is tested only when the attribute holds a ComponentContext and traffic is
        // non-null; every other event counts as a match.
        if ((notification = event.getAttribute("ContextNameChanged")) instanceof ComponentContext
            && traffic != null)
        {
            return ((ComponentContext)notification).equals(traffic);
        }
        // always notify
        return true;
    }
}

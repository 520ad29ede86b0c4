/*
 * Exposes the components of a ComponentModel, read through a ComponentSource, as a filterable list
 * of ComponentIds, and maps each id to its ComponentType. Listener calls are delegated to a
 * ListenerSupport, which the constructor attaches to the source with a SourceChangeHandler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentId;
import wmt.common.framework.ComponentType;

public final class ComponentSelection implements ComponentProvider
{
    private final ComponentSource  source;
    final ListenerSupport listeners = new ListenerSupport();

    public ComponentSelection( ComponentModel model )
    {
        source = new ComponentSource( model );
        
        listeners.attach( new SourceChangeHandler( this ), source );
    }
    
    /**
     * Entries whose type is ComponentType.NONE are dropped before the filter is asked. The NCC and
     * terminal ids are appended after the loop without passing the filter, so even an empty source
     * yields two entries.
     */
    public final Collection filterEntries( EntryFilter filter )
    {
        final List entries = source.getEntries();
        
        final Collection result = new ArrayList();
        
        for ( Iterator i = entries.iterator(); i.hasNext(); )
        {
            final ComponentId access = ( ComponentId )i.next();
            final ComponentProperty property = source.getProperty( access );
            final ComponentType type;
            
            if ( ( type = source.getType( access ) ) != ComponentType.NONE )
            {
                if ( filter.accepts( property ) )
                {
                    result.add( access );
                }
            }
        }
        
        // always include the entries representing the NCC and the terminal
        result.add( ComponentId.NCC );
        result.add( ComponentId.TERMINAL );
        
        return result;
    }
    
    /**
     * Only component ids are looked up in the source. NCC maps to ComponentType.NCC, and every
     * other non-component id maps to ComponentType.TERMINAL.
     */
    public final ComponentType getAccess( ComponentId access )
    {
        if ( access.isComponent() )
        {
            return source.getType( access );
        }
        else if ( access == ComponentId.NCC )
        {
            return ComponentType.NCC;
        }
        else
        {
            return ComponentType.TERMINAL;
        }
    }

    public final boolean hasListeners()
    {
        return listeners.hasListeners();
    }

    public final boolean isReadOnly()
    {
        return false;
    }

    public final FilterModel getFilter()
    {
        return listeners.getFilter();
    }

    public final void addListener( Callback listener )
    {
        listeners.add( listener );
    }

    public final void removeListener( Callback listener )
    {
        listeners.remove( listener );
    }
    
    public final void setListener( Callback listener )
    {
        listeners.set( listener );
    }
    
    public final boolean isPending()
    {
        return listeners.isPending();
    }
}

/*
 * Caches component items by name and creates each one through the lookup function on first
 * request. When the provider finds nothing and the key targets a CircuitType2, a help adapter is
 * created instead. getExpandedItems scans the cache for helpable items whose notifyStateChanged
 * returns true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

public final
class ModelCache
{
    private final HashMap cache = new HashMap();
    private final LookupFunction provider;

    public ModelCache( LookupFunction provider )
    {
        Preconditions.checkNoNulls( provider );
        this.provider = provider;
    }

    public final ComponentItem getOrCreate( ComponentKey key )
    {
        String name = key.getName();
        ComponentItem item;
        // A cached item is returned as is, and only a miss reaches the provider.
        if ( ( item = (ComponentItem)cache.get( name ) ) == null )
        {
            ComponentItem created;
            if ( ( created = provider.find( name ) ) == null && key.getTarget() instanceof CircuitType2 )
            {
                CircuitType2 circuitType = (CircuitType2)key.getTarget();
                created = new HelpComponentAdapter( name, circuitType, new JLabel(), portal.help.HelpTopic.DEFAULT );
            }
            // The item is stored under its own getKey(), not the requested name, so a later hit
            // needs the two to match. A null result is not cached, so the provider is asked again
            // next time.
            if ( created != null )
                cache.put( created.getKey(), created );
            return( created );
        }
        else
            return( item );
    }

    public final List getExpandedItems()
    {
        List list = new ArrayList();
        for ( Iterator values = cache.values().iterator(); values.hasNext(); )
        {
            ComponentItem item;
            // notifyStateChanged is called on every helpable item, even those it leaves out of the
            // list.
            if ( ( item = (ComponentItem)values.next() ) instanceof HelpableComponent )
                if ( ( (HelpableComponent)item ).notifyStateChanged() )
                    list.add( item );
        }

        return( list );
    }
}

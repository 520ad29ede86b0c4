/*
 * Maps each raw accessor to a WrappedValue that refers back to this registry, and lets callers
 * look one up or start and stop listening on all of them together. A registry built with no
 * arguments leaves both fields null. The static create method builds an accessor over a row
 * source: a list-backed value of the items filtered by a column, combined with an accessor on row
 * 0.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers a wrapped value for each raw accessor.
 */
public class EntryRegistry {

    Map entries;
    
    ListenerList lock;
    
    /**Instantiates the required structures and entries */
    public EntryRegistry(Accessor [] parameters) {
        entries = new HashMap();
        lock = new ListenerList();
        
        for (int i=0; i<parameters.length; i++) {
            WrappedValue wv = new WrappedValue(this, parameters[i]);            
            // Keys are the raw accessors themselves, so a repeated accessor keeps only the last
            // wrapper made for it.
            entries.put(parameters[i], wv);
        }
    }

    public EntryRegistry() {
    }

    /**Returns the wrapped Value associated with the raw accessor passed*/
    public final WrappedValue getEntry(Accessor raw) {
        WrappedValue entry = (WrappedValue) entries.get(raw);
        if (entry == null) {
            // Lookups never return null; an accessor not passed to the constructor is an error
            // here.
            throw new IllegalStateException("Raw Not Registered");
        }
        return entry;
    }

    static void startListening(EntryRegistry registry) {
        for (WrappedValue entry : (Collection<WrappedValue>) registry.entries.values()) {
            WrappedValue.startListening(entry);
        }
    }

    static void stopListening(EntryRegistry registry) {
        for (WrappedValue entry : (Collection<WrappedValue>) registry.entries.values()) {
            WrappedValue.stopListening(entry);
        }
    }
    
    public static Accessor create(RowSource source, ColumnKey column) {        
        
        FilteredItems filteredItems = new FilteredItems(source, column);
        ListBackedValue filteredValue = new ListBackedValue(filteredItems);           
        
        // Row index 0 is the first row of the source.
        RowSourceAccessor kickstarter = new RowSourceAccessor(source, 0);
        
        return new CompositeValue(kickstarter, filteredValue);        
    }

}

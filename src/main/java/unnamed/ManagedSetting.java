package unnamed;

import wmt.common.framework.ChangeListener2;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/** 
 * A named setting holding an encoded enum value.
 */
public class ManagedSetting implements ManagedValue {     
    
    /** The name of this setting */
    private String name;
    
    /** The current value */
    private EncodedEnum value;
    
    /** The registered change listeners */
    private List listeners;
            
    /** Constructs a setting with the given name and value. */
    public ManagedSetting(String _name, EncodedEnum _value) {
        // Both constructors create the listener list. The no-arg constructor leaves
        // name and value null.
        listeners = new ArrayList();
        name = _name;
        value = _value;
    }

    public ManagedSetting() {
        listeners = new ArrayList();
    }
        
    /**
     * Sets the value and notifies the listeners if it changed.
     */
    public final void setValue(EncodedEnum val) {

        // Setting an equal value notifies no one.
        if (!val.equals(value)) {
            // Assigned before notifying, so listeners that call getValue see the new value.
            value = val;
            
            // tell them that it has changed
            FlaggedEvent event = new FlaggedEvent(this, true);
            
            // The count is taken once before listeners are called.
            int listenerSize = listeners.size();
            ListIterator it = new ArrayList(listeners).listIterator();            
            for (int i = 0; i < listenerSize; i++) {
                Object listener = it.next();
                ((ChangeListener2)listener).onChange(event);
            }            
        }
    } 

    /**
     * Returns the current value.
     */
    public final EncodedEnum getValue() {
        return value;
    }
    
    /**
     * Registers the specified listener with this object
     */
    public final void addManagedObjectChangeListener(ChangeListener2 listener) {
        this.listeners.add(listener);
    }
    
    /**
     * Unregisters the specified ManagedObjectChangeListener
     */
    public final void removeManagedObjectChangeListener(ChangeListener2 listener) {
        this.listeners.remove(listener);
    }
    
    /**
     * Returns a string representing the value of this setting
     */
    public final String stringValue() {
        return value.toString();
    }
    
    public final Object getObject() {
        return value;
    }
    
    public final void setObject(Object obj) {
        setValue((EncodedEnum)obj);
    }
    
    /**
     * Returns the name of this
     */
    public final String getName() {
        return name;
    }

    public static List createItems(final RowSource buildInfo) { 
        List items = new ArrayList();
        // Creates one RowItem per row index, in row order.
        for (int i = 0; i < buildInfo.getRowCount(); i++) {
            items.add(new IndexedTable(buildInfo, i));
        }
        return items;
    }
    
    public static void swap(final Instance master, final ColumnKey from,
        final ColumnInfo to) {
            
        // Both reads and both writes happen under the lock, so the exchange appears as one step.
        // The finally block releases the lock even if setItem throws.
        Manager.lock();
        
        try {
            Object fromValue = master.getItem(from);
            Object toValue = master.getItem(to);
            master.setItem(from, toValue);
            master.setItem(to, fromValue);            
        } finally {        
            Manager.unlock();
        }
    }
}

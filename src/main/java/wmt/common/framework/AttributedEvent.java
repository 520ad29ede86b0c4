/*
 * Event with a name and an ordered list of named attribute values, built up by one putAttribute
 * call at a time. Each put appends a NamedValue to the list and also stores the value in a map
 * under its name. Lookups by name therefore see the latest value, while index access still sees
 * every entry, duplicates included. Both collections are created on the first put, and every
 * reader treats them as empty until then.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AttributedEvent extends EventObject {
	
    private final String name;
    private List entries;
    private Map valuesByKey;

    public AttributedEvent(Object source, String name) {
        super(source);
        this.name = name;
    }
    
    /**
     * The list and the map are created together, so they are either both null or both set. A
     * repeated name adds a second entry, but the map keeps only the last value. For example,
     * putting "a"=1 and then "a"=2 gives a count of 2, and getAttribute("a") returns 2.
     */
    public final void putAttribute(String name, Object value) {
        if(entries == null) {
            entries = new ArrayList();
            valuesByKey = new HashMap();
        }
        entries.add(new NamedValue(this, name, value));
        valuesByKey.put(name, value);
    }

    public final Object getAttribute(String name) {
        if(valuesByKey != null)
            return valuesByKey.get(name);
        else
            return null;
    }

    public final int getAttributeCount() {
        if(entries != null)
            return entries.size();
        else
            return 0;
    }

    public final String getAttributeNameAt(int index) {
        NamedValue entry;
        if((entry = entryAt(index)) != null)
            return entry.getName();
        else
            return null;
    }

    public final Object getAttributeValueAt(int index) {
        NamedValue entry;
        if((entry = entryAt(index)) != null)
            return entry.getValue();
        else
            return null;
    }

    /**
     * Copies in index order through putAttribute, so duplicate names in the source stay separate
     * entries here too. srcEvent must not be null.
     */
    public final void copyAttributesFrom(AttributedEvent srcEvent) {
        int entryCount = srcEvent.getAttributeCount();
        for(int i = 0; i < entryCount; i++)
            putAttribute(srcEvent.getAttributeNameAt(i), srcEvent.getAttributeValueAt(i));

    }

    /**
     * Returns null before any put, whatever the index. After that, an index out of range throws
     * IndexOutOfBoundsException from List.get.
     */
    private NamedValue entryAt(int index) {
        if(entries != null)
            return (NamedValue)entries.get(index);
        else
            return null;
    }

    /**
     * Equality covers the name and both collections but not the event source. hashCode combines
     * the same three fields.
     */
    public final boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        AttributedEvent that = (AttributedEvent)obj;
        if(entries != null ? !entries.equals(that.entries) : that.entries != null)
            return false;
        if(valuesByKey != null ? !valuesByKey.equals(that.valuesByKey) : that.valuesByKey != null)
            return false;
        if(name != null ? !name.equals(that.name) : that.name != null)
            return false;
        else
            return true;
    }

    public final int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        result = result * 29 + (entries == null ? 0 : entries.hashCode());
        result = result * 29 + (valuesByKey == null ? 0 : valuesByKey.hashCode());
        return result;
    }

}

/*
 * Files definitions into the shared maps of the ObjectDefinitions given at construction, one
 * ConfigListener callback at a time. Columns are indexed by name and by boxed id, capabilities by
 * message, and alarms both by OID and in a group-to-name-to-list tree. Null arguments are ignored.
 * A repeated column or capability key replaces the earlier entry and prints a warning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A definitions callback
 */
final class DefinitionRegistry
                implements ConfigListener
{
    private ObjectDefinitions definitions;

    /**
     * Construct the definition listener on the provided definitions object.
     * 
     * @param definitions
     *                        the definitions object to update
     */
    DefinitionRegistry(final ObjectDefinitions definitions)
    {
        this.definitions = definitions;
    }

    public void addColumn(final ColumnInfo definition)
    {
        if (definition == null)
        {
            return;
        }
    
        // put returns the entry previously under that key, so a repeat overwrites it, and the
        // non-null return is what triggers the warning below.
        Object disposition = definitions.objectsByName.put(
                        definition.getName(), definition);
        Object disputedDevices = definitions.objectsById.put(
                        Boxing.boxInt(definition.getId()), 
                        definition);
    
        // A clash on either key is reported even if the other key was new: a new name reusing id 5
        // still warns, and id 5 now points to the new column.
        if (disposition != null || disputedDevices != null)
        {
            System.out.println("Warning: Detected duplicate object objectDefinition for "
                            + definition);
        }
    }

    public void addCapability(final StatusCode definition)
    {
        if (definition == null)
        {
            return;
        }
    
        Object disposition = definitions.capabilities.put(definition.getMessage(), 
                        definition);
    
        if (disposition != null)
        {
            System.out.println("Warning: Detected duplicate capability definition for "
                            + definition);
        }
    }

    public void addAlarm(final String group, final String name, 
                    final wmt.common.framework.EventDefinition def)
    {
        if (group == null || name == null || def == null)
        {
            return;
        }
    
        // An alarm with a repeated OID silently replaces the earlier one here, but the list below
        // still keeps both.
        definitions.eventObjects.put(def.getOid(), def);
    
        // Save object definition in group map
        Map groupMap = (Map) definitions.objectsByGroup.get(group);
    
        // The inner map for a group and the list for each name are created on first use, so later
        // alarms with the same group and name append to one list.
        if (groupMap == null)
        {
            groupMap = new HashMap();
            definitions.objectsByGroup.put(group, groupMap);
        }
    
        Collection nameList = (Collection) groupMap.get(name);
    
        if (nameList == null)
        {
            nameList = new ArrayList();
            groupMap.put(name, nameList);
        }
    
        nameList.add(def);
    }

    public void setVersion(final String s)
    {
        // The definitions file's version is kept.
        definitions.version = s;
    }
}

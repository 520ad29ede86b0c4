/*
 * Stores named settings sets with java.util.prefs: one child node per component type, named after
 * the type, and one grandchild per saved key. The type node's "default" entry holds the key of the
 * default set, and loadDefault reads it and passes it to loadSettings. resetDefault writes an
 * empty key there, which loadSettings turns into EmptySettings, as it does for missing keys and
 * backing-store failures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import wmt.common.framework.ComponentType;

public final class PreferencesStore
{
    private final Preferences prefs;

    public PreferencesStore(Preferences prefs)
    {
        this.prefs = prefs;
    }

    public final PreferenceStore loadSettings(ComponentType componentType, String key)
    {
        Preferences node = this.getNode(componentType);

        try
        {
            // nodeExists is checked first so that node(key) does not create a missing child. An
            // empty key would name the type node itself, so it is refused.
            if (node.nodeExists(key) && !"".equals(key))
            {
            	return new PreferenceSet(node.node(key));
            }
        }
        catch (BackingStoreException e)
        {
            BackingStoreException error;
            (error = e).printStackTrace();
        }

        return new EmptySettings();
    }

    public final void resetDefault(ComponentType componentType)
    {
        this.getNode(componentType).put("default", "");
    }

    public final void saveAsDefault(ComponentType componentType, String key, PreferenceStore store)
    {
        this.getNode(componentType).put("default", key);
        this.saveNode(componentType, key, store);
    }

    public final PreferenceStore loadDefault(ComponentType componentType)
    {
        return this.loadSettings(componentType, this.getNode(componentType).get("default", ""));
    }

    public final void saveNode(ComponentType componentType, String key, PreferenceStore store)
    {
        Preferences node = this.getNode(componentType);
        try
        {
        	// Clearing old keys first means entries from an earlier save do not survive when the
        	// store writes fewer keys; node(key) creates the child if it is absent.
        	if (node.nodeExists(key))node.node(key).clear();

            store.writeTo(node.node(key));
        }
        catch (BackingStoreException e)
        {
            BackingStoreException error;
            (error = e).printStackTrace();
        }
    }

    private Preferences getNode(ComponentType componentType)
    {
        return this.prefs.node(componentType.getName());
    }

    public final List listNodeNames(ComponentType componentType)
    {
        ArrayList names;
        (names = new ArrayList()).add("");

        try
        {
            names.addAll(Arrays.asList(this.getNode(componentType).childrenNames()));
        }
        catch (BackingStoreException e) {}

        return names;
    }

    public final void deleteNode(ComponentType componentType, String key)
    {
        try
        {
            // node(key) creates a missing child, and removeNode then deletes it.
            this.getNode(componentType).node(key).removeNode();
        }
        catch (BackingStoreException e)
        {
            BackingStoreException error;
            (error = e).printStackTrace();
        }
    }
}

/*
 * Combo box model of resource type names. reload replaces the items with the names from
 * ResourceType, falling back to the given default name when there are none. saveSelection passes
 * the selected name to ResourceType.addTarget.
 */
package unnamed;

import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public final class ProfileComboModel extends DefaultComboBoxModel
{
    private final String defaultName;
    
    private static Class componentType;
    private static boolean assertionsDisabled;
    static 
    {
        Class type;
        if ((type = componentType) == null)
        {
            type = new ProfileComboModel[0].getClass().getComponentType();
            componentType = type;
        }
        assertionsDisabled = !type.desiredAssertionStatus();
    }

    public ProfileComboModel(String s)
    {
        Preconditions.checkNoNulls(s);
        defaultName = s;
    }

    public final void reload()
    {
        removeAllElements();
        for (Iterator iterator = wmt.common.app.ResourceType.names(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            if (!assertionsDisabled && s == null)
                throw new AssertionError();
            addElement(s);
        }

        // The default name keeps the list from being empty, so there is an item to select and
        // save.
        if (getSize() == 0)
            addElement(defaultName);
    }

    public final void saveSelection()
    {
        Object obj = getSelectedItem();
        // The String check runs only when assertions are enabled.
        if (!assertionsDisabled && !(obj instanceof String))
        {
            throw new AssertionError();
        } else
        {
            wmt.common.app.ResourceType.addTarget((String)obj);
            return;
        }
    }

}

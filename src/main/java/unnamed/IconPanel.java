/*
 * Shows an icon chosen by the current values of several bindings. Each binding's value fills one
 * slot of values, and the whole list is looked up in icons. A match shows that icon highlighted;
 * no match shows the default icon, not highlighted. putIcon registers an icon for one exact
 * combination of values.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

public final class IconPanel
    implements ComponentSource2
{

    final JLabel iconLabel = new JLabel();
    final ContainerPanel panel;
    Icon defaultIcon;
    final ArrayList values = new ArrayList();
    final Map icons = new HashMap();
    /**
     * Fills slots whose binding has no value; a plain Object equals only itself.
     */
    static Object placeholder = new Object();

    public IconPanel(Icon icon)
    {
        panel = new ContainerPanel(new BorderLayout());
        panel.add(iconLabel, "Center");
        defaultIcon = icon;
        iconLabel.setIcon(defaultIcon);
        panel.setHighlighted(iconLabel, false);
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    public final void loadValues(ParameterBinding aparameterbinding[])
    {
        values.clear();
        values.ensureCapacity(aparameterbinding.length);
        for(int i = 0; i < aparameterbinding.length; i++)
        {
            // Slot i exists before binding, so updateIcon can set index i.
            values.add(placeholder);
            new Binder2().bind(aparameterbinding[i], panel, new IconValueCallback(this, i, aparameterbinding));
        }

    }

    public final void putIcon(Object aobj[], Icon icon)
    {
        // Keyed by Arrays.asList so that the ArrayList of current values matches by element
        // equality; for example, values [A, B] find the icon registered for {A, B}.
        icons.put(Arrays.asList(aobj), icon);
    }

    static void updateIcon(IconPanel iconpanel, int i, ParameterBinding parameterbinding)
    {
        // A binding without a value puts the placeholder back, so the combination no longer
        // matches an icon keyed on real values.
        iconpanel.values.set(i, parameterbinding.hasValue() ? parameterbinding.getValue() : ((Object) (placeholder)));
        Object obj = iconpanel.icons.get(iconpanel.values);
        if(obj != null)
        {
            iconpanel.iconLabel.setIcon((Icon)obj);
            iconpanel.panel.setHighlighted(iconpanel.iconLabel, true);
        } else
        {
            iconpanel.iconLabel.setIcon(iconpanel.defaultIcon);
            iconpanel.panel.setHighlighted(iconpanel.iconLabel, false);
        }
    }
}

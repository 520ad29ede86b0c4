package unnamed;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Combines radio buttons into a group and maps buttons to the values
 * they point to.
 */
final class RadioGroupMap
{
    /**
     * Contains button group.
     */
    private final ButtonGroup buttonGroup;
    
    /**
     * Button to value map.
     */
    private final Map valueByButton;
    
    /**
     * Value to button map.
     */
    private final Map buttonByValue;

    
    /**
     * Constructor.
     */
    RadioGroupMap(final Object owner)
    {
        super();
        buttonGroup = new ButtonGroup();
        valueByButton = new HashMap();
        buttonByValue = new HashMap();
    }
    
    
    /**
     * Stores a new radio button - value mapping.
     */
    public final void addButton(JRadioButton button, Object value)
    {
        // Null buttons and null values are rejected.
        Preconditions.checkNoNulls(button, value);
        buttonGroup.add(button);
        valueByButton.put(button, value);
        // A duplicate value remaps to the newer button, but both buttons stay in the group.
        buttonByValue.put(value, button);
    }
    

    /**
     * Selects the button that was previously mapped with the identified value.
     */
    public final void selectValue(Object value)
    {
        Preconditions.checkNoNulls(value);
        final JRadioButton button;
        // An unmapped value yields null here and a NullPointerException on the next line.
        button = (JRadioButton)buttonByValue.get(value);
        // The ButtonGroup deselects whichever button was selected before.
        button.setSelected(true);
    }
    
    
    /**
     * Retrieves the value that is associated with the selected radio button.
     */
    public final Object getSelectedValue()
    {
        Enumeration elements;
        for (elements = buttonGroup.getElements(); elements.hasMoreElements();)
        {
            final JRadioButton button;
            button = (JRadioButton)elements.nextElement();
            if (button.isSelected())
            {
                return valueByButton.get(button);
            }
        }
        
        // With assertions disabled, having no selection returns null.
        assert false : "Nothing is selected!";
        return null;
    }
    
}

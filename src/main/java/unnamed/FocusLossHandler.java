/*
 * Hides the search combo's popup when focus moves to a component outside both the combo and its
 * popup panel.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusLossHandler extends FocusAdapter
{

    FocusLossHandler(SearchComboBox searchcombobox)
    {
        super();
        owner = searchcombobox;
    }

    public final void focusLost(FocusEvent event)
    {
        Component component = event.getOppositeComponent();
        // A null opposite component, as when focus leaves the window, is inside neither, so the
        // popup hides.
        boolean inside = owner.isAncestorOf(component) || owner.popupPanel.isAncestorOf(component);
        if(!inside)
            owner.hidePopup();
    }

    private SearchComboBox owner;

}

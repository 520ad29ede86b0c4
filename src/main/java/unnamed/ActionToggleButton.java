/*
 * Configures a toggle button from an Action: text (the "ShortName" value wins over "Name"), icon,
 * enabled state, tooltip, mnemonic and selection. A null action clears text, icon and tooltip,
 * enables the button and deselects it.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public final class ActionToggleButton extends JToggleButton
{

   protected void configurePropertiesFromAction(Action action) {
      if (action != null) {
         if (action.getValue("ShortName") != null) {
            setText((String)action.getValue("ShortName"));
         } else {
            setText((String)action.getValue("Name"));
         }
         setIcon((Icon)action.getValue("SmallIcon"));
         setEnabled(action.isEnabled());
         setToolTipText((String)action.getValue("ShortDescription"));
         Integer val;
         // The mnemonic and the selection are applied only when the action holds a value, so a
         // missing entry leaves the button's previous setting in place.
         if ((val = (Integer)action.getValue("MnemonicKey")) != null) {
            setMnemonic(val.intValue());
         }
         Boolean selected;
         if ((selected = (Boolean)action.getValue("Selected")) != null) {
            setSelectedValue(selected.booleanValue());
         }
      } else {
         setText(null);
         setIcon(null);
         setEnabled(true);
         setToolTipText(null);
         setSelected(false);
      }
   }

   public void setSelectedValue(boolean newValue) {
      // A SelectableButtonModel receives the value through applySelected; any other model goes
      // through the plain setSelected.
      if (getModel() instanceof SelectableButtonModel) {
         ((SelectableButtonModel)getModel()).applySelected(newValue);
      } else {
         setSelected(newValue);
      }
   }
}

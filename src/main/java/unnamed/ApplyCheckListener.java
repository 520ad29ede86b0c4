package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that sets the node to true when the radio button
 * is selected
 */
final class ApplyCheckListener
   implements ActionListener
{
   private RadioSelectionPanel owner;

   ApplyCheckListener(RadioSelectionPanel panel)
   {
      owner=panel;
   }

   public final void actionPerformed(ActionEvent actionevent)
   {
      // Only set the node when it has a value
      if(owner.firstNode.hasValue() && owner.firstRadio
         .isSelected())
      {
         owner.firstNode.set(BooleanExpression.toBoolean(true));
      }
   }
}

/*
 * Callback that colours a label and sets its tooltip from a Boolean link state: UP when true, DOWN
 * when false, UNKNOWN when the accessor is invalid.
 */
package portal.diagnostics.ethernet;

import javax.swing.JLabel;

import unnamed.Accessor;
import unnamed.Callback;

import wmt.common.framework.StatusColor;

final class LinkStateUpdater implements Callback
{
   private Accessor linkState;
   private JLabel indicator;


   LinkStateUpdater(EndToEndPanel e, Accessor src, JLabel lbl)
   {
      linkState = src;
      indicator = lbl;
   }

   public final void run()
   {
      StatusColor state;
      String tip;

      // Checked first so the value is cast to Boolean only when the accessor is valid; an invalid
      // state never reads it.
      if (linkState.isValid())
      {
         if (((Boolean) linkState.getValue()).booleanValue())
         {
            state = StatusColor.UP;
            tip = "The end to end DPP link is up.";
         }
         else
         {
            state = StatusColor.DOWN;
            tip = "The end to end DPP link is down.";
         }
      }
      else
      {
         state = StatusColor.UNKNOWN;
         tip = "The end to end DPP link state is unknown.";
      }
      indicator.setBackground(state.getColor());
      indicator.setToolTipText(tip);
   }
}

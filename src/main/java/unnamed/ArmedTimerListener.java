package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Runs the owner's timer while its button model is armed and stops it otherwise.
 */
final class ArmedTimerListener implements ChangeListener
{
   private ActionSource owner;

   ArmedTimerListener(ActionSource outer)
   {
      owner = outer;
   }

   public final void stateChanged(ChangeEvent e)
   {
      // The timer is restarted only when it is idle, so repeated events while armed do not reset
      // its period.
      if (owner.getModel().isArmed() && !owner.timer.isRunning())
      {
         owner.timer.restart();
         return;
      }

      if (!owner.getModel().isArmed() && owner.timer.isRunning())
      {
         owner.timer.stop();
      }
   }
}

/*
 * Schedules the owner's ancestorHandler on its timer when the window opens, starting at once and
 * repeating every 1000 ms, and cancels the timer when the window closes; an IllegalStateException
 * from scheduling is ignored.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TimerWindowListener extends WindowAdapter
{
  private DateTimePanel owner;
  
  TimerWindowListener(final DateTimePanel owner) {
    super();
    this.owner = owner;
  }
  
  public final void windowOpened(final WindowEvent windowEvent) {
    try {
      this.owner.timer.scheduleAtFixedRate(this.owner.ancestorHandler, 0L, 1000L);
    }
    catch (IllegalStateException ex) {}
  }
  
  @Override
  public final void windowClosed(final WindowEvent windowEvent) {
    this.owner.timer.cancel();
  }
}

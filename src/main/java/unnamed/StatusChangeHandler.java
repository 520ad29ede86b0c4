/*
 * On each run, refills the panel's choices through LinkRestoreTimerPanel.fillChoices, but only
 * once the panel's valueSource is ready.
 */
package unnamed;

final class StatusChangeHandler implements Callback
{
  private LinkRestoreTimerPanel panel;

  StatusChangeHandler(LinkRestoreTimerPanel panel)
  {
    this.panel = panel;
  }

  public final void run()
  {
    if (this.panel.valueSource.isReady())
      LinkRestoreTimerPanel.fillChoices(this.panel);
  }
}

package unnamed;

import wmt.common.framework.ValidatedValue;

/**
 * Updates the options of the mode combo box when the condition changes
 */
final class TributaryRefreshCallback
    implements Callback
{
  private Accessor condition;
  private TributaryConfigPanel panel;

  TributaryRefreshCallback(TributaryConfigPanel panel, Accessor condition)
  {
    this.panel = panel;
    this.condition = condition;
  }

  /**
   * A missing value counts as false. Then only unavailableOption is marked unavailable, otherwise
   * no option is.
   */
  public final void run()
  {
    // The options depend on whether the condition is available and true
    if(condition.hasValue() && ((Boolean)condition.get()).booleanValue())
    {
      panel.modeCombo.setUnavailableOptions(new ValidatedValue[0]);
    } else
    {
      panel.modeCombo.setUnavailableOptions(new ValidatedValue[] {
                    TributaryConfigPanel.unavailableOption});
    }
    // Repaints so the changed options show at once.
    panel.modeCombo.repaint();
  }
}

/*
 * Subscription screen bound to a fixed help topic. Its help methods do nothing, and
 * notifyStateChanged always returns true because the fixed flag never changes.
 */
package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

public final class HelpableComponent
  extends SubscriptionScreen
{
  private final boolean fixed = true;
  
  public HelpableComponent(String description, CircuitType2 viewer, Component application, AppContext infoInitStatus, ControlTarget aid, EventHandler2[] helpAction, boolean enabled)
  {
    super(description, viewer, application, infoInitStatus, aid, helpAction, HelpTopic.HELPABLE_COMPONENT_TOPIC);
  }
  
  public final void showHelp(HelpViewer noticeCode, ComponentKey contributor) {}
  
  public final void showHelpFor(HelpViewer notice)
  {
  }
  
  public final boolean notifyStateChanged()
  {
    return fixed;
  }
}

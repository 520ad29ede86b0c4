/*
 * Turns every model event into a DiagnosticTimerView.updateModel call for the wrapped view; the
 * byte constructor argument is ignored.
 */
package unnamed;

final class ListenerAdapter implements ModelEventListener
{
  private DiagnosticTimerView view;

  private ListenerAdapter(DiagnosticTimerView view, byte unused)
  {
    this.view = view;
  }

  public final void onEvent(ObjectEvent event)
  {
    DiagnosticTimerView.updateModel(this.view);
  }

  ListenerAdapter(DiagnosticTimerView view)
  {
    this(view, (byte) 0);
  }
}

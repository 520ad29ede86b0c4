/*
 * Runs the stored callback on each selection event, ignoring the event's contents.
 */
package unnamed;

final class SelectionCallbackAdapter implements SelectionListener {
  private Callback callback;
    SelectionCallbackAdapter(PollTask task, Callback r) {
      this.callback=r;
    }
    public final void onSelection(StateEvent e) {
      callback.run();
    }
  }

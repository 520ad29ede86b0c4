/*
 * A Callback that, when run, passes its DataAccessPanel to DataAccessPanel.applyEdits.
 */
package unnamed;

final class ControllerCallback implements Callback {

  private DataAccessPanel controller;

  ControllerCallback(final DataAccessPanel dbgui) {
    controller = dbgui;
  }

  public final void run() {
    DataAccessPanel.applyEdits(controller);
  }

}

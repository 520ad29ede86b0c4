/*
 * Callback whose run makes the preferences panel reload its settings.
 */
package unnamed;

final class DeviceUpdater implements Callback {

  public final void run() {
    this.device.loadSettings();
  }

  private GeneralPreferencesPanel device;

  DeviceUpdater(GeneralPreferencesPanel panel) {
    this.device = panel;
  }
}

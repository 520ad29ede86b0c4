package unnamed;

/** What asks LinkPluginConfigView to show its ACU or Calibration panels. */
interface UpdateSource {
}

package unnamed;

/** The controller's listener on its sensor: each change of the sensor runs the controller's callback. */
final class SensorChangeListener implements Callback {
    private final SensorController controller;

    SensorChangeListener(SensorController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.callback.run();
    }
}

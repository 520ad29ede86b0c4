package unnamed;

/**
 * Creates a sensor for a location and a set of columns and listens to it.
 */
public final class SensorController {

    /**
     * Run after the sensor has been started
     */
    Callback callback;

    /**
     * Creates the sensor
     */
    private final Owner sensorFactory;

    /**
     * Supplies the location of the sensor
     */
    private final wmt.common.framework.Changeable locator;

    /**
     * Columns requested from the sensor
     */
    private final ColumnInfo[] parameters;

    /**
     * Listener registered on the sensor
     */
    private final SensorChangeListener listener;

    /**
     * Sample count passed to the sensor key
     */
    private int sampleCount;

    /**
     * When set, the sensor key is created without sample count
     */
    private boolean enabled;

    /**
     * Passed to the sensor key; set by setRestartRequested
     */
    private boolean restartRequested;

    /**
     * The sensor created by start()
     */
    private RowSource sensor;

    private static Class assertionClass;
    private static boolean assertionsDisabled;

    static {
        if(SensorController.assertionClass == null) {
            SensorController.assertionClass = new SensorController[0].getClass().getComponentType();
        }
        SensorController.assertionsDisabled = !SensorController.assertionClass.desiredAssertionStatus();
    }

    /**
     * Creates the SensorController
     * @param sensorFactory	creates the sensor
     * @param locator      supplies the location of the sensor
     * @param parameters   columns requested from the sensor
     * @param callback	run after the sensor has been started
     */
    public SensorController(Owner sensorFactory, wmt.common.framework.Changeable locator, ColumnInfo[] parameters, Callback callback) {
        this.listener = new SensorChangeListener(this);
        this.sampleCount = 0;
        this.enabled = false;
        this.restartRequested = false;
        this.sensorFactory = sensorFactory;
        this.locator = locator;
        this.parameters = parameters;
        this.callback = callback;
    }

    final public synchronized void setSampleCount(int parameter) {
        // A negative count is rejected only when assertions are enabled; otherwise it is stored as
        // given.
        if(!SensorController.assertionsDisabled && parameter < 0) {
            throw new AssertionError();
        }
        this.sampleCount = parameter;
    }

    /**
     * Synchronized so start() reads the value last written by setSampleCount.
     */
    synchronized private int getSampleCount() {
        return this.sampleCount;
    }

    final public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    final public synchronized boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Each call builds a key from the current location and creates a new sensor. When enabled, the
     * key holds only the columns. Otherwise it also carries the sample count and restart flag. The
     * callback runs after the listener is registered.
     */
    final public void start() {
        RadioKey key;
        wmt.common.framework.ComponentContext context = wmt.common.framework.ComponentContext.forLocation(this.locator.getLocation());
        if(this.isEnabled()) {
            key = RadioKey.create(context, this.parameters);
        }else{
            ColumnInfo[] colums = this.parameters;
            int sampleCount = this.getSampleCount();
            key = RadioKey.create(context, colums, sampleCount, this.restartRequested, true);
        }

        if(this.sensor != null) {
            this.sensor.removeListener(this.listener);
        }
        this.sensor = this.sensorFactory.createSensor(key);
        this.sensor.addListener(this.listener);
        this.callback.run();
    }

    /**
     * This and the other sensor accessors need start() to have run first; before that the sensor
     * is null and they throw NullPointerException.
     */
    final public void stop() {
        this.sensor.removeListener(this.listener);
    }

    final public void setRestartRequested(boolean options) {
        this.restartRequested = options;
    }

    final public boolean isReady() {
        return this.sensor.isLoaded();
    }

    final public int getValueCount() {
        return this.sensor.getRowCount();
    }

    final public Object readValue(int selected, ColumnInfo columnKey) {
        return this.sensor.getValueAt(selected, columnKey);
    }

    /**
     * Retrieves the selection of the sensor.
     *
     * @return the selection of the sensor
     */
    final public Selection getSensorData() {
        return this.sensor.getTarget();
    }

    final public String[] getLoadErrorMessages() {
        StringBuffer informationBuffer = new StringBuffer();

        informationBuffer.append("Sensor Failed to load ").append(this.sensor.getTarget().getDescription());
        // Always two entries; the second is an empty string.
        String[] information = {informationBuffer.toString(), ""};
        return information;
    }
}

/*
 * A service that, on its first preparation for a location, builds a context registering one model
 * per sensor listed by the items provider and hands it to the control target. A per-location
 * property in PropertyRegistry and the instance's initialized flag both stop this work from
 * repeating, so later preparations go straight to the base class. A sensor name is resolved by
 * scanning every monitor list, and a name with no match throws. isModelValid always returns true.
 */
package unnamed;

public final class SensorService extends wmt.common.framework.ServiceComponentBase
    implements wmt.common.framework.ValidatableModel
{

    public SensorService(wmt.common.framework.ServiceDescriptor serviceDescriptor, ModelProvider modelProvider, ControlTarget controlInterface, wmt.common.framework.Changeable addressable, ItemsProvider sensorListModel)
    {
        super(serviceDescriptor);
        initialized = false;
        // Only the model provider and control target are checked; the location and sensor list are
        // stored as given.
        Preconditions.checkNoNulls(modelProvider, controlInterface);
        model = modelProvider;
        connector = controlInterface;
        location = addressable;
        sensors = sensorListModel;
        addServiceDependencies(sensors);
    }

    public final boolean isModelValid()
    {
        return true;
    }

    /**
     * Returns the first match in list order and throws IllegalArgumentException when no list has
     * the name.
     */
    private SensorDefinition findSensor(String sensorName)
    {
        PerformanceMonitorList sensorList[] = sensors.getItems();
        for(int i = 0; i < sensorList.length; i++)
        {
            SensorDefinition sensor = sensorList[i].findMonitor(sensorName);
            if(sensor != null)
                return sensor;
        }

        throw new IllegalArgumentException((new StringBuffer()).append("No sensor exists for the given name! ").append(sensorName).toString());
    }

    private DatabaseContext locationKey()
    {
        return DatabaseContext.of(location.getLocation().getKey(), true);
    }

    protected final void onPrepareService()
    {
        // Setup is skipped when this location is already marked in the registry, which may have
        // been done by another instance, or when this instance has already run it.
        if(wmt.common.sensormodels.PropertyRegistry.hasProperty(wmt.common.sensormodels.PropertyRegistry.sensorsModelId, locationKey()) || initialized)
        {
            super.onPrepareService();
            return;
        }
        Context context = new Context();
        PerformanceMonitorList sensorList[] = sensors.getItems();
        for(int i = 0; i < sensorList.length; i++)
        {
            // This local array shadows the sensors field inside the loop.
            SensorDefinition sensors[] = sensorList[i].getMonitors();
            for(int j = 0; j < sensors.length; j++)
            {
                SensorDefinition m = sensors[j];
                String name = m.getName();
                // The model is requested for the type of the first sensor with this name, as found
                // by findSensor, under the PRIMARY color key.
                wmt.common.framework.ValidatableModel validatableModel = model.getModel(findSensor(name).getType(), ColorKey.PRIMARY, true);
                // With assertions enabled, a model that is not Shutdownable fails here with the
                // sensor named in the message; with them disabled, the cast below throws
                // ClassCastException instead.
                if(!assertionsDisabled && !(validatableModel instanceof wmt.common.framework.Shutdownable))
                    throw new AssertionError((new StringBuffer()).append(name).append(" ").append(findSensor(name)).append(" ").append(validatableModel).toString());
                wmt.common.framework.Shutdownable validatableModelToValidatableModel = (wmt.common.framework.Shutdownable)validatableModel;
                ModelIdentifier modeKey = new ModelIdentifier(m.getType(), ColorKey.PRIMARY);
                // Each model is registered under its sensor's own type and PRIMARY, with a null
                // second argument.
                context.register(modeKey, null, validatableModelToValidatableModel);
            }
        }

        connector.processResult(this, context, new wmt.common.framework.TrackerEventListener[0]);
        // The flag and the location property are set only after processResult returns, so if it
        // throws, a later prepare tries again.
        initialized = true;
        // The stored value is a fresh Object; only its presence matters to the hasProperty check
        // above.
        wmt.common.sensormodels.PropertyRegistry.setProperty(wmt.common.sensormodels.PropertyRegistry.sensorsModelId, locationKey(), new Object());
        // Listeners are notified before the base preparation runs.
        notifyModelChangeListeners();
        super.onPrepareService();
    }

    private boolean initialized;
    private final ModelProvider model;
    private final ControlTarget connector;
    private wmt.common.framework.Changeable location;
    private ItemsProvider sensors;
    private static boolean assertionsDisabled = !(unnamed.SensorService.class).desiredAssertionStatus();
}

package unnamed;

/**
 * What a task works in: the model it waits on before its access (OwnerAccessTask runs the access once
 * the model is ready).
 */
final class TaskContext
{
    Model model;
    /** The sync state of the context's elements (SyncTask waits on it). */
    StateModel stateModel;
    /** The context's sensors, whose polls a task may wait on (LoadSensorPoller). */
    SensorModel sensors;

    /** A model that tells when it is ready. */
    interface Model extends wmt.common.framework.ValidatableModel
    {
        boolean isReady();
    }

    /** A model of each element's sync state. */
    interface StateModel extends wmt.common.framework.ValidatableModel
    {
        wmt.common.framework.SyncState getState(wmt.common.framework.PhysicalComponent element);
    }

    /** A model of the context's sensors and how far each one's poll has got. */
    interface SensorModel extends wmt.common.framework.ValidatableModel
    {
        wmt.common.framework.PollState getPollState(wmt.common.framework.PhysicalComponent sensor);
    }
}

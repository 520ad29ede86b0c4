/*
 * A model change handler on the owner context's sensors that waits for one sensor. shouldHandle
 * reads that sensor's poll state and is true once it reports loaded; handle passes control back
 * through TaskOwner.handlePoll.
 */
package unnamed;

import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PollState;

final class LoadSensorPoller extends ModelChangeHandler
{
   private PhysicalComponent sensorId;
   private TaskOwner owner;
   
   public LoadSensorPoller(TaskOwner owner, PhysicalComponent sensorId)
   {
      super(owner.context.sensors);
      this.owner = owner;
      Preconditions.checkNotNull(sensorId);
      this.sensorId = sensorId;
   }
   
   public final boolean shouldHandle()
   {
      PollState progressLoadSensor =  owner.context.sensors.getPollState(sensorId);
      String taskName = TaskOwner.getTaskName(owner);
      new StringBuffer().append(taskName).append(" progress load sensor poll state = ").append(progressLoadSensor).toString();
      return progressLoadSensor.isLoaded();
   }

   public final void handle()
   {
      TaskOwner.handlePoll(owner);
   }
}

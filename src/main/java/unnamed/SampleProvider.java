package unnamed;

import wmt.common.framework.Alarm;
import wmt.common.framework.ChildComponent;
import wmt.common.framework.ModuleStatus;

/**
 * Provides samples for components
 */
public interface SampleProvider
{
  /**
   * Gets the samples for the given component
   * @param component component
   * @return samples
   */
  Alarm[] getSamples(ChildComponent component);

  /**
   * Gets the time base
   * @return module status
   */
  ModuleStatus getTimeBase();
}

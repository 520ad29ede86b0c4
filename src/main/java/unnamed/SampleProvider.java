package unnamed;

import wmt.common.framework.Alarm;
import wmt.common.framework.ConfigurableComponent;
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
  Alarm[] getSamples(ConfigurableComponent component);

  /**
   * Gets the time base
   * @return module status
   */
  ModuleStatus getTimeBase();
}

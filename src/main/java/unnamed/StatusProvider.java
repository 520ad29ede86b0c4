package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * An interface that identifies a service that is capable of providing a status
 * regarding the 'validity' of itself.
 */
public interface StatusProvider extends ServiceInterface {
  /**
   * Indicates whether this provider is valid.
   */
  boolean isValid();

  /**
   * Indicates whether this provider is ready.
   */
  boolean isReady();
  
  
}

package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * Service exposing the protection group as a CircuitType.
 */
public interface ProtectionGroupSource extends ServiceInterface
{
  public abstract CircuitType getGroup();

  /** Another name a caller uses for getGroup. */
  default CircuitType getState()
  {
    return getGroup();
  }
}

package unnamed;

import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceInterface;

/**
 * Interface for querying and configuring a signal channel
 */
public interface SignalSource extends ServiceInterface
{
  int reportLoadFailure();

  /**
   * Gets the supported SDH modes
   * @return supported SDH modes
   */
  SdhMode[] getMarkers();

  /**
   * Gets the default SDH mode
   * @return default mode
   */
  SdhMode getDefaultMarker();

  /**
   * Sets the SDH mode
   * @param sdhMode SDH mode
   */
  void setMarker(SdhMode sdhMode);

  /** Another name a caller uses for setMarker. */
  default void setDefaultMarker(SdhMode sdhMode)
  {
    setMarker(sdhMode);
  }

  /**
   * Each typed getter takes an int argument; its meaning is up to the implementation.
   */
  double getDoubleValue(int i);

  long getLongValue(int i);

  boolean isEnabled();

  int getIntValue(int i);

  /** The rate at the index in bits per second (its long value). */
  default long getCapacity(int i) { return getLongValue(i); }

  /** How many rates the source holds (getDoubleValue/getIntValue read them by index). */
  int getRateCount();
}

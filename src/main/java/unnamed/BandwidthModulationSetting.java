package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Defines an enumeration entry that describes a bandwidth and modulation.
 */
public final class BandwidthModulationSetting
{
  private final String         name;
  private final BigDecimal     bandwidth;
  private final ModulationType modulation;

  /**
   * Shared by every create call: one decimal digit, at least one integer digit, so 28 gives
   * "28.0".
   */
  private static DecimalFormat format = new DecimalFormat("#0.0");

  private BandwidthModulationSetting(String name, BigDecimal bandwidth,
                                     ModulationType modulation)
  {
    // All three fields must be non-null; equals and hashCode dereference them.
    Preconditions.checkNoNulls(name, bandwidth, modulation);

    this.name = name;
    this.bandwidth = bandwidth;
    this.modulation = modulation;
  }

  /**
   * Gets the name of the setting
   * @return entry name
   */
  public final String getName()
  {
    return name;
  }

  /**
   * Gets the bandwidth
   * @return bandwidth in MHz
   */
  public final BigDecimal getBandwidth()
  {
    return bandwidth;
  }

  /**
   * Gets the modulation
   * @return modulation
   */
  public final ModulationType getModulation()
  {
    return modulation;
  }

  public final int getEncoding()
  {
    return modulation.getEncoding();
  }

  /**
   * Prints the modulation's encoding, not its name.
   */
  public final String toString()
  {
    return (
        (new StringBuffer()).
        append("BandwidthModulationSetting [name=").
        append(name).append(", bandwidth=").
        append(bandwidth).
        append(", modulation=").
        append(modulation.getEncoding()).
        append("]").toString());
  }

  /**
   * BigDecimal.equals is scale-sensitive, so bandwidths 7.0 and 7.00 make two settings unequal.
   */
  public final boolean equals(Object o)
  {
    if(this == o)
    {
      return true;
    }
    if( (o instanceof BandwidthModulationSetting))
    {
      BandwidthModulationSetting other = (BandwidthModulationSetting) o;
      if(!bandwidth.equals(other.bandwidth))
      {
        return false;
      }
      if(!modulation.equals(other.modulation))
      {
        return false;
      }
      if(!name.equals(other.name))
      {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Uses the same three fields as equals, combined with a factor of 29.
   */
  public final int hashCode()
  {
    int i;
    return
        i = ( (name.hashCode() * 29 + bandwidth.hashCode()) * 29 +
             modulation.hashCode());
  }

  /**
   * Creates a setting from the encoding and the bandwidth
   * @param encoding encoding code
   * @param modulation bandwidth in MHz
   * @return setting entry
   */
  public static BandwidthModulationSetting create(int encoding,
                                                  BigDecimal modulation)
  {
    // The bandwidth argument, named modulation, must be non-null.
    Preconditions.checkNoNulls(modulation);

    // The name is made of the formatted bandwidth and the modulation name
    String sModulation = format.format(modulation) + "MHz";
    ModulationType modulationType = ModulationComparator.fromEncoding(encoding);
    return new BandwidthModulationSetting(sModulation + " / " + modulationType.getName(),
                                          modulation, modulationType);
  }

}

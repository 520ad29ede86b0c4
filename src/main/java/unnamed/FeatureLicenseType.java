/*
 * Defines the feature licences as EncodedEnum values, each a display name paired with a numeric
 * code, 10 to 15 and 21 to 31. Only three licences are kept in named constants; the rest are
 * constructed without being stored. An EnumCodec named FeatureLicense is built over the class.
 */
package unnamed;

public final class FeatureLicenseType extends EncodedEnum
{
  public static final FeatureLicenseType ethernetOverTdm;
  public static final FeatureLicenseType adaptiveModulation;
  public static final FeatureLicenseType linkAggregation;
  public static final EnumCodec featureLicenses;
  /** The licence the licensed modulations (capacities) need. */
  public static final FeatureLicenseType REQUIRED;
  
  /**
   * Passes the display name and numeric code to EncodedEnum.
   */
  FeatureLicenseType(final String s, final int n) {
    super(s, n);
  }
  
  static {
    // licences without a constant of their own
    new FeatureLicenseType("RADIUS", 10);
    new FeatureLicenseType("Payload Encryption", 11);
    new FeatureLicenseType("Secure Management", 12);
    ethernetOverTdm = new FeatureLicenseType("Ethernet over TDM", 13);
    adaptiveModulation = new FeatureLicenseType("Adaptive Modulation", 14);
    linkAggregation = new FeatureLicenseType("Link Aggregation", 15);
    new FeatureLicenseType("Node License 50 Mbps", 21);
    new FeatureLicenseType("Node License 100 Mbps", 22);
    new FeatureLicenseType("Node License 150 Mbps", 23);
    new FeatureLicenseType("Node License 200 Mbps", 24);
    new FeatureLicenseType("Node License 300 Mbps", 25);
    new FeatureLicenseType("Node License 400 Mbps", 26);
    new FeatureLicenseType("Node License 800 Mbps", 27);
    new FeatureLicenseType("Node License 1.2 Gbps", 28);
    new FeatureLicenseType("Node License 1.6 Gbps", 29);
    new FeatureLicenseType("Node License 2.0 Gbps", 30);
    new FeatureLicenseType("Node License 2.4 Gbps", 31);
    // The same instance as adaptiveModulation, code 14, not a separate licence.
    REQUIRED = adaptiveModulation;
    // Created last, after every instance, including the unnamed ones, has been constructed.
    featureLicenses = new EnumCodec("FeatureLicense", FeatureLicenseType.class, new RecordFactory());
  }
}

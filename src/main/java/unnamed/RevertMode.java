package unnamed;

/**
 * The protection revert modes.
 */
public final class RevertMode extends EncodedEnum {
  /** The codec for these values. */
  public static final EnumCodec DESCRIPTOR =
      new EnumCodec("protection revert mode", RevertMode.class,
          new SettingFactory());

  /**
   * The value indicating that the device should not revert.
   */
  public static final RevertMode NO_REVERT =
      new RevertMode("No Revert", 0, "No Revertive Switching");

  /**
   * Indicates that the standard revert timers and values should be used.
   */
  public static final RevertMode NORMAL =
      new RevertMode("Normal", 1, "Normal Revertive Switching");

  /**
   * Indicated that revert should occur at a configured time of day.
   */
  public static final RevertMode TIME_OF_DAY = new RevertMode("Time of Day", 2,
    "Revertive Switching at time of day");

  /** Other names callers use: every mode (the codec), and the two plain modes. */
  public static final EnumCodec ALL = DESCRIPTOR;
  public static final RevertMode REVERTIVE = NORMAL;
  public static final RevertMode NON_REVERTIVE = NO_REVERT;

  /**
   * Initializes this object.
   * 
   * @param name the name of the object
   * @param code the code indicating the mode
   * @param description the description of the mode
   */
  protected RevertMode(String name, int code, String description) {
    // The name and code are passed to EncodedEnum. The constants above use codes 0, 1 and 2, and
    // DESCRIPTOR maps encoded values back to them through SettingFactory.
    super(name, code);
  }

}

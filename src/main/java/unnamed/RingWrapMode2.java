/*
 * Encoded enumeration of ring wrap modes that carries a description for each constant. The static
 * block creates this class's codec with a FactoryBase before it creates the two constants, with
 * codes 0 and 1.
 */
package unnamed;

public final class RingWrapMode2 extends EncodedEnum
{
  private final String description;
  public static final EnumCodec WRAP_MODE_TYPE;
  public static final RingWrapMode2 NORMAL;
  public static final RingWrapMode2 BER_10_6;
  private static final Class enumClass;

  protected RingWrapMode2(String name, int code, String desc)
  {
    super(name, code);
    description = desc;
  }

  public final String getDescription()
  {
    return description;
  }

  static
  {
    Class type = new RingWrapMode2 [0].getClass().getComponentType();
    enumClass = type;
    WRAP_MODE_TYPE = new EnumCodec("ring wrap mode", type, new FactoryBase());
    NORMAL = new RingWrapMode2("Normal", 0, "Standard criteria (recommended)");
    BER_10_6 = new RingWrapMode2("10-6 BER", 1, "Standard criteria plus 10-6 BER alarm");
  }
}

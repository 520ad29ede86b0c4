/*
 * Four protection modes, each built from a name and an integer value. The static block creates all
 * four before it builds PROTECTION_MODE, so the codec for this class is made only after every
 * instance exists.
 */
package unnamed;

public final class ProtectionMode3 extends EncodedEnum {


  public static final EnumCodec  PROTECTION_MODE;


  ProtectionMode3(final String name, final int value) {
    super(name, value);
  }

  static {
    new ProtectionMode3("None", 0);
    new ProtectionMode3("Non-Protected", 1);
    new ProtectionMode3("Online", 2);
    new ProtectionMode3("Offline", 3);
    PROTECTION_MODE = new EnumCodec("GeDppProtMode", ProtectionMode3.class,
                                                     new ValueModelFactory());
  }
}

/*
 * Creates ProtectionMode3 constants from a name and a code.
 */
package unnamed;

final class ValueModelFactory extends UnknownValueFactory
{
  public final EncodedEnum create(String name, int code)
  {
    return new ProtectionMode3(name, code);
  }
}

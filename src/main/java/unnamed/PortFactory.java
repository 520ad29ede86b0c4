/*
 * Value factory that builds a ModemProfileType from a name and a number.
 */
package unnamed;

final class PortFactory extends UnknownValueFactory
{
  public final EncodedEnum create(String paramString, int paramInt)
  {
    return new ModemProfileType(paramString, paramInt); }
}

/*
 * Value factory that creates each requested encoded enum as a TributaryType with the given string
 * and number.
 */
package unnamed;

final class ProtocolFactory extends UnknownValueFactory
{
    public final EncodedEnum create(final String s, final int n)
    {
        return new TributaryType(s, n);
    }
}

/*
 * Factory whose create method builds a new UnknownEncodedValue from the given string and integer
 * on every call.
 */
package unnamed;

final class UnknownEncodedValueFactory extends UnknownValueFactory
{

    public final EncodedEnum create(String s, int i)
    {
        UnknownEncodedValue value = new UnknownEncodedValue(s, i);
        return value;
    }

    UnknownEncodedValueFactory()
    {
    }
}

/*
 * Makes UnknownEnumValue instances from a name and value, always passing 0 as third argument.
 */
package unnamed;

final class ObjectFactory4 extends UnknownValueFactory
{
    public final EncodedEnum create(String name, int value)
    {
        return new UnknownEnumValue(name, value, 0);
    }
}

/*
 * Factory that wraps every name and encoding it gets in a new PlugInSlotStatus.
 */
package unnamed;

final class StandardEncodingFactory extends UnknownValueFactory
{

    StandardEncodingFactory()
    {
    }

    public final EncodedEnum create(String s, int i)
    {
        return new PlugInSlotStatus(s, i);
    }
}

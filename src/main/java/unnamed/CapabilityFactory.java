/*
 * Builds a PortType from an encoding. An encoding of 100 or more goes to tributaryOf(encoding -
 * 100), one above MAX_STANDARD gets a C name, and any other keeps the given name.
 */
package unnamed;

final class CapabilityFactory extends UnknownValueFactory
{

    CapabilityFactory()
    {
    }

    public final EncodedEnum create(String s, int i)
    {
        String name = s;
        int j = i;
        if(j >= 100)
            return PortType.tributaryOf(j - 100);
        // If MAX_STANDARD were encoded as 5, encoding 7 would be named C3.
        if(j > PortType.MAX_STANDARD.getEncoding())
            return new PortType(j, "C" + ((j - PortType.MAX_STANDARD.getEncoding()) + 1));
        else
            return new PortType(j, name);
    }
}

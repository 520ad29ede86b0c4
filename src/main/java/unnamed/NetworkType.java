/*
 * Encoded enumeration with exactly two constants: Data, coded 1, and NMS, coded 2.
 */
package unnamed;

public final class NetworkType extends EncodedEnum
{
    public static final NetworkType DATA = new NetworkType("Data", 1);
    public static final NetworkType NMS = new NetworkType("NMS", 2);

    private NetworkType(String s, int n)
    {
        super(s, n);
    }
}

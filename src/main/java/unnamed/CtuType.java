/*
 * Two CTU types, decoded from the bits a code keeps under the 0xf00 mask.
 */
package unnamed;

public final class CtuType extends MaskedEnum
{
    private CtuType(String name, int value)
    {
        super(name, value);
    }
    
    public static CtuType fromCode(int value)
    {
        // For example, 0x1A5 masks to 0x100 (256) and gives CTU_B, while 0x2A5 masks to 0x200 and
        // gives null.
        int mask = value & 0xf00;
        if (mask == CTU_A.getValue())
            return CTU_A;
        if (mask == CTU_B.getValue())
        	return CTU_B;
        
        return null;
    }
    
    public static final CtuType CTU_A = new CtuType("CTU_A", 0);
    private static final CtuType CTU_B;

    static
    {
        CTU_B = new CtuType("CTU_B", 256);
    }
}

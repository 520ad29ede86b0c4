/*
 * Holds a fixed set of two container types, VC4 with code 1 and VC3 with code 2, created once in
 * the static block. The private constructor stops any others from being made. fromCode maps a code
 * back to its instance and throws IllegalArgumentException for any other code.
 */
package unnamed;

public final class VirtualContainerType
{

    private String typeName;
    private int typeCode;
    public static final VirtualContainerType VC4Type;
    public static final VirtualContainerType VC3Type;

    private VirtualContainerType(String s, int i)
    {
        assert i >= 0;
        typeName = s;
        typeCode = i;
    }

    public int getCode()
    {
        return typeCode;
    }

    public String toString()
    {
        return typeName;
    }

    public static VirtualContainerType fromCode(int i)
    {
        switch(i)
        {
        case 1:
            return VC4Type;

        case 2:
            return VC3Type;
        }
        throw new IllegalArgumentException();
    }

    static 
    {
        VC4Type = new VirtualContainerType("VC4", 1);
        VC3Type = new VirtualContainerType("VC3", 2);
    }
}

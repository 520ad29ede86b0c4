/*
 * Three unit expansion modes with codes 0 to 2, plus an EnumCodec that converts values of this
 * class.
 */
package unnamed;

/**
* An enumeration of the unit expansion modes
**/
public final class UnitExpansionMode
extends EncodedEnum
{
    public static final UnitExpansionMode STAND_ALONE = new UnitExpansionMode("Stand Alone", 0);
    public static final UnitExpansionMode PRIMARY_UNIT = new UnitExpansionMode("Primary Unit", 1);
    public static final UnitExpansionMode SECONDARY_UNIT = new UnitExpansionMode("Secondary Unit", 2);
    /**
     * UnitExpansionMode[].class.getComponentType() is UnitExpansionMode.class; it is passed along
     * with a new EnumLookup.
     */
    public static final EnumCodec TYPE = new EnumCodec("unit expansion mode", UnitExpansionMode[].class.getComponentType(), new EnumLookup());

    UnitExpansionMode(String name, int code)
    {
        super(name, code);
    }
}

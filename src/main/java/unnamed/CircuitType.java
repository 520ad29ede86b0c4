package unnamed;

import lombok.Getter;

import wmt.common.framework.SdhMode;

/*******************************************************************************
                               C i r c u i t T y p e

*******************************************************************************/

public final
class CircuitType
    extends EncodedEnum
    implements EnumerationTyped
{
    // Constants

    public	final	static    CircuitType		TIER_1 =
        new CircuitType( SdhMode.LEVEL_1, 1 );
    /**
     * Codes 1 to 5 follow the SDH levels, and forCode looks a type up by these codes.
     */
    public	final	static    CircuitType		TIER_2 =
        new CircuitType( SdhMode.LEVEL_2, 2);
    public		final	static    CircuitType		TIER_3 =
        new CircuitType( SdhMode.LEVEL_3, 3);
    public		final	static    CircuitType		TIER_4 =
        new CircuitType( SdhMode.LEVEL_4, 4);
    public		final	static    CircuitType		TIER_5 =
        new CircuitType( SdhMode.LEVEL_5, 5);

    // Instance Variables

    @Getter   private final	SdhMode             capability;

    // Static Variable

    private		static	Class				enumClass;

    // Enum Codec

    public	final	static    EnumCodec	CIRCUIT_TYPE_SETTING = new EnumCodec( "circuitTypeSetting", enumClass(), new GenericFactory() );

    /*******************************************************************************
                               C i r c u i t T y p e
    *******************************************************************************/

    private CircuitType( SdhMode unit, int code )
    {
        // The display name is one unit's Mbps, the localized "ETH_MBPS" text, and the level name
        // marked "capable".
        super
	(
	    unit.getMbps( 1 ).doubleValue() + Localizer.getString( "ETH_MBPS" ) +
		    " (" + unit.getName() + " " + "capable" + ")", code
	);

	this.capability = unit;
    }

    /*******************************************************************************
                               C i r c u i t T y p e
    *******************************************************************************/

    CircuitType( String id, int code )
    {
        super( id, code );
        // Types built from a string id have capability NONE.
        this.capability = SdhMode.NONE;
    }

    /*******************************************************************************
                              f o r C o d e

    *******************************************************************************/

    /** Another name a caller uses for getCapability. */
    public SdhMode getMode()
    {
        return( this.capability );
    }

    public static CircuitType forCode( int code )
    {
        return( (CircuitType) getEnumerationEntry( enumClass(), code ) );
    }

    /*******************************************************************************
                              g e t B a s e R a t e

    *******************************************************************************/

    public long getBaseRate()
    {
        // The rate of a single unit; getRateAt scales the capability by the given width.
        return( this.capability.getBps( 1 ) );
    }

    /*******************************************************************************
                               g e t R a t e A t

    *******************************************************************************/

    public long getRateAt( int width )
    {
        return( this.capability.getBps( width ) );
    }

    /*****************************************************************************
     *			   e n u m C l a s s 
     *****************************************************************************/

    private static Class enumClass()
    {
        // Computed lazily, so the codec's static initializer gets CircuitType's class even though
        // this field has no initializer.
        if ( null == enumClass )
            enumClass = new CircuitType[0].getClass().getComponentType();

        return( enumClass );
    }
}

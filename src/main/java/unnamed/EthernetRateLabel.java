/*
 * Computes a rate label from stored accessors and ignores the accessors passed to evaluate. It
 * gives the plain Mbps unit text when the enabled flag is true, and a price-and-rate description
 * for the rate at the stored index when the rate list is long enough. Otherwise it gives an empty
 * string.
 */
package unnamed;

import java.util.List;

final
class EthernetRateLabel implements Evaluator 
{
    private Accessor enabled;
    private Accessor rates;
    private int index;
    private Accessor formatter;
    
    /** Creates a new instance of EthernetRateLabel */
    EthernetRateLabel(BridgePortPanel panel, Accessor enabled, Accessor rates, int index, Accessor formatter)
    {
        super();
        this.enabled = enabled;
        this.rates = rates;
        this.index = index;
        this.formatter = formatter;
    }

    public Object evaluate( Accessor[] accessors )
    {
        // The enabled flag is checked first, and its value must be a non-null Boolean for the
        // unboxing to work.
        if ( ( (Boolean)enabled.getValue() ).booleanValue() )
        {
            return( Localizer.getString( "ETH_MBPS" ) );
        }
        else if ( ((List)rates.getValue()).size() > index )
        {
            // With index 2, a list of three rates uses the third one, while a list of two falls
            // through to the empty string.
            long rate = ( (Long)((List)rates.getValue()).get( index ) ).longValue();
            return( Localizer.getString( "ETH_MBPS_DESC", String.valueOf(((PriceFormatter)formatter.getValue()).format(rate)), String.valueOf(RateFormatter.formatRate(rate)) ) );
        }
        else
        {
            return( "" );
        }
    }
}

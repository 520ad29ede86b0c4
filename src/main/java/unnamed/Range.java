package unnamed;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Defines wrapper for a range value.
 */
public final class Range {

    /**
     * undelying object
     */
    private final BigDecimal low;
    /**
     * Both bounds are stored as given, with no null check and no check that low is below high.
     */
    private final BigDecimal high;
    
    
    public Range( BigDecimal low, BigDecimal high) {
        this.low = low;
        this.high = high;
    }

    /**
     * general purpose copy constructor
     *
     * @param original object
     */
    public Range( Range original) {
    			
        // The copy shares the original's BigDecimal objects, so it equals the original.
        this( original.low, original.high);
    }

     /**
     * @return the low value
     */
    public final BigDecimal getLow() {
        return(low);
    }
    
    /**
     * @return the high value
     */
    public final BigDecimal getHigh() {
        return(high);
    }

    /**
     * Compares this range value against the specified object. The result
     * is true if and only if the argument is a Range object
     * holding equal low and high values.
     *
     * @param obj object to compare against
     * @return true if both bounds are equal
     */
    public final boolean equals(Object obj) {
        boolean retVal = false;
        if(obj instanceof Range) {
            Range tmp = (Range)obj;
            // Bounds are compared with BigDecimal.equals (value and scale), so two ranges built
            // from separate but equal BigDecimals are equal.
            if(Objects.equals(low, tmp.low)) {
           	 if(Objects.equals(high, tmp.high)) {
                retVal = true;
           	 }
            }
        }

        return(retVal);
    }

    /**
     * @return hash code consistent with equals, based on the values of both bounds
     */
    public final int hashCode() {
        return(31 * Objects.hashCode(low) + Objects.hashCode(high));
    }

    /**
     * @return String name of Range
     */
    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        
        // Prints, for example, "1 to 5". A null bound prints as "null".
        buffer.append(low).append(" to ").append(high);
        
        return(buffer.toString());
    }

}

/*
 * Encoded enumeration of transmission rates, each with a code and a bit rate in bits per second.
 * supports decides whether a rate fits a TributaryKind. The other methods derive values from the
 * bit rate: megabits per second, products with a count, and slot and frame counts computed by
 * RateFormatter. The static block builds two codecs over this class and then the entries, two of
 * which (STM0 and STS1) have no field.
 */
package wmt.common.framework;

import unnamed.DecimalValue;
import unnamed.EncodedEnum;
import unnamed.RateFormatter;
import unnamed.TributaryKind;
import unnamed.EnumCodec;

public final class TransmissionRate extends EncodedEnum {
	
    private static Class componentType;
    public static final EnumCodec tributaryType;
    public static final EnumCodec backplaneType;
    public static final TransmissionRate UNKNOWN;
    public static final TransmissionRate AUXILIARY;
    public static final TransmissionRate E1;
    public static final TransmissionRate E3;
    public static final TransmissionRate DS1;
    public static final TransmissionRate DS3;
    public static final TransmissionRate STM1_OC3;
    public static final TransmissionRate STM1_OC3_B;
    public static final TransmissionRate STM1_OC3_C;
    /**
     * UNKNOWN and AUXILIARY carry 1.
     */
    private final int bitRate;

    private TransmissionRate(String label, int ordinal, int bitRate, String standards[]) {
        super(label, ordinal);
        this.bitRate = bitRate;
    }

    /**
     * Code 0, which belongs to AUXILIARY, is refused here. For example, fromCode(0) throws with
     * the message CapacitySetting '0' not supported. Other codes are looked up among the entries
     * through getEnumerationEntry.
     */
    public static TransmissionRate fromCode(int value) {
        if(value == 0)
            throw new IllegalArgumentException((new StringBuilder()).append("CapacitySetting '").append(value).append("' not supported").toString());
        Class string = componentType;
        if(string == null)
        	string = componentType = (new TransmissionRate[0]).getClass().getComponentType();
        return (TransmissionRate)getEnumerationEntry(string, value);
    }

    /**
     * UNKNOWN supports nothing and AUXILIARY supports everything, and both return before the kind
     * is checked. Any other rate matches only its own kind, and OPTICAL accepts all three STM1/OC3
     * entries. A kind outside these five throws. For example, DS3.supports(E1) is false.
     */
    public final boolean supports(TributaryKind type) {
        if(this == UNKNOWN)
            return false;
        if(this == AUXILIARY)
            return true;
        if(type == TributaryKind.DS1)
            return this == DS1;
        if(type == TributaryKind.DS3)
            return this == DS3;
        if(type == TributaryKind.E1)
            return this == E1;
        if(type == TributaryKind.E3)
            return this == E3;
        if(type == TributaryKind.OPTICAL)
            return this == STM1_OC3 || this == STM1_OC3_C || this == STM1_OC3_B;
        else
            throw new IllegalArgumentException((new StringBuilder()).append("Unknown type ").append(type).toString());
    }

    public final long getBitRate() {
        return (long)bitRate;
    }

    /**
     * For example, E1 gives 2048000 / 1000000 = 2.048.
     */
    public final double getMbps() {
        return (double)bitRate / 1000000D;
    }

    public final int getSlotCount(int rate) {
        return RateFormatter.slotCount(bitRate, rate);
    }

    /**
     * The multiplication is done in long. For example, STM1/OC3 with rate 20 gives 3110400000,
     * which is past the int range.
     */
    public final long getBitsFor(int rate) {
        return (long)rate * bitRate;
    }

    public final int getFrameCount(int rate) {
        return RateFormatter.frameCount(bitRate, rate);
    }

    /**
     * Computed as a DecimalValue from the double megabit value. For example, DS1 with count 2
     * multiplies 1.544 by 2.
     */
    public final DecimalValue getRateTimes(int count) {
        return (new DecimalValue(getMbps())).multiply(new DecimalValue(count));
    }

    static  {
        Class enumClass = componentType;
        if(enumClass == null)
        	enumClass = componentType = (new TransmissionRate[0]).getClass().getComponentType();
        // Both codecs are built over this class before any entry exists.
        tributaryType = new EnumCodec("tributary type", enumClass, null);
        // The field was set just above, so this lookup only reads it.
        enumClass = componentType;
        if(enumClass == null)
        	enumClass = componentType = (new TransmissionRate[0]).getClass().getComponentType();
        backplaneType = new EnumCodec("backplane type", enumClass, null);
        String ansi[] = {
            "ANSI"
        };
        String esti[] = {
            "ESTI"
        };
        String standard[] = {
            "ANSI", "ESTI"
        };
        // UNKNOWN has a negative code and no standards.
        UNKNOWN = new TransmissionRate("Unknown", -99, 1, new String[0]);
        AUXILIARY = new TransmissionRate("Auxiliary", 0, 1, standard);
        E1 = new TransmissionRate("E1", 1, 2048000, esti);
        E3 = new TransmissionRate("E3", 2, 34368000, esti);
        DS1 = new TransmissionRate("DS1", 3, 1544000, ansi);
        DS3 = new TransmissionRate("DS3", 4, 44736000, ansi);
        new TransmissionRate("STM0", 5, 52000000, standard);
        STM1_OC3 = new TransmissionRate("STM1/OC3", 6, 155520000, standard);
        new TransmissionRate("STS1", 7, 51840000, standard);
        // Three entries share the label STM1/OC3 and the bit rate 155520000 but have codes 6, 8
        // and 9.
        STM1_OC3_B = new TransmissionRate("STM1/OC3", 8, 155520000, standard);
        STM1_OC3_C = new TransmissionRate("STM1/OC3", 9, 155520000, standard);
    }
    
}

/*
 * Defines slot index values as fixed instances spaced 4096 apart, from 0 up to 61440, each
 * labelled with its own decimal value. Alongside them it keeps BigDecimal constants for 0, 1 and
 * 65535, and toUnsigned uses the largest of these to map a negative int into the unsigned 16-bit
 * range.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Type-safe enumeration of slot index values
 *
 */
public final class SlotIndex2 {
    private final String label;
    private final int value;
    /**
     * Largest unsigned 16-bit value; toUnsigned adds one to it to get the 65536 offset for
     * negatives.
     */
    private static final BigDecimal maxValue = Arith.of(65535);
    private static final BigDecimal zeroValue = Arith.of(0);
    private static final BigDecimal oneValue = Arith.of(1);
    /**
     * Only zeroSlot is visible outside the class; the other fifteen are private and are referenced
     * only in the static block below.
     */
    public static SlotIndex2 zeroSlot = new SlotIndex2(0);
    private static SlotIndex2 slot1 = new SlotIndex2(4096);
    private static SlotIndex2 slot2 = new SlotIndex2(8192);
    private static SlotIndex2 slot3 = new SlotIndex2(12288);
    private static SlotIndex2 slot4 = new SlotIndex2(16384);
    private static SlotIndex2 slot5 = new SlotIndex2(20480);
    private static SlotIndex2 slot6 = new SlotIndex2(24576);
    private static SlotIndex2 slot7 = new SlotIndex2(28672);
    private static SlotIndex2 slot8 = new SlotIndex2(32768);
    private static SlotIndex2 slot9 = new SlotIndex2(36864);
    private static SlotIndex2 slot10 = new SlotIndex2(40960);
    private static SlotIndex2 slot11 = new SlotIndex2(45056);
    private static SlotIndex2 slot12 = new SlotIndex2(49152);
    private static SlotIndex2 slot13 = new SlotIndex2(53248);
    private static SlotIndex2 slot14 = new SlotIndex2(57344);
    private static SlotIndex2 slot15 = new SlotIndex2(61440);

    private SlotIndex2(int value) {
        this.value = value;
        // toString returns this label, so slot 4096 prints as "4096".
        this.label = String.valueOf(this.value);
        int[] range = {this.value - SlotIndex2.oneValue.intValue() / 2,
            this.value + SlotIndex2.oneValue.intValue() / 2 - 1};
    }

    /** static list *
     */
   
   static {
       SlotIndex2[] ar = {SlotIndex2.zeroSlot,SlotIndex2.slot1,SlotIndex2.slot2, SlotIndex2.slot3,
           SlotIndex2.slot4,SlotIndex2.slot5,SlotIndex2.slot6,SlotIndex2.slot7,SlotIndex2.slot8,
           SlotIndex2.slot9,SlotIndex2.slot10,SlotIndex2.slot11,SlotIndex2.slot12,SlotIndex2.slot13,
           SlotIndex2.slot14,SlotIndex2.slot15};
   }

    /**
     * @return user friendly name
     */
    public final String toString() {
        return(label);
    }

    /**
     * @return value
     */
    public final int getValue() {
        return(value);
    }

    /**
     * Converts value to an unsigned value
     *
     * @param value to be converted
     * @return converted value
     */
    public static int toUnsigned(int value) {
        // Negative inputs are shifted up by 65536, so -1 becomes 65535 and -4096 becomes 61440.
        // Zero and positive values pass through unchanged, and an input below -65536 stays
        // negative after the shift.
        int retVal = value;

        // Need to convert?
        if (retVal < 0) {
            // Convert
            retVal = SlotIndex2.maxValue.intValue() + 1;
            retVal += value;
        }
        return(retVal);
    }
    

   
    /**
     * @return maxValue
     */
    public static BigDecimal getMaxValue() {
        return maxValue;
    }
    
    public static BigDecimal getZeroValue() {
        return zeroValue;
    }
    
    public static BigDecimal getOneValue() {
        return oneValue;
    }


}

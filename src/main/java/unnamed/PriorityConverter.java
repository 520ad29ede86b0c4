/*
 * Converts the PRIORITY_MODE mask to an array of priority modes and back, with one bit for each
 * mode's encoding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The priority modes the terminal offers: PRIORITY_MODE is a mask, bit n set for the mode coded n. */
final class PriorityConverter implements ValueConverter {
    PriorityConverter(PortPriorityPanel panel) {
    }

    public final Object create(Object mask) {
        int bits = ((Number) mask).intValue();
        List modes = new ArrayList();
        EncodedEnum[] all = PriorityMode.MODE_MAPPING.getEntries();
        for (int i = 0; i < all.length; i++) {
            // Example: mask 5 (binary 101) selects the modes coded 0 and 2; INVALID is skipped
            // even if its bit is set.
            if (all[i] != PriorityMode.INVALID && (bits >> all[i].getEncoding() & 1) != 0) {
                modes.add(all[i]);
            }
        }
        return modes.toArray(new PriorityMode[modes.size()]);
    }

    public final Object toNumber(Object modes) {
        int bits = 0;
        Object[] list = (Object[]) modes;
        for (int i = 0; i < list.length; i++) {
            // A mode given twice sets the same bit once, so the mask only records which modes are
            // present.
            bits |= 1 << ((EncodedEnum) list[i]).getEncoding();
        }
        return new DecimalValue(bits);
    }
}

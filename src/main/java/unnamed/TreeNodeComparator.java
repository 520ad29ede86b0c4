/*
 * Orders TrackPair objects by their end opposite a fixed reference ItemSpacing, using
 * ItemSpacing.compareDistance and whether that end's enabled flag matches the reference's.
 */
package unnamed;

import java.util.Comparator;

final class TreeNodeComparator implements Comparator
{
    private final ItemSpacing reference;
    
    public TreeNodeComparator(final ItemSpacing reference) {
        this.reference = reference;
    }
    
    public final int compare(final Object o, final Object o2) {
        final TrackPair trackPair = (TrackPair)o;
        final TrackPair trackPair2 = (TrackPair)o2;
        final ItemSpacing other = trackPair.getOther(this.reference);
        final ItemSpacing other2 = trackPair2.getOther(this.reference);
        // When both far ends match the reference, ends with compareDistance(reference, end) > 0
        // come first. Within either group the order is compareDistance(second, first), the reverse
        // of argument order.
        if (this.isSameType(other) && this.isSameType(other2)) {
            if (ItemSpacing.compareDistance(this.reference, other) > 0) {
                if (ItemSpacing.compareDistance(this.reference, other2) > 0) {
                    return ItemSpacing.compareDistance(other2, other);
                }
                return -1;
            }
            else {
                if (ItemSpacing.compareDistance(this.reference, other2) > 0) {
                    return 1;
                }
                return ItemSpacing.compareDistance(other2, other);
            }
        }
        else {
            // When only one far end matches, that end is compared against the reference; when
            // neither matches, the two ends are compared directly.
            if (this.isSameType(other) || this.isSameType(other2)) {
                if (this.isSameType(other)) {
                    return ItemSpacing.compareDistance(other, this.reference);
                }
                return ItemSpacing.compareDistance(this.reference, other2);
            }
            else {
                return ItemSpacing.compareDistance(other, other2);
            }
        }
    }
    
    /**
     * Compares only the enabled flags of the reference and the given spacing.
     */
    private boolean isSameType(final ItemSpacing compositeKey) {
        return this.reference.isEnabled() == compositeKey.isEnabled();
    }
}

package unnamed;

/**
 * One member of an Ethernet link aggregation (Model): whether it is enabled, its weight, the item
 * its row is enabled by, and its direction.
 */
public interface AggregationMember {
    Accessor getEnabled();

    /** The member's weight, a whole number from 0 to 16. */
    Accessor getWeight();

    Item getItem();

    Direction getDirection();

    /** The direction of a member: a reversed one counts its colour back from the end of the range. */
    interface Direction {
        boolean isReversed();
    }
}

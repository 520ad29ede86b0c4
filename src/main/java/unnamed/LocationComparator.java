package unnamed;

import java.util.Comparator;

/**
 *
 * {@link Comparator} implementation that orders
 * {@link wmt.common.framework.ConfigurableComponent} instances by their
 * physical device locations.
 *
 */
final class LocationComparator implements Comparator
{
    /**
     * The argument is not kept.
     */
    LocationComparator(ProtectionGroupBuilder serviceOwner)
    {

    }

    /**
     * Implements order of {@link wmt.common.framework.ConfigurableComponent}
     * instances based on their physical locations.
     */
    public final int compare(Object o1, Object o2)
    {
        wmt.common.framework.ConfigurableComponent m1 = (wmt.common.framework.ConfigurableComponent)o1;
        wmt.common.framework.ConfigurableComponent m2 = (wmt.common.framework.ConfigurableComponent)o2;

        // Both arguments must be ConfigurableComponent, or a ClassCastException follows. o1's
        // primary location must not be null. Order is whatever the location's compareTo gives.
        return m1.getPrimaryPhysicalLocation().compareTo(
                m2.getPrimaryPhysicalLocation());
    }
}

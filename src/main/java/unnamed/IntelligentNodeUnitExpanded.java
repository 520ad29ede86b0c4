/*
 * Defines one group kind for GroupKind: a short name, a long name, an event OID and three numeric
 * settings, plus the list of physical locations the kind covers.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class IntelligentNodeUnitExpanded
        extends GroupKind
{
    public IntelligentNodeUnitExpanded() {
        super(
                "INUe",
                "Intelligent Node Unit - Expanded",
                new EventOID( "7.3.1.1"),
                12,
                2,
                6);

    }

    /**
     * Returns 23 locations in a new array on each call. Locations 1 to 10 each come with their
     * paired location right after them, followed by locations 11, 12 and 13, which have no pair.
     */
    protected final PhysicalLocation[] getLocations() {
        return new PhysicalLocation[]{
                PhysicalLocation.LOCATION_1,
                PhysicalLocation.LOCATION_1.paired(),
                PhysicalLocation.LOCATION_2,
                PhysicalLocation.LOCATION_2.paired(),
                PhysicalLocation.LOCATION_3,
                PhysicalLocation.LOCATION_3.paired(),
                PhysicalLocation.LOCATION_4,
                PhysicalLocation.LOCATION_4.paired(),
                PhysicalLocation.LOCATION_5,
                PhysicalLocation.LOCATION_5.paired(),
                PhysicalLocation.LOCATION_6,
                PhysicalLocation.LOCATION_6.paired(),
                PhysicalLocation.LOCATION_7,
                PhysicalLocation.LOCATION_7.paired(),
                PhysicalLocation.LOCATION_8,
                PhysicalLocation.LOCATION_8.paired(),
                PhysicalLocation.LOCATION_9,
                PhysicalLocation.LOCATION_9.paired(),
                PhysicalLocation.LOCATION_10,
                PhysicalLocation.LOCATION_10.paired(),
                PhysicalLocation.LOCATION_11,
                PhysicalLocation.LOCATION_12,
                PhysicalLocation.LOCATION_13};
    }
}

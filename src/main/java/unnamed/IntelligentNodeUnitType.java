/*
 * Group kind named "INU" with an event OID and three numeric settings. getLocations returns a new
 * array of ten locations on each call: the first four positions, each followed by its paired
 * location, then the fifth and sixth positions unpaired.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class IntelligentNodeUnitType
    extends GroupKind
{
    public IntelligentNodeUnitType()
    {
        super(
            "INU",
            "Intelligent Node Unit",
            new EventOID("7.3.1.1"),
            5,
            1,
            4);
    }

    protected final PhysicalLocation[] getLocations()
    {
        return new PhysicalLocation[] {
            PhysicalLocation.FIRST,
            PhysicalLocation.FIRST.paired(),
            PhysicalLocation.SECOND,
            PhysicalLocation.SECOND.paired(),
            PhysicalLocation.THIRD,
            PhysicalLocation.THIRD.paired(),
            PhysicalLocation.FOURTH,
            PhysicalLocation.FOURTH.paired(),
            PhysicalLocation.FIFTH,
            PhysicalLocation.SIXTH };
    }
}

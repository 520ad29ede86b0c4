/*
 * Group kind for the indoor unit, passing labels, an event OID and three numbers to GroupKind.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class IduUnit extends GroupKind {
  public IduUnit() {
    super(
      "IDU",
      "Indoor Unit",
      new EventOID("7.4.1.1"),
      4,
      1,
      1
    );
  }

  /**
   * Six locations in order: unit, its partner, shelf, slot, port, channel.
   */
  protected PhysicalLocation[] getLocations() {
    return new PhysicalLocation[] {
        PhysicalLocation.UNIT,
        PhysicalLocation.UNIT.getPartner(),
        PhysicalLocation.SHELF,
        PhysicalLocation.SLOT,
        PhysicalLocation.PORT,
        PhysicalLocation.CHANNEL,
    };
  }
}

/*
 * Holds one ring unwrap duration integer as this panel's data set and reports it as a level after
 * a validity check. The constructor's primary flag chooses the primary or the secondary attribute.
 * Changes to the list reach RingUnwrapListener, which notifies listeners only when the duration
 * differs from lastValue.
 */
package wmt.common.sensormodels;

import unnamed.LevelSource;
import unnamed.Owner;
import unnamed.ColumnInfo;
import unnamed.Attributes2;
import unnamed.ManagedObjectList;
import unnamed.DataAccessPanel;
import unnamed.VersionNumber;
import unnamed.ManagedIntegerValue;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ModelException;

public final class RingUnwrapModel extends DataAccessPanel implements LevelSource {
  private ManagedObjectList severity;
  private static final ColumnInfo DURATION_PRIMARY_ID;
  private static final ColumnInfo DURATION_SECONDARY_ID;
  /**
   * Package-private, as is lastValue, so that RingUnwrapListener can read it.
   */
  final ManagedIntegerValue duration;
  int lastValue;

  public RingUnwrapModel(ServiceDescriptor id, Owner p, Changeable cd, boolean primary) {
    super(id, p, cd, null);
    severity = new ManagedObjectList(new RingUnwrapListener(this));
    lastValue = -1;
    if(primary) {
      duration = (ManagedIntegerValue)new ManagedIntegerValue("Ring Unwrap Duration Primary", DURATION_PRIMARY_ID, new VersionNumber(0), 0);
    } else {
      duration = (ManagedIntegerValue)new ManagedIntegerValue("Ring Unwrap Duration Secondary", DURATION_SECONDARY_ID, new VersionNumber(0), 0);
    }

    severity.addObject(duration);
    setDataSet(severity);
  }

  public final int getLevel() throws ModelException {
    checkModelValid();
    int level = duration.get();
    // Values of 7 and above are raised by one, so 6 stays 6 and 7 becomes 8; this method never
    // returns 7.
    if(level >= 7) {
	level++;
    }
    return level;
  }
  
  static {
    DURATION_PRIMARY_ID = Attributes2.RING_UNWRAP_DURATION_PRIMARY;
    DURATION_SECONDARY_ID = Attributes2.RING_UNWRAP_DURATION_SECONDARY;
  }
}

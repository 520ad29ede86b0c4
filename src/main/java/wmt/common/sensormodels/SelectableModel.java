/*
 * Activatable model holding an NpcClockSource mode and an integer level. A dirty flag is raised
 * whenever either setter actually changes a value. activateService reports that flag, and
 * subclasses can set or clear it through setDirty.
 */
package wmt.common.sensormodels;

import unnamed.Preconditions;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ActivatableModel;

public class SelectableModel extends ActivatableModel implements CategorizedValue {
  private boolean dirty = false;
  private NpcClockSource mode = NpcClockSource.NONE;
  private int level = 0;
  
  public SelectableModel(ServiceDescriptor id) {
    super(id);
  }

  public final NpcClockSource getCategory() {
    return mode;
  }
  
  public final int getValue() {
    return level;
  }
  
  public final void setMode(NpcClockSource source) {
    Preconditions.checkNotNull(source);
    // NONE is only the starting mode; once a mode is set it can switch between NCC and NPC but
    // never return to NONE.
    if (source == NpcClockSource.NONE) {
        throw new IllegalArgumentException();
    } else {
      if(!source.equals(mode)) {
        mode = source;
        dirty = true;
      }
    }
  }
  
  public final void setLevel(int level) {
    if(this.level != level) {
      this.level = level;
      dirty = true;
    }
  }
  
  protected void startActivity() {
    notifyChanges();
    activate();
  }
  
  protected void stopActivity() {
  }
  
  protected void onRateChanged(int r) {
  }
  
  protected void onValidityChanged(boolean v) {
  }
  
  protected final boolean activateService() {
    return dirty;
  }
  
  protected final void setDirty(boolean dirty) {
    this.dirty = dirty;
  }
}

/*
 * On each change, passes the FlaggedEvent's flag to the RingWrapSettings target through applyFlag.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

final class TargetForwarder implements ChangeListener2
{
  private RingWrapSettings target;
  
  TargetForwarder(final RingWrapSettings target) {
    super();
    this.target = target;
  }
  
  @Override
  public final void onChange(final FlaggedEvent flaggedEvent) {
    this.target.applyFlag(flaggedEvent.getFlag());
  }
}

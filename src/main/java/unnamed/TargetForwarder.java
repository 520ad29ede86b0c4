package unnamed;

final class TargetForwarder implements ChangeListener2
{
  private RingWrapSettings target;
  
  TargetForwarder(final RingWrapSettings target) {
    super();
    this.target = target;
  }
  
  @Override
  public final void apply(final FlaggedEvent flaggedEvent) {
    this.target.applyFlag(flaggedEvent.getFlag());
  }
}

package unnamed;

final class StatusRefresher implements Callback
  {
    private ProtectionBinding owner;

    StatusRefresher(ProtectionBinding owner)
    {
      this.owner = owner;
    }

    public final void run()
    {
      // When enabled, the value is set to 1. Otherwise the current value is cleared in place and
      // update() is called.
      if (this.owner.bindings.isEnabled())
      {
        this.owner.bindings.setValue(PositionMap.boxInt(1));
      }
      else
      {
        this.owner.bindings.getValue().clear();

        this.owner.bindings.update();
      }
    }
  }

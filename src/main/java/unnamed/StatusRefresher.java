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
      // When every source is valid, the value is set to 1. Otherwise the value is cleared, which
      // notifies the listeners.
      if (this.owner.bindings.allSourcesValid())
      {
        this.owner.bindings.setValue(PositionMap.boxInt(1));
      }
      else
      {
        this.owner.bindings.clearValue();
      }
    }
  }

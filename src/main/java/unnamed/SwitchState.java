/*
 * Equipment that holds an integer state and tests it against fixed thresholds. A real change in
 * the state fires a change event. The entity depends on a DeviceStatus, and refresh recomputes
 * readiness as available and connected.
 */
package unnamed;

public final class SwitchState extends wmt.common.framework.Equipment
        implements CapabilitySet, FeatureSupport, DisplayTarget, ProtocolSupport {
    /**
     * -1 lies below every threshold tested here, so each check is false until setState runs.
     */
    private int state = -1;
    private final DeviceStatus model;
    private boolean ready = false;

    public SwitchState(wmt.common.framework.NamedContainer container, DeviceStatus model) {
        super(container);
        Preconditions.checkNoNulls(model);
        this.model = model;

        addDependency((wmt.common.framework.Dependency) this.model);
    }

    public final boolean stateAtLeast6() {
        return atLeast(6);
    }

    public final boolean stateAtLeast2() {
        return atLeast(2);
    }

    public final boolean stateAtLeast19() {
        return atLeast(19);
    }

    public final boolean stateAtLeast11() {
        return atLeast(11);
    }

    public final boolean stateAtLeast24() {
        return atLeast(24);
    }

    public final boolean stateAtLeast18() {
        return atLeast(18);
    }

    /**
     * The test is inclusive. With state 11, atLeast(6) and atLeast(11) hold and atLeast(18) does
     * not.
     */
    private boolean atLeast(int s) {
        if (state >= s) return true;
        return false;
    }

    protected final void refresh() {
        // Set before super.refresh runs, so isReady already returns the new value during it.
        ready = (model.isAvailable() && model.isConnected());

        super.refresh();
    }

    protected final boolean isReady() {
        return ready;
    }

    public final void setState(int a) {
        Preconditions.checkRange(a, 0);

        // Setting the same value again fires nothing.
        if (state != a) {
            state = a;

            fireChanged();
        }
    }
}

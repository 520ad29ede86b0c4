/*
 * Tracks whether a unit stands alone or is the primary or secondary of a pair, keeping that role
 * in a node-scoped expansion-mode model and the protection record in step with it. Every role
 * change goes through setUnitState, which writes the model, adjusts the protection type, refreshes
 * the bound view and notifies model-change and description listeners. The constructor registers
 * the protection, monitor and status services as dependencies, watches the monitor, and hands the
 * address source a notifier for this model. Entering a paired role requires the status source to
 * be read-only.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.ChangeListener;
import wmt.common.framework.ChangeListener2;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceDescriptor;

/**
 * Models the partnership of two IDUs that act as primary and secondary unit.
 */

public final class IduPartnerModel extends ModelDependentService
        implements SensorInfo,
        ManagedSettings {

    // Model-related fields

    private final ModelEntry standbyState;
    private final AddressBearing source;
    /**
     * Description listeners; because this is a set, a listener added twice is kept once.
     */
    private final Set listeners = new HashSet();
    private final EditableItemSource status;

    /**
     * Null until bindTo succeeds; refreshView does nothing while it is null.
     */
    private EventSink view;

    private ProtectionRecord protection;
    private DualStatusSource monitor;
    /**
     * Holds the role; an empty value reads as STAND_ALONE.
     */
    private final Accessor unitModel;

// Constructor and view initialization

    public IduPartnerModel(
            ServiceDescriptor aDescr,
            Scope        aScope,
            ModelEntry       standbyState,
            AddressBearing   source,
            ProtectionRecord protection,
            DualStatusSource monitor,
            EditableItemSource      status) {
        super(aDescr, null);

        view = null;

        // standbyState is not among the checked arguments; only convert reads it.
        Preconditions.checkNoNulls(source, protection, monitor, status);

        this.standbyState = standbyState;
        this.source = source;
        this.protection = protection;
        this.monitor = monitor;
        this.status = status;

        unitModel = createUnitModel(aScope);

        addModels(new OutputTarget[]{unitModel});

        addServiceDependencies(this.protection);
        addServiceDependencies(this.monitor);
        addServiceDependencies(this.status);

        addMonitoredModel(this.monitor);

        // Runs last, after every field is set, since the notifier is given this model.
        this.source.setValue(new PartnerModelNotifier(this));
    }

    /**
     * Ignored unless isPending holds, so the view is bound only while the status source is
     * read-only; the entry is then filled with the paired flag.
     */
    public final void bindTo(EventSink sink, ValueConsumer readyModel) {
        if (!isPending()) return;

        view = sink;
        view.addEntry(UNITS, EventOrigin.STANDARD,
                new LaunchFailureHandler(this, readyModel), null);
        refreshView();
    }

    public static Accessor createUnitModel(Scope aScope) {
        return aScope
                .withBaseScope(ComponentContext.NODE)
                .fetchMapped(Attributes2.UNIT_EXPANSION_MODE, UnitExpansionMode.TYPE);
    }

    private void refreshView() {
        if (view == null) return;
        view.put(UNITS, isSecondaryActive());
    }

    protected final void onMonitoredModelChange(AttributedEvent modelEvent) {
        if (modelEvent.getSource() == monitor)
            notifyModelChangeListeners();
    }

    /**
     * Enabled and visible are always reported. Protection type, role, own address and partner
     * address are reported only when paired, because isLocked asserts a paired role.
     */
    public final void setFilter(ModelChangeCallbacks receiver) {
        receiver.onEnabled(isPending());
        receiver.onVisible(isSecondaryActive());

        if (isSecondaryActive()) {
            receiver.onChange(reportLoadFailure());
            receiver.onActive(isLocked());
            receiver.onAdd(source.getAddress());
            receiver.onRemove(getActiveState());
        }
    }

    /**
     * true selects the primary role and false the secondary; only commit returns the unit to
     * stand-alone.
     */
    public final void setEnabledFlag(boolean enabled) {
        setUnitState(enabled
                ? UnitExpansionMode.PRIMARY_UNIT
                : UnitExpansionMode.SECONDARY_UNIT);
    }

    /**
     * Clearing protection first leaves setUnitState nothing to adjust; if the unit is already
     * stand-alone, setUnitState returns early and nobody is notified.
     */
    public final void commit() {
        /* back to a stand-alone, unprotected unit */

        protection.setType(ProtectionType.NON_PROTECTED);
        setUnitState(UnitExpansionMode.STAND_ALONE);
    }

    /**
     * Accepts only the three hot-standby types and expects a paired unit. Model-change listeners
     * fire only if the type differs; description listeners never fire here, since the role is
     * unchanged.
     */
    public final void setHandler(ProtectionType protType) {

        Preconditions.checkArgument(
                protType == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE ||
                        protType == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_ALWAYS_ON ||
                        protType == ProtectionType.IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY,
                "Invalid Protection Type");
        assert isSecondaryActive();

        final boolean isDifferent = (protection.getType() != protType);

        protection.setType(protType);
        fireChanges(isDifferent, false);
    }

    /**
     * Picks the partner's address from the monitor's two addresses. If the primary is null or
     * equals this unit's address, the secondary is returned, even when that is null too; the same
     * holds the other way round.
     */
    public final RemoteService getActiveState() {
        final RemoteService currentAddr = source.getAddress();
        final RemoteService master = monitor.getPrimaryStatus();
        final RemoteService slave = monitor.getSecondaryStatus();

        if (master == null || master.equals(currentAddr)) {
            return slave;
        }
        if (slave == null || slave.equals(currentAddr)) {
            return master;
        }
        // All addresses differ: report the unit of the role opposite to this one.
        return isLocked() ? slave : master;
    }

    public final boolean isReady() {
        return isSecondaryActive();
    }

    public final void onChange(ChangeListener listener) {
        if (listener == null) return;

        listeners.add(listener);
        listener.setDescription(buildDescription());
    }

    public final boolean isPending() {
        return status.isReadOnly();
    }

    private UnitExpansionMode getUnitState() {
        return unitModel.hasValue()
                ? (UnitExpansionMode)unitModel.getValue()
                : UnitExpansionMode.STAND_ALONE;
    }

    private void setUnitState(UnitExpansionMode ms) {
        final boolean changed = (getUnitState() != ms);
        // Setting the current role again does nothing: no write, no protection change and no
        // notification.
        if (!changed) return;
        if (!status.isReadOnly() && ms != UnitExpansionMode.STAND_ALONE)
            throw new IllegalStateException();

        unitModel.setValue(ms);

        // Keeps protection matched to the role: a paired unit with no protection gets the Y-cable
        // type, and a stand-alone unit loses any protection. Example: stand-alone to PRIMARY_UNIT
        // under NON_PROTECTED sets IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE.
        if (isSecondaryActive() && protection.getType() == ProtectionType.NON_PROTECTED) {
            protection.setType(ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE);
        } else if (!isSecondaryActive() && protection.getType() != ProtectionType.NON_PROTECTED) {
            protection.setType(ProtectionType.NON_PROTECTED);
        }

        refreshView();
        // Both flags are true, so model-change and description listeners are all told.
        fireChanges(true, true);
    }

    /**
     * Gives the address host, followed by " Primary Unit" or " Secondary Unit" when paired; a
     * stand-alone unit gets the host alone.
     */
    private String buildDescription() {
        StringBuffer targetString = new StringBuffer();

        targetString.append(source.getAddress().getHost());
        if (isSecondaryActive()) {
            targetString.append(isLocked() ? " Primary Unit" : " Secondary Unit");
        }
        return targetString.toString();
    }

    final boolean isSecondaryActive() {
        return (getUnitState() != UnitExpansionMode.STAND_ALONE);
    }

    public final boolean isLocked() {
        final UnitExpansionMode ms = getUnitState();
        assert (ms == UnitExpansionMode.PRIMARY_UNIT || ms == UnitExpansionMode.SECONDARY_UNIT);
        return (ms == UnitExpansionMode.PRIMARY_UNIT);
    }

    /**
     * A stand-alone unit reports the constant NON_PROTECTED, and the assertion checks that
     * setUnitState left the record that way.
     */
    public final ProtectionType reportLoadFailure() {
        if (isSecondaryActive()) {
            /* return the protection type being used in this master-slave group */

            return protection.getType();
        }
        assert (protection.getType() == ProtectionType.NON_PROTECTED);
        return ProtectionType.NON_PROTECTED;
    }

    /**
     * Only in HOT_STANDBY state does the role change the type. A paired unit turns the unprotected
     * primary and secondary types into the protected ones, a stand-alone unit does the reverse,
     * and other types pass through. Example: HOT_STANDBY, stand-alone, PROTECTED_SECONDARY gives
     * UNPROTECTED_SECONDARY.
     */
    public final EthernetType convert(EthernetType newConfigInput) {
        if (standbyState.getState() != Status.HOT_STANDBY) return newConfigInput;

        if (isSecondaryActive()) {
            if (newConfigInput == EthernetType.UNPROTECTED_PRIMARY)
                return EthernetType.PROTECTED_PRIMARY;
            if (newConfigInput == EthernetType.UNPROTECTED_SECONDARY)
                return EthernetType.PROTECTED_SECONDARY;
        } else {
            if (newConfigInput == EthernetType.PROTECTED_PRIMARY)
                return EthernetType.UNPROTECTED_PRIMARY;
            if (newConfigInput == EthernetType.PROTECTED_SECONDARY)
                return EthernetType.UNPROTECTED_SECONDARY;
        }

        return newConfigInput;
    }

    public final boolean isValid() {
        return isPending();
    }

    public final String getLabel() {
        return UNIT_HL;
    }

    public final String getDescription() {
        return UNIT_DESC;
    }

    public final String getName() {
        return UNIT_HL;
    }

    public final String getUnits() {
        return getDescription();
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isRequired() {
        return true;
    }

    public final ComponentType getPrimaryState() {
        return ComponentType.NODE_CONTROLLER_CARD;
    }

    public final ComponentType getSecondaryState() {
        return ComponentType.NODE_CONTROLLER_CARD;
    }

    final void notifyListeners() {
        final String targetString = buildDescription();

        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ChangeListener listener = (ChangeListener)i.next();
            listener.setDescription(targetString);
        }
    }

    /**
     * Model-change listeners fire whenever dataChanged is set, and description listeners only when
     * both flags are set, so a protection-type change alone skips them.
     */
    private void fireChanges(boolean dataChanged, boolean configChanged) {
        if (dataChanged) notifyModelChangeListeners();
        if (configChanged && dataChanged) notifyListeners();
    }

// Constants

    private static final String UNITS = "IDU Partner";
    private static final String UNIT_HL = "Primary Unit";
    private static final String UNIT_DESC = "Secondary Unit";
}

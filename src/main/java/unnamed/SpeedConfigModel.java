package unnamed;

import java.math.BigDecimal;

import portal.core.protocol.commander.Bandwidths;
import wmt.common.framework.Equatable;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;

/**
 * Exposes a port's speed, encoding, session and state, read from attributes of the given scope.
 * Registers the given service as a dependency.
 */
public final class SpeedConfigModel
        extends ModelDependentService
        implements ViewHost {

    private final Accessor speedSource;

    private final Accessor encodingSource;

    private final Accessor profileSource;

    private final Accessor selectionSource;

    private final ServiceInterface service;

    private final Accessor statusSource;

    public SpeedConfigModel(ServiceDescriptor descriptor,
                            ServiceInterface service, Scope scope, Equatable equatable) {
        super(descriptor, equatable);
        ArgumentChecks.checkNoNulls(service);
        this.service = service;

        speedSource = scope.fetchAll(Attributes2.SPEED);
        encodingSource = new CompositeValue2(scope.fetchAll(Attributes2.ENCODING),
                                            ModulationType.DEFAULT);
        profileSource = new ParameterBinding(
                scope.fetchAll(Attributes2.SESSION), Session2.DEFAULT);
        selectionSource = scope.fetchWith(Attributes2.STATE,
                                         State.TYPE);
        statusSource = new OpticalPathModels(
                scope).getSecondaryLabel();
        addMonitoredModels(speedSource, encodingSource,
                             profileSource, selectionSource, statusSource);
        addServiceDependencies(this.service);
    }

    /**
     * Only a session change notifies listeners here. Every event, including that one, still
     * reaches the superclass afterwards.
     */
    protected final void onMonitoredModelChange(AttributedEvent evt) {
        if (evt.getSource() == profileSource) {
            notifyModelChangeListeners();
        }
        super.onMonitoredModelChange(evt);
    }

    public final Session2 getSession() {
        return (Session2) profileSource.get();
    }

    /**
     * Expects a BigCount speed and a ModulationType encoding; other value types throw
     * ClassCastException. The speed count is converted with Bandwidths.toGbps.
     */
    public final BandwidthModulationSetting getModel() {
        BigDecimal gbps = Bandwidths.toGbps(
                ((DecimalValue) speedSource.get()).intValue());
        ModulationType encoding = (ModulationType) encodingSource.get();
        return BandwidthModulationSetting.create(encoding.getEncoding(),
                                                                               gbps);
    }

    public final void setState(State e) {
        selectionSource.set(e);
    }

    /**
     * Returns the current state, or State.UNKNOWN when none is present.
     */
    public final State reportLoadFailure() {
        if (selectionSource.isPresent()) {
            return (State) selectionSource.get();
        }
        return State.UNKNOWN;
    }

}

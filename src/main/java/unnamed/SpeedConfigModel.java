/*
 * Service model that takes five accessors from a Scope: speed, encoding, session profile, profile
 * type and a secondary status label. It registers all five as monitored models. Only a change
 * event from the profile accessor triggers this model's own change notification, and that happens
 * before the superclass handling. Callers read the session and a bandwidth-modulation setting
 * built from speed and encoding, and they read or write the profile type.
 */
package unnamed;

import java.math.BigDecimal;

import portal.core.protocol.commander.ValueConverter;
import wmt.common.framework.Equatable;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;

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
        // Rejects a null service before it is stored and added as a dependency.
        Preconditions.checkNoNulls(service);
        this.service = service;

        speedSource = scope.fetchAll(Attributes2.SPEED);
        encodingSource = new CompositeValue2(scope.fetchAll(Attributes2.ENCODING),
                                            ModulationType.DEFAULT);
        profileSource = new ParameterBinding(
                scope.fetchAll(Attributes2.SESSION), ModemCapacity.DEFAULT_SETTING);
        selectionSource = scope.fetchMapped(Attributes2.STATE,
                                         ModemProfileType.TYPE);
        statusSource = new OpticalPathModels(
                scope).getSecondaryLabel();
        addModels(speedSource, encodingSource,
                             profileSource, selectionSource, statusSource);
        addServiceDependencies(this.service);
    }

    protected final void onMonitoredModelChange(AttributedEvent evt) {
        // Compares by identity: events from the other four monitored models skip the notification
        // but still reach the superclass.
        if (evt.getSource() == profileSource) {
            notifyModelChangeListeners();
        }
        super.onMonitoredModelChange(evt);
    }

    public final ModemCapacity getSession() {
        return (ModemCapacity) profileSource.get();
    }

    /**
     * Expects a BigCount speed and a ModulationType encoding; other value types throw
     * ClassCastException. The speed, in kHz, is converted to MHz with ValueConverter.toDecimal.
     */
    public final BandwidthModulationSetting getModel() {
        BigDecimal gbps = ValueConverter.toDecimal(
                ((DecimalValue) speedSource.get()).intValue());
        ModulationType encoding = (ModulationType) encodingSource.get();
        return BandwidthModulationSetting.create(encoding.getEncoding(),
                                                                               gbps);
    }

    public final void setState(ModemProfileType e) {
        // Writes through the mapped STATE accessor, which reportLoadFailure reads back.
        selectionSource.set(e);
    }

    public final ModemProfileType reportLoadFailure() {
        // Returns ModemProfileType.UNKNOWN when no profile type is present, instead of calling get
        // on an absent value.
        if (selectionSource.isPresent()) {
            return (ModemProfileType) selectionSource.get();
        }
        return ModemProfileType.UNKNOWN;
    }

}

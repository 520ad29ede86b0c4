package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.OwnerState;

/**
 * The OWNER_STATE_EVALUATOR model: whether the terminal (at the address) may take an owner state
 * command now, which it may once its owner state reads ready.
 */
public final class OwnerStateEvaluator extends ServiceComponentBase {
    private final AddressBearing address;
    private final OwnerState state;

    public OwnerStateEvaluator(AddressBearing address, OwnerState state, ServiceDescriptor descriptor) {
        super(descriptor);
        this.address = address;
        this.state = state;
        addServiceDependencies(state);
        addMonitoredModel(state);
    }

    public boolean canCommand() {
        return state.isServiceReady() && state.isReady() && address.getAddress() != null;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}

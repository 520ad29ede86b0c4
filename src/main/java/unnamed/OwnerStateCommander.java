/*
 * Gives the runner's command URL only while the evaluator allows commands, and passes the owner
 * state's value through. It depends on both the evaluator and the state but monitors only the
 * evaluator, so its listeners are told of a change whenever the evaluator reports one.
 */
package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.CommandRunner;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.OwnerState;

/**
 * The OWNER_STATE_COMMANDER model: gives the terminal's URL of an owner state command, while the
 * evaluator allows commands; null otherwise.
 */
public final class OwnerStateCommander extends ServiceComponentBase {
    private final CommandRunner runner;
    private final OwnerStateEvaluator evaluator;
    private final OwnerState state;

    public OwnerStateCommander(CommandRunner runner, OwnerStateEvaluator evaluator, OwnerState state, ServiceDescriptor descriptor) {
        super(descriptor);
        this.runner = runner;
        this.evaluator = evaluator;
        this.state = state;
        addServiceDependencies(evaluator);
        addServiceDependencies(state);
        addMonitoredModel(evaluator);
    }

    public String getCommandUrl(String command) {
        // A refused command yields null rather than a URL, so callers must check for null before
        // using the result.
        return evaluator.canCommand() ? runner.getCommandUrl(command) : null;
    }

    public int getState() {
        return state.getState();
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}

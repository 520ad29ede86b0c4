package unnamed;

import javax.swing.Timer;

import wmt.common.framework.TerminalServicesEventType;
import wmt.common.framework.ValidatableModel;

/**
 * The panel of a service started in its context (ServiceStartTask sets up the circuit rows there):
 * it takes its model's changes (ModelChangeForwarder2) and reports a write (modelWriteStatus)
 * once the model is valid again (ValidModelRefresher). Its timer guards the start while the
 * state listeners (states) wait for the components' states.
 */
abstract class ServicePanel
{
    final Owner context;
    final Timer timer;
    final ObserverGroup states;

    ServicePanel(Owner context, Timer timer, ObserverGroup states)
    {
        this.context = context;
        this.timer = timer;
        this.states = states;
    }

    abstract boolean isModelValid();

    abstract void onModelChanged(ValidatableModel model);

    /** While set, the panel's own writes are under way. */
    abstract void setUpdating(boolean updating);

    abstract void fireEvent(TerminalServicesEventType type, Object payload);
}

package unnamed;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

// forwards model changes to the owning DependentServiceModel
final class ServiceCountUpdater implements UpdateListener {

    // parent
    private DependentServiceModel module;
    
    // construct dispatcher
    ServiceCountUpdater(DependentServiceModel module) {
        this.module = module;
    }

    // run on component event
    public final void modelChanged(AttributedEvent event) {
        // The counter is bumped before listeners run and progress is updated after them, so both
        // see the incremented count.
        module.updateCount++;
        module.notifyModelChangeListenersNewSource(event);
        module.updateProgress();
    }
}

package unnamed;

import wmt.common.framework.ModelChangeListener2;
import wmt.common.framework.ModelEvent;

// forwards model changes to the owning DependentServiceModel
final class ModelChangeForwarder3 implements ModelChangeListener2 {

    // parent
    private DependentServiceModel module;
    
    // construct dispatcher
    ModelChangeForwarder3(DependentServiceModel module) {
        this.module = module;
    }

    // run on component event
    public final void modelChanged(ModelEvent event) {
        // The counter is bumped before listeners run and progress is updated after them, so both
        // see the incremented count.
        module.updateCount++;
        module.notifyModelChangeListenersNewSource(event);
        module.updateProgress();
    }
}

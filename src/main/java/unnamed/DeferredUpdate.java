package unnamed;

import wmt.common.app.ResourceType;

// action that updates the owner when its flag is out of date
final class DeferredUpdate implements Callback {

    // parent to update
    private PerformanceFilterPanel owner;
    
    // whether to force or not
    private boolean forced;
    
    // create update with parent
    DeferredUpdate(PerformanceFilterPanel owner, boolean value) {
        this.owner = owner;
        this.forced = value;
    }
    
    // update the owner if its flag differs
    public final void run() {
        // Compares the logger's current setting with the panel's advancedFlag; while they match,
        // running this does nothing.
        if(ResourceType.getFlag(
            PerformanceFilterPanel.advancedModeKey) != owner.advancedFlag) {
            PerformanceFilterPanel.rebuild(owner, forced);
        }
    }
}

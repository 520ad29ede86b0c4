package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Forwards change events to the table's model change listeners
 */
final class ModelChangeForwarder
implements ChangeListener2
{
    private ActiveRowTable model;
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia ModelChangeForwarder
    * @param model
    * @tag ModelChangeForwarder.constructor
    **/
    ModelChangeForwarder(ActiveRowTable model)
    {
        this.model = model;
    } // of ModelChangeForwarder.constructor
    
    public final void onChange(FlaggedEvent event)
    {
        // Every event is forwarded whatever its flags, so listeners get one notification per
        // change event.
        model.notifyModelChangeListeners();
    }
} // of ModelChangeForwarder

package unnamed;

import wmt.common.framework.UpdateListener;

/**
 * Links one model's change events to a session through a single listener instance. Because of
 * that, unregister removes exactly what register added.
 */
final class ModelBinding
{
    final wmt.common.framework.ValidatableModel model;
    private final UpdateListener listener;
    ModelSession owner;
    private static boolean assertionsDisabled;

    static 
    {
        // The assertion status comes from ModelSession, not from this class.
        assertionsDisabled = !(unnamed.ModelSession.class).desiredAssertionStatus();
    }

    public ModelBinding(ModelSession session, wmt.common.framework.ValidatableModel model)
    {
        owner = session;
        // A null model is rejected here only when assertions are on.
        if (!(assertionsDisabled) && (model == null))
        {
            throw new AssertionError();
        }
        this.model = model;
        listener = new BindingChangeForwarder(this, session);
    }

    public final void register()
    {
        model.addModelChangeListener(listener);
    }

    public final void unregister()
    {
        model.removeModelChangeListener(listener);
    }

    // Passes a change of the bound model on to the owning session.
    static void forwardChange(ModelBinding binding, wmt.common.framework.AttributedEvent change)
    {
        binding.owner.handleUpdate(binding.model, change);
    }

    /** Reports the model's state now, as a change with the given event (null: no particular change). */
    final void setState(wmt.common.framework.AttributedEvent change)
    {
        forwardChange(this, change);
    }
}

package unnamed;

/**
 * Runs a TimerView's stop listeners when the user picks another on/off state.
 */
final class OnOffStateListener implements ModelEventListener
{
    private final TimerView view;

    OnOffStateListener(TimerView view)
    {
        this.view = view;
    }

    public final void onEvent(ObjectEvent event)
    {
        view.stopListeners.fire(new ListenerInvoker());
    }
}

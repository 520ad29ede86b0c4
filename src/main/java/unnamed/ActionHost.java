package unnamed;

/** Holds the callbacks that a ConnectionAction runs. */
final class ActionHost
{
    final ListenerList dispatcher = new ListenerList();

    /** ForwardingAction's step: runs the callbacks the host holds, in order. */
    static void runCallbacks(ActionHost host)
    {
        host.dispatcher.dispatch(new ListenerInvoker());
    }
}

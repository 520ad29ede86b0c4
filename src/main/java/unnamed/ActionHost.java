package unnamed;

/** Holds the callbacks that a ConnectionAction runs. */
final class ActionHost
{
    final ListenerList dispatcher = new ListenerList();
}

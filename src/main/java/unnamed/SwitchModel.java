package unnamed;

/**
 * A switch's state and its display, which is updated each time the state changes.
 */
final class SwitchModel
{
    final Updatable display;

    SwitchModel(ChangeNotifier state, Updatable display)
    {
        this.display = display;
        state.addListener(new SwitchActionHandler(this));
    }
}

package unnamed;

/**
 * A ChoiceControl's time button: asks again for the time of the current choice.
 */
final class ChoiceStartHandler implements Callback
{
    private final ChoiceControl control;

    ChoiceStartHandler(ChoiceControl control)
    {
        this.control = control;
    }

    public final void run()
    {
        control.cancel();
    }
}

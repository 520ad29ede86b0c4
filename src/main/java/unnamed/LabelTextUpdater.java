/*
 * Copies the accessor's value as text into the view's modulation field, or the localized unknown
 * text when there is no value.
 */
package unnamed;

final class LabelTextUpdater
    implements Callback
{

    private final Accessor value;
    private RacDiagnosticsView view;

    public LabelTextUpdater(RacDiagnosticsView racdiagnosticsview, Accessor accessor)
    {
        view = racdiagnosticsview;
        value = accessor;
    }

    public final void run()
    {
        if(value.hasValue())
            view.modulationField.setText(value.getValue().toString());
        else
            view.modulationField.setText(Localizer.getString("COMMON_UNKNOWN"));
    }
}

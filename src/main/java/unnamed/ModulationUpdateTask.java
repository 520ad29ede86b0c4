package unnamed;

/**
 * Shows the current Tx modulation in the diagnostics view's field ("Unknown" while it is not read).
 */
final class ModulationUpdateTask implements Callback
{
    private final RacDiagnosticsView view;
    private final Accessor modulation;

    ModulationUpdateTask(RacDiagnosticsView view, Accessor modulation)
    {
        this.view = view;
        this.modulation = modulation;
    }

    public final void run()
    {
        view.modulationField.setText(modulation.isPresent() ? String.valueOf(modulation.getValue())
                : Localizer.lookup("COMMON_UNKNOWN"));
    }
}

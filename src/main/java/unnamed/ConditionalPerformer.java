package unnamed;

/**
 * A performer that builds a sequence of commands
 */
public final class ConditionalPerformer
                extends DelegatingTask
{
    private String name;
    private wmt.common.framework.AddressBearing dataSource;
    private wmt.common.framework.Changeable filter;
    private ThermalController settings;
    /**
     * Set from runningValue; when true, a running state no longer selects PowerCommand.
     */
    private final boolean readOnly;

    /**
     * Constructs the performer
     * 
     * @param name
     *                  the human friendly name for the target power object
     * 
     * @param objectId
     *                  the id of the target power object
     * 
     * @param filterState
     *                  supplies the current state of the target power object
     * 
     * @param runningValue
     *                  if true, the running state does not select the power
     *                  command
     * 
     * @param modulationPowerState
     *                  the state object used to choose the command
     */
    public ConditionalPerformer(final String name,
                    final wmt.common.framework.AddressBearing objectId, 
                    final wmt.common.framework.Changeable filterState,
                    final boolean runningValue, 
                    final ThermalController modulationPowerState)
    {
        Preconditions.checkNoNulls(name, objectId, filterState,
                        modulationPowerState);
        this.name = name;
        dataSource = objectId;
        filter = filterState;
        settings = modulationPowerState;
        readOnly = runningValue;
    }

    protected void execute()
    {
        wmt.common.framework.StateMachine command = null;

        // A fault overrides everything: ModulationPowerCommand is chosen whatever the running
        // state or readOnly.
        if (!settings.isFaulted())
        {
            // PowerCommand only when running and not readOnly. A stopped state, or running with
            // readOnly, gives ModulationPowerPanel.
            if (settings.isRunning() && !readOnly)
            {
                command = new PowerCommand(name, dataSource,
                                filter, settings);
            }
            else
            {
                command = new ModulationPowerPanel(name, dataSource,
                                filter, settings);
            }
        }
        else
        {
            command = new ModulationPowerCommand(name,
                            dataSource, filter, settings);
        }

        // Exactly one command is submitted per execute.
        submit(command);
    }
}

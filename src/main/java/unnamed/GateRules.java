package unnamed;

/**
 * When a gate is forced open: on a basic terminal (no Ethernet switch), whose ports and channels
 * always pass traffic.
 */
final class GateRules
{
    private GateRules()
    {
    }

    static boolean isForced(SelectableSource terminal, Accessor mode, PortChannel channel)
    {
        return terminal.getSelection().getState() == Status.BASIC;
    }
}

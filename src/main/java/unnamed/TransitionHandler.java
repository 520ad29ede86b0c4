package unnamed;

final class TransitionHandler implements SelectionListener
{
    private TerminalTransaction state;

    private TransitionHandler(TerminalTransaction context, byte dummy)
    {
        state = context;
    }

    public final void onSelection(StateEvent evt)
    {
        // Only code 0 goes on to examine the state; any other code calls warnCorruptedData and finishes.
        if(evt.getCode() == 0)
        {
            Transaction current = evt.getState();
            // In modes 1 and 2, status 33 is allowed and leads to onTableEnd instead of processing
            // values. In other modes every status must be among indexes.
            if(state.mode == 1 || state.mode == 2)
            {
                if(!current.allStatusIn(((TerminalTransaction) (state)).indexes) && !current.hasStatus(33))
                {
                    TerminalTransaction.reportProblems(state, current);
                    state.finish();
                    return;
                }
                if(current.hasStatus(33))
                {
                    state.onTableEnd();
                    state.finish();
                    return;
                }
            } else
            if(!current.allStatusIn(((TerminalTransaction) (state)).indexes))
            {
                TerminalTransaction.reportProblems(state, current);
                state.finish();
                return;
            }
            // Values are handled only after all statuses pass. If that handling set done, nothing
            // further runs.
            state.onObjectsAlt(current.getEntries());
            if(((TerminalTransaction) (state)).done)
                return;
            TerminalTransaction.transmit(state, false);
        } else
        {
            TerminalTransaction.warnCorruptedData(state);
            state.finish();
        }
    }

    public final String toString()
    {
        return (new StringBuffer()).append(super.toString()).append("[").append(state.getName()).append("]").toString();
    }

    TransitionHandler(TerminalTransaction context)
    {
        this(context, (byte) 0);
    }
}

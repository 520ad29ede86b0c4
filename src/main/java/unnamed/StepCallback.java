package unnamed;

final class StepCallback implements SelectionListener
{
  private TerminalTransaction owner;

  private StepCallback(TerminalTransaction terminalTransaction, byte unused)
  {
    owner = terminalTransaction;
  }

  /**
   * Code 0 with every status within the owner's indexes transmits unless the owner is done. Other
   * code 0 states are reported as problems, and non-zero codes as corrupted data. Both of those finish the
   * owner.
   */
  public final void onSelection(StateEvent stateEvent)
  {
    if (stateEvent.getCode() == 0)
    {
      Transaction transaction = stateEvent.getState();
      if (transaction.allStatusIn(owner.indexes))
      {
        transaction.getEntries();
        if (owner.done)
        {
          return;
        }
        TerminalTransaction.transmit(owner, false);
        return;
      }
      TerminalTransaction.reportProblems(owner, transaction);
      owner.finish();
      return;
    }
    TerminalTransaction.warnCorruptedData(owner);
    owner.finish();
  }

  StepCallback(TerminalTransaction terminalTransaction)
  {
    this(terminalTransaction, (byte) 0);
  }
}

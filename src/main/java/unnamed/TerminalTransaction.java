/*
 * Base for a state machine that runs request and response exchanges with a terminal connection and
 * reports the outcome. onStart connects for a run that sends fillRequest's GET before moving to
 * transmit, and onSuspend connects for an initial run that goes straight to transmit's SET path;
 * subclasses build requests in the handle hooks or call finish to stop. Errors and warnings gather
 * during a run, and finish picks one notification from them, the not-responding flag and the
 * handleErrors hook. The done flag set by finish tells transmit to stop after a hook.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TerminalTransaction extends AbstractStateMachine implements TransactionListener {
  /**
   * Handle of the request in flight, released by releaseTransaction; connect only clears it.
   */
  private Source pendingTransaction = null;
  /**
   * sessionHandler receives the fillRequest GET, requestHandler the SET of an initial run, and
   * responseHandler the GET and GET_NEXT of later steps.
   */
  private FillReplyHandler sessionHandler = new FillReplyHandler(this);
  private TransitionHandler responseHandler = new TransitionHandler(this);
  private StepCallback requestHandler = new StepCallback(this);
  private TerminalConnection terminal = null;
  private List errors = new ArrayList();
  private List warnings = new ArrayList();
  /**
   * Chooses between the normal or new hooks and the update or delete hooks in transmit.
   */
  private boolean fullTransaction = true;
  /**
   * True for runs started by onSuspend and false for onStart; also passed to onStateChanged.
   */
  private boolean initialConnect = true;
  /**
   * Set by finish; transmit checks it after each hook and sends nothing once it is true.
   */
  boolean done = false;
  int[] indexes = new int[0];
  /**
   * Step kind for non-initial transmits: 0 sends GET, 1 sends GET_NEXT, and 2 sends GET_NEXT with
   * the timeout on full steps only.
   */
  int mode = 0;
  private final wmt.common.framework.Changeable locationSource;
  /**
   * Set from a 71 or 13 response status. It makes finish report through notifyChanged (not responding).
   */
  boolean notResponding;
  /**
   * Used only by mode 2 requests.
   */
  private int timeout = Integer.MAX_VALUE;
  boolean cancelled = false;

  public TerminalTransaction(String name, wmt.common.framework.AddressBearing addressBearing, wmt.common.framework.Changeable locationSource) {
    super(name);
    if (addressBearing == null || locationSource == null) {
      // Both arguments must be non-null.
      throw new NullPointerException();
    }
    this.locationSource = locationSource;
  }

  @Override
  protected final void onStart() {
    // A subclass returning false from isReady finishes at once with cleared messages, which finish
    // reports as success.
    if (isReady()) {
      connect(false);
      return;
    }
    resetRunState();
    finish();
  }

  @Override
  protected final void onSuspend() {
    // If isComplete is false the run finishes without connecting, reporting whatever messages the
    // last run left, since nothing is reset here.
    if (isComplete()) {
      connect(true);
    } else {
      finish();
    }
  }

  private void connect(boolean initial) {
    this.done = false;
    this.initialConnect = initial;
    this.cancelled = false;
    this.fullTransaction = true;
    this.pendingTransaction = null;
    // Clears messages and the not-responding flag so each run reports only its own problems.
    resetRunState();
    this.terminal = null;
    // A fresh connection is taken for every run.
    this.terminal = wmt.common.framework.ConnectionManager.getInstance().getConnection();
    if (this.terminal == null) {
      addWarning("Cannot connect to the terminal.");
      finish();
      return;
    }
    if (this.terminal != null) {
      // Registering makes onStateChange end the run when the connection leaves UP; finish
      // unregisters.
      this.terminal.addListener(this);
    }
    this.indexes = new int[0];
    // Non-initial runs send fillRequest's GET first; initial runs go straight to a full transmit.
    if (!this.initialConnect) {
      sendTransaction();
    } else {
      transmit(true);
    }
  }

  private void sendTransaction() {
    if (this.terminal != null) {
      Transaction request = new Transaction();
      fillRequest(request);
      // An empty request skips the GET and goes directly to transmit(true); on onStart's path a
      // subclass that adds nothing in fillRequest starts at handleNew.
      if (request.getEntries().length > 0) {
        try {
          this.pendingTransaction = this.terminal.send(this.sessionHandler, null, request, RequestMode.of(RequestType.GET));
        } catch (Exception e) {
          reportError(ConnectionState.DISRUPTED);
          finish();
        }
      } else {
        transmit(true);
      }
    }
  }

  private void transmit(boolean full) {
    this.fullTransaction = full;
    if (this.terminal != null) {
      Transaction request = new Transaction();
      // Initial runs call handleNormal on full steps and handleUpdate otherwise, then send the
      // request as SET.
      if (this.initialConnect) {
        if (this.fullTransaction) {
          handleNormal(request);
        } else {
          handleUpdate(request);
        }
        // The default hooks call finish, so a subclass must override them without finishing for
        // anything to be sent.
        if (this.done) {
          return;
        }
        try {
          this.pendingTransaction = this.terminal.send(this.requestHandler, null, request, RequestMode.of(RequestType.SET));
        } catch (Exception e) {
          reportError(ConnectionState.DISRUPTED);
          finish();
        }
      } else {
        try {
          if (this.fullTransaction) {
            // handleNew runs only on full steps, and handleDelete only on partial steps in modes 0
            // and 1.
            handleNew(request);
          }
          if (this.done) {
            return;
          }
          switch (this.mode) {
            case 0:
              if (!this.fullTransaction) {
                handleDelete(request);
              }
              if (this.done) {
                return;
              }
              if (request.size() == 0) {
                // An empty request is still sent after the message.
                System.out.println(new StringBuffer().append(this).append(" I am trying to make an empty transation!").toString());
              }
              this.pendingTransaction = this.terminal.send(this.responseHandler, null, request, RequestMode.of(RequestType.GET));
              break;
            case 1:
              if (!this.fullTransaction) {
                handleDelete(request);
              }
              if (this.done) {
                return;
              }
              if (request.size() == 0) {
                System.out.println(new StringBuffer().append(this).append(" I am trying to make an empty transation!").toString());
              }
              this.pendingTransaction = this.terminal.send(this.responseHandler, null, request, RequestMode.of(RequestType.GET_NEXT));
              break;
            case 2:
              // Mode 2 sends only on full steps; a partial step returns without sending or
              // finishing.
              if (this.fullTransaction) {
                if (request.size() == 0) {
                  System.out.println(new StringBuffer().append(this).append(" I am trying to make an empty transation!").toString());
                }
                this.pendingTransaction = this.terminal.send(this.responseHandler, null, request, RequestMode.withTimeout(RequestType.GET_NEXT, this.timeout));
                break;
              }
              break;
            default:
              // Reached only if mode was set directly to another value, since setMode maps those
              // to 0.
              reportError(ConnectionState.DISRUPTED);
              finish();
              break;
          }
        } catch (Exception e) {
          // Any exception while building or sending becomes a connection-disrupted warning and
          // ends the run.
          e.printStackTrace();
          reportError(ConnectionState.DISRUPTED);
          finish();
        }
      }
    }
  }

  @Override
  protected final void onReset() {
    releaseTransaction();
  }

  private void releaseTransaction() {
    if (this.terminal != null && this.pendingTransaction != null) {
      try {
        // Failures during release are ignored, and the handle is cleared either way.
        TerminalConnection.release(this.pendingTransaction);
      } catch (Exception e) {
      }
      this.pendingTransaction = null;
    }
  }

  protected void fillRequest(Transaction transaction) {
  }

  protected void handleNormal(Transaction transaction) {
    finish();
  }

  protected void handleNew(Transaction transaction) {
    finish();
  }

  protected void handleUpdate(Transaction transaction) {
    finish();
  }

  protected void handleDelete(Transaction transaction) {
    finish();
  }

  protected boolean isReady() {
    return true;
  }

  protected boolean isComplete() {
    return true;
  }

  protected final void finish() {
    if (this.terminal != null) {
      this.terminal.removeListener(this);
    }
    releaseTransaction();
    // handleErrors sees the errors before they are reported and may call skipErrors to drop them.
    if (!this.errors.isEmpty()) {
      handleErrors((String[]) this.errors.toArray(new String[0]));
    }
    // Outcomes in order: not responding, any warning, no messages, errors only; the first two
    // report failure to onStateChanged and the last two success. E.g. one error and no warnings
    // calls notifyStarted with the error list and onStateChanged(initialConnect, true).
    if (this.notResponding) {
      addWarning("Module is not responding.");
      notifyChanged(collectMessages());
      onStateChanged(this.initialConnect, false);
    } else if (hasWarnings()) {
      notifyStopped(collectMessages());
      onStateChanged(this.initialConnect, false);
    } else if (this.errors.isEmpty() && this.warnings.isEmpty()) {
      notifyEvent();
      onStateChanged(this.initialConnect, true);
    } else {
      notifyStarted(collectMessages());
      onStateChanged(this.initialConnect, true);
    }
    // Marks the run over so any transmit in progress returns after its hook.
    this.done = true;
  }

  protected void onObjects(Object[] objects) {
  }

  protected void onObjectsAlt(Object[] objects) {
  }

  protected void onStateChanged(boolean onInitialConnect, boolean success) {
  }

  protected void onTableEnd() {
  }

  /**
   * The errors of a run as it finishes, before they are reported: they stay to be reported unless
   * the run skips them.
   */
  protected void handleErrors(String[] errors) {
  }

  /** Drops the run's errors, so the run finishes as if none were found. */
  protected final void skipErrors() {
    this.errors.clear();
  }

  /** Another name a caller uses for getReadInterface. */
  protected final DatabaseContext getAddress() {
    return getReadInterface();
  }

  protected final void addDetail(String component, String currentItem, String error) {
    // The error text comes from RootView.describeChange for the component, item and message.
    addError(RootView.describeChange(component, currentItem, error));
  }

  protected final void addError(String message) {
    assert message != null;
    this.errors.add(message);
  }

  /** Sets a row's holders from the values a row walk read, in order; a value a holder refuses is an error. */
  protected final void readRow(DatabaseHolder[] holders, Object[] values) {
    // Pairs holders and values up to the shorter array; a refused value becomes an error and the
    // loop goes on.
    for (int i = 0; i < holders.length && i < values.length; i++) {
      try {
        holders[i].setDaBase((ProtocolObject) values[i]);
      } catch (wmt.common.framework.FrameworkException e) {
        addError(e.getMessage());
      }
    }
  }

  protected final void addWarning(String message) {
    assert message != null;
    this.warnings.add(message);
  }

  protected final void addWarnings(String[] messages) {
    assert messages != null;
    this.warnings.addAll(Arrays.asList(messages));
  }

  protected final void reportErrors(String[] messages) {
    assert messages != null;
    this.errors.addAll(Arrays.asList(messages));
  }

  protected final void addStatus(wmt.common.framework.TextReport failure) {
    // Terminal-mode reports become warning lines; others become one error.
    if (failure.getTerminalMode()) {
      addWarnings(failure.toLines());
    } else {
      addError(failure.toString());
    }
  }

  protected final DatabaseContext getReadInterface() {
    // Read and write contexts use the same location id, with true for reading and false for
    // writing.
    return DatabaseContext.of(getLocation().getId(), true);
  }

  protected final DatabaseContext getWriteInterface() {
    return DatabaseContext.of(getLocation().getId(), false);
  }

  public final void onStateChange(ConnectionEvent event) {
    // Any state other than UP ends the run with that state as a warning.
    if (event.getState() != ConnectionState.UP) {
      reportError(event.getState());
      finish();
    }
  }

  private boolean hasWarnings() {
    if (!this.warnings.isEmpty()) {
      return true;
    }
    return false;
  }

  private void resetRunState() {
    this.warnings.clear();
    this.errors.clear();
    this.notResponding = false;
  }

  private String[] collectMessages() {
    // When warnings exist only they are formatted, along with whether the state machine state is
    // not 2; otherwise the errors become an inconsistency list. E.g. one warning plus two errors
    // yields the warning report alone.
    return hasWarnings() ? wmt.common.framework.TextReport.formatFailure(getState() != 2, getLocation().toString(), this.warnings) : wmt.common.framework.TextReport.formatInconsistencyList(getLocation(), this.errors);
  }

  private wmt.common.framework.NodeWrapper getLocation() {
    return this.locationSource.getLocation();
  }

  protected final void setIndexes(int[] indexes) {
    assert indexes != null;
    this.indexes = indexes;
  }

  protected final void setMode(int mode) {
    // Values outside 0 to 2 store 0, so setMode(5) behaves like setMode(0).
    switch (mode) {
      case 0:
      case 1:
      case 2:
        this.mode = mode;
        return;
      default:
        this.mode = 0;
        return;
    }
  }

  protected final void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  private void reportError(ConnectionState state) {
    // Connection problems are recorded as warnings, not errors, so finish reports them through
    // notifyStopped.
    addWarning(state.toString());
  }

  protected final String prefixOf(String task, String requested, int completed) {
    assert task != null;
    assert requested != null;
    assert completed > 0;
    // completed must not exceed the length of requested, or substring throws; e.g. ("copy",
    // "ABCDEF", 3) returns "ABC" and records an error for it.
    String prefix = requested.substring(0, completed);
    addDetail(task, requested, prefix);
    return prefix;
  }

  // Statuses 71 and 13 mark the module as not responding; anything else is reported as problems
  static void reportProblems(TerminalTransaction transaction, Transaction response) {
    if (!response.hasStatus(71) && !response.hasStatus(13)) {
      List messages = new ArrayList();
      messages.add("Unexpected problems occurred during the terminal transaction:");
      if (response.hasError()) {
        String error = response.getError().getMessage();
        Object[] entries = response.getEntries();
        // Every entry gets a line naming it with the same error message; e.g. error "timeout" with
        // two entries gives the heading plus two lines.
        for (int i = 0; i < entries.length; i++) {
          String objectName = ((ProtocolObject) entries[i]).getObjectName();
          messages.add(new StringBuffer().append(" - '").append(error).append("' was reported for object '").append(objectName).append("'.").toString());
        }
      }
      // A heading with nothing after it means there was no error or no entries, so a generic line
      // is added.
      if (messages.size() < 2) {
        messages.add(" - Unknown problem reported.");
      }
      transaction.addWarnings((String[]) messages.toArray(new String[messages.size()]));
      return;
    }
    transaction.notResponding = true;
  }

  static boolean shouldResend(TerminalTransaction transaction) {
    return false;
  }

  static void resend(TerminalTransaction transaction) {
    // Clears cancelled and repeats sendTransaction on the current terminal.
    transaction.cancelled = false;
    transaction.sendTransaction();
  }

  static void transmit(TerminalTransaction transaction, boolean full) {
    // Package-level route into the private transmit for code holding the transaction.
    transaction.transmit(full);
  }

  static void warnCorruptedData(TerminalTransaction transaction) {
    transaction.addWarning("Corrupted data is coming from the terminal.");
  }
}

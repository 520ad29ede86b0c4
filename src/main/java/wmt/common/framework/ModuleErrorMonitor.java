/*
 * Routes error transactions from modules to handlers keyed by state code, and drives a single-shot
 * 5-second Swing timer for the owning model. The constructor registers this monitor for codes 71,
 * 13 and 32. dispatchError ignores invalid transactions, logs codes with no handler, and otherwise
 * calls the handler's onErrorReceived, then activates the owner only when that handler's isEnabled
 * is true. This monitor's own isEnabled always returns false.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import unnamed.Transaction;
import wmt.radiodist.sensormodels.ErrorDispatcher;

final class ModuleErrorMonitor
  implements ErrorHandler, ErrorDispatcher
{
  private final Map handlers;
  private Timer timer;
  final ActivatableModel owner;

  public final void onErrorReceived(NodeWrapper node)
  {
    // While the owner is live and valid, each error restarts the countdown, so the timeout action
    // runs only after 5 seconds with no further errors. Otherwise the error is logged, a
    // not-responding warning is added and the owner is told.
    if ((!this.owner.isDisposed()) && (this.owner.isModelValid())) {
      this.timer.restart();
    }
    else {
      System.out.println(
        new StringBuffer()
        .append("Errors received from: ")
        .append(node.getAddress())
        .append(" - ")
        .append(this.owner.getName())
        .toString());

      List messages = Arrays.asList(
        new String[] { "Module is not responding." });
      this.owner.addWarningMessages(WarningMessages.create(true, 
        node.toString(), messages));

      this.owner.onServiceNotResponding();
    }
  }

  public final boolean isEnabled() {
    return false;
  }

  public ModuleErrorMonitor(ActivatableModel owner)
  {
    this.owner = owner;

    this.handlers = new HashMap();
    this.timer = new Timer(5000, new ErrorTimeoutAction(this));

    this.timer.setRepeats(false);

    registerHandler(71, this);

    registerHandler(13, this);

    registerHandler(32, this);
  }

  public final void dispatchError(Transaction transaction, NodeWrapper node) {
    if (!transaction.isValid()) {
      return;
    }
    short code = transaction.getState().getCode();
    ErrorHandler handler;
    // A later registerHandler call with the same code replaces the earlier handler, because the
    // map keeps one entry per Integer key.
    if (this.handlers.containsKey(new Integer(code))) {
      (handler = (ErrorHandler)this.handlers.get(new Integer(code)))
        .onErrorReceived(node);
      if (handler.isEnabled())
        this.owner.activate();
    }
    else {
      System.out.println(
        new StringBuffer()
        .append("Unexpected error detected for ")
        .append(node)
        .append(" : ")
        .append(transaction.describe())
        .toString());
    }
  }

  public final void registerHandler(int code, ErrorHandler handler)
  {
    this.handlers.put(new Integer(code), handler);
  }
}

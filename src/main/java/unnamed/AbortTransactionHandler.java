/*
 * Handles the node's reply to an abort request during a software commit and picks one outcome:
 * retry the transaction, finish, complete the commit, or report a failure through the TaskOwner.
 * onSelection first checks that the reply comes from the owner's flagged event and carries code 0.
 * It then reads the flagged transaction: an invalid one holds an abort code to act on, while a
 * valid one goes to unexpectedException. The retry counter and every follow-up action live on the
 * shared TaskOwner.
 */
package unnamed;

final class AbortTransactionHandler implements SelectionListener {

  public final void onSelection(StateEvent event) {
    String msg = TaskOwner.getLogTag(owner) + ": abort transaction arrived.";
    // A missing flagged event, or a reply from any other source, counts as a read error, and
    // nothing more is read.
    if (this.owner.flaggedEvent == null ||
        !this.owner.flaggedEvent.equals(event.getSource())) {
      String[] values = {
          "Software failure:",
          "Internal software error when reading the node."};
      TaskOwner.reportFailure(owner, values);
      return;
    }

    // Any nonzero event code marks the reply data as corrupt, so the transaction is never touched.
    if (event.getCode() != 0) {
      String[] values = {
          "Software failure:",
          "Corrupted data is coming from the node."};
      TaskOwner.reportFailure(owner, values);
      return;
    }
    Transaction transaction = owner.flaggedEvent.getFlag();

    if (!transaction.isValid()) {
      // An invalid transaction carries the node's abort response as an IntegerValue in its first
      // entry.
      int abortResponse =
          ((IntegerValue) transaction.getEntries()[0]).getValue();
      msg = TaskOwner.getLogTag(owner) + ": abort value - " + abortResponse;
      // CANCEL reruns the transaction. LOAD_IDLE finishes when rollback is allowed and completes
      // the commit otherwise. Any other code is reported with the device address.
      if (abortResponse == LoadAction.CANCEL.getEncoding()) {
        TaskOwner.retryTransaction(owner);
        return;
      } else if (abortResponse == LoadAction.LOAD_IDLE.getEncoding()) {
        if (owner.rollbackAllowed)
          owner.finish();
        else
          TaskOwner.completeCommit(owner);
        return;
      } else {
        String[] values = {
            "Software failure:",
            "The node is not working properly during the software commit process.",
            "Target: " + owner.device.address,
            "Values:",
            "abortResponse - " + abortResponse
        };
        TaskOwner.reportFailure(owner, values);
        return;
      }
    } else unexpectedException(transaction);
  }

  private void unexpectedException(Transaction transaction) {
    // these results count as timeouts and are retried up to a limit
    if (transaction.hasResult(66) ||
        transaction.hasResult(71) ||
        transaction.hasResult(13)) {
      // The counter lives on the owner and is raised before the test, so the first two timeouts
      // retry and the third reports failure.
      ++owner.retries;
      String msg = TaskOwner.getLogTag(owner) + ": ignoring timeout. Count = " +
          owner.retries;
      if (owner.retries > 2) {
        String[] values = {
            "Software failure:",
            "The radio did not respond to requests."};
        TaskOwner.reportFailure(owner, values);
      } else
        TaskOwner.retryTransaction(owner);
      return;
    }
    // Results that are not timeouts are reported at once, with the radio address, device name and
    // the transaction's entries.
    String msg = TaskOwner.getLogTag(owner) + ": abort request failed.";
    String sourceString = owner.device.address.getValue().toString();
    String[] values = {
        "Software failure:",
        "Transaction problems occurred.",
        "\n",
        "Radio address: " + sourceString,
        "Debug Values: ",
        "\n",
        "Model - " + owner.device.getName(),
        transaction.describeEntries(),
        "\n"
    };
    TaskOwner.reportFailure(owner, values);
  }

  private TaskOwner owner;

  AbortTransactionHandler(TaskOwner taskOwner) {
    this(taskOwner, (byte) 0);
  }

  private AbortTransactionHandler(TaskOwner taskOwner, byte marker) {
    owner = taskOwner;
  }
}

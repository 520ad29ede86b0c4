/*
 * One SET request waiting to be sent. poll creates a protocol object for the request's column,
 * context and flag, gives it the value and context, and adds it to a new Transaction. It then
 * hands the transaction to the ActionProcessor in SET mode, wrapping the poll callback in a
 * SelectionCallbackAdapter. Tasks order by column index, and cancel runs the callback stored at
 * construction.
 */
package unnamed;

final class PollTask implements Comparable {
    private final ActionProcessor sender;
    private final ObjectSpec request;
    private final Object value;
    private final Callback callback;

    public PollTask(final ActionProcessor sender, final ObjectSpec request, final Object value, final Callback callback) {
        this.sender = sender;
        this.request = request;
        this.value = value;
        this.callback = callback;
    }

    public final int compareTo(final Object o) {
        final PollTask other = (PollTask)o;
        // Sorts by ascending column index. Index 3 against 7 gives -4, so the first task comes
        // first.
        return this.request.getColumn().getIndexValue() - other.request.getColumn().getIndexValue();
    }

    public final void poll(final Callback callback) {
        final Transaction transaction = new Transaction();
        final ProtocolObject setRequest;
        (setRequest = ObjectDefinitions.createObjectType(this.request.getColumn(), this.request.getContext(), this.request.getFlag())).setValue(this.value);
        setRequest.setContext(this.request.getContext());
        transaction.addEntry(setRequest);
        this.sender.process(new SelectionCallbackAdapter(this, callback), transaction, RequestMode.of(RequestType.SET));
    }

    public final void cancel() {
        // Runs the constructor's callback, not the one given to poll.
        this.callback.run();
    }
}

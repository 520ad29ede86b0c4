/*
 * Pattern listener that writes each accepted encoded value into one request through the lock
 * handler registered for its format.
 */
package unnamed;

final class ValueEncoder implements PatternListener {
  private Transaction request;
  private AbstractTransactionHandler context;

  @Override
  public final void accept(LockType format, int key, EncodedEnum value) {
    // Only formats with a registered handler can be encoded
    if (!this.context.handlers.containsKey(format)) {
      // Fails when assertions are enabled; otherwise the value is skipped.
      assert false : format;
      return;
    }
    LockHandler sink = (LockHandler) this.context.handlers.get(format);
    Args args = Args.create(this.request, this.context.getWriteInterface(), 0);
    // Each value goes through a new Args on the same request and write context, at the handler's
    // index and type with the given key.
    args.put(sink.getIndex(), key, sink.getType(), value.getEncoding());
  }

  ValueEncoder(AbstractTransactionHandler handler, Transaction request) {
    this.context = handler;
    this.request = request;
  }
}

/*
 * Presents two row sources as one. Reads take the first source that has the row and a non-null
 * value, writes go to the first source holding a non-null value at that cell, and size and
 * capability queries combine the sources. Listener, state and activity calls go to one
 * ListenerDispatcher that observes both sources through a CompositeChangeRelay. access$700 fires
 * that dispatcher's change event.
 */
package unnamed;

public final class CompositeValueSource
  implements RowSource
{
  private final RowSource[] sources;
  ListenerDispatcher dispatcher = new ListenerDispatcher();

  public CompositeValueSource(RowSource s1, RowSource s2)
  {
    this(new RowSource[] { s1, s2 });
  }

  private CompositeValueSource(RowSource[] sources) {
    this.sources = sources;
    dispatcher.observe(sources, new CompositeChangeRelay(this));
  }

  public final Object getValue(int r, ColumnKey c) {
    for (int i = 0; i < sources.length; i++) {
       Object v;
       // Order matters: a source is asked only if it has row r, and the first non-null value wins,
       // so s1 overrides s2.
       if ((r < sources[i].getRowCount()) && ((v = sources[i].getValue(r, c)) != null)) {
         return v;
       }
    }
    return null;
  }

  public final boolean setValue(int r, ColumnKey c, Object v)
  {
    for (int i = 0; i < sources.length; i++) {
      // Unlike getValue, there is no row-count guard, so each source is asked for r directly. A
      // cell that is null in every source is refused with false.
      if (sources[i].getValue(r, c) != null) {
        return sources[i].setValue(r, c, v);
      }
    }
    return false;
  }

  public final void reset() {
    throw new UnsupportedOperationException("Not implemented!!");
  }

  public final void remove(int c) {
    throw new UnsupportedOperationException("Not implemented!!"); }

  /**
   * Takes the maximum over the sources. With counts 3 and 5 the composite has 5 rows, and rows 3
   * and 4 come only from the second source.
   */
  public final int getRowCount() {
    int v = 0;

    for (int i = 0; i < sources.length; i++) {
      v = Math.max(v, sources[i].getRowCount());
    }

    return v;
  }

  /**
   * Starts at Integer.MAX_VALUE so that any source limit lowers it. With limits 100 and 40 the
   * result is 40.
   */
  public final int getLimit() {
    int v = 2147483647;

    for (int i = 0; i < sources.length; i++) {
      v = Math.min(v, sources[i].getLimit());
    }

    return v;
  }

  /**
   * True only if every source has output.
   */
  public final boolean hasOutput() {
    for (int i = 0; i < sources.length; i++) {
       if (!sources[i].hasOutput()) {
         return false;
       }
    }
    return true;
  }

  /**
   * True if any source is local.
   */
  public final boolean isLocal() {
    for (int i = 0; i < sources.length; i++) {
      if (sources[i].isLocal()) {
        return true;
      }
    }
    return false;
  }

  public final SourceState getState()
  {
    return dispatcher.getState(); }

  public final void addListener(Callback c) {
    dispatcher.addListener(c); }

  public final void removeListener(Callback c) {
    dispatcher.removeListener(c); }

  public final void attachListener(Callback c) {
    dispatcher.attachListener(c); }

  public final boolean isActive() {
    return dispatcher.isActive();
  }

  /**
   * Fires the change event of the given composite's dispatcher.
   */
  static void access$700(CompositeValueSource source) {
    source.dispatcher.fireChanged();
  }
}

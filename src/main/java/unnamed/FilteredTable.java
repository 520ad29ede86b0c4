/*
 * Presents only the rows of a source table that a filter accepts, mapping each filtered row back
 * to its source row. refilter records the accepted source indexes and publishes one Record per
 * accepted row into a PublishedValue that has the source and filter as inputs. Reads go through
 * that published list, writes go to the source at the mapped index. Columns and locality come from
 * the source, and listeners attach to the published value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FilteredTable implements RowSource, Describable
{
  /**
   * Source row numbers, as Integers in ascending order, of the accepted rows; row i here is source
   * row rows.get(i).
   */
  final List rows;
  final RowSource source;
  final PublishedValue cache;
  final Accessor filter;
  /**
   * Milliseconds spent in refilter, summed over every instance.
   */
  static long totalTime;
  
  public FilteredTable(final RowSource rowSource, final ItemFilter constantSource) {
    // The filter is kept as a constant and applied to each row in refilter.
    this(rowSource, new ConstantValue(constantSource));
  }
  
  // the extra parameter keeps this apart from the public (RowSource, Accessor) constructor
  private FilteredTable(final RowSource rowSource, final Accessor accessor, final byte marker) {
    this(rowSource, new CompositeValue(new RecordRowFactory(accessor, rowSource), new Accessor[] { accessor }));
  }
  
  public FilteredTable(final RowSource rowSource, final ColumnKey input, final Object o) {
    this(rowSource, new InputValue(rowSource, input, o));
  }
  
  private FilteredTable(final RowSource rowSource, final ObjectPredicate objectPredicate) {
    this(rowSource, new ConstantValue(objectPredicate));
  }
  
  public FilteredTable(final RowSource rowSource, final Accessor accessor) {
    super();
    this.rows = new ArrayList();
    this.source = rowSource;
    this.filter = accessor;
    // The published value takes the source and filter as inputs, with a ModuleCallback on this
    // table.
    this.cache = new PublishedValue(new OutputTarget[] { this.source, this.filter }, new ModuleCallback(this));
  }
  
  @Override
  public final Object getValue(final int n, final ColumnKey input) {
    // While the published value is local, every cell reads as null.
    if (this.cache.isLocal()) {
      return null;
    }
    assert n < this.rows.size() : " row out of bounds";
    return ((Record)((List)this.cache.getValue()).get(n)).get(input);
  }
  
  @Override
  public final boolean setValue(final int n, final ColumnKey input, final Object o) {
    // Translates the row index: with rows [2, 5, 7], row 1 writes source row 5.
    return this.source.setValue(((Integer)this.rows.get(n)).intValue(), input, o);
  }
  
  @Override
  public final ColumnKey[] getColumns() {
    return this.source.getColumns();
  }
  
  @Override
  public final int getRowCount() {
    return this.rows.size();
  }
  
  @Override
  public final boolean hasOutput() {
    // Output needs listeners on this table as well as output from both inputs.
    return this.cache.hasListeners() && this.source.hasOutput() && this.filter.hasOutput();
  }
  
  @Override
  public final boolean isLocal() {
    return this.source.isLocal();
  }
  
  @Override
  public final Selection getTarget() {
    return this.source.getTarget().merge(this.filter.getTarget());
  }
  
  @Override
  public final void addListener(final Callback callback) {
    this.cache.addListener(callback);
  }
  
  @Override
  public final void removeListener(final Callback callback) {
    this.cache.removeListener(callback);
  }
  
  @Override
  public final boolean isActive() {
    return this.cache.hasListeners();
  }
  
  @Override
  public final String getDescription() {
    return "FilteredPublishedTable: ";
  }
  
  @Override
  public final Object[] getChildren() {
    // A constant filter is listed by the value it wraps rather than by the wrapper.
    if (this.filter instanceof ConstantValue) {
      return new Object[] { this.filter.getValue(), this.source };
    }
    return new Object[] { this.filter, this.source };
  }
  
  @Override
  public final String toString() {
    return new StringBuffer().append(this.cache.toString()).append(" my errors = '").append(this.getTarget()).append("'").toString();
  }
  
  // rebuilds the list of source rows accepted by the filter and publishes them
  void refilter() {
    final long start = System.currentTimeMillis();
    this.rows.clear();
    // If either input lacks output, rows stays empty, so getRowCount is 0, and the published value
    // is invalidated.
    if (this.source.hasOutput() && this.filter.hasOutput()) {
      final List list = new ArrayList();
      final Object predicate = this.filter.getValue();
      for (int i = 0; i < this.source.getRowCount(); ++i) {
        // An ItemFilter sees row i through an IndexedTable view; any other predicate is cast to
        // ObjectPredicate and given the index.
        if (predicate instanceof ItemFilter ? ((ItemFilter) predicate).applies(new IndexedTable(this.source, i))
            : ((ObjectPredicate) predicate).applies(new Integer(i))) {
          // rows and the published list grow together, so their indexes agree.
          this.rows.add(new Integer(i));
          list.add(new Record(this.source, i));
        }
      }
      this.cache.setValue(list);
    }
    else {
      this.cache.invalidate();
    }
    totalTime += System.currentTimeMillis() - start;
  }
}

/*
 * Combines several row sources into one table: a read of a row and column returns the first
 * non-null value from a source that has that row, and a write goes to the first source that
 * currently holds a non-null value there. Columns are merged across all sources, and the row count
 * is that of the longest source. Listeners and the error selection are held by a shared
 * PublishedValue, and fireChanged passes source changes on to those listeners.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A row source that combines several sources; values are taken from the first
 * source that has one.
 */
public final class CompositeModel implements RowSource {
  private final RowSource[] sources;

  PublishedValue publishedValue = new PublishedValue();

  public CompositeModel(RowSource... sources) {
    this.sources = sources;
    // The relay is built around this model, so change events from any source can reach this
    // model's listeners.
    this.publishedValue.bindSources(sources, new SourceChangeRelay(this));
  }

  public final ColumnKey[] getColumns() {
    // The set drops keys that appear in more than one source, and the returned array follows the
    // set's iteration order rather than the order of the sources.
    Set allKeys = new HashSet();
    RowSource[] rowsources = this.sources;
    for (int i = 0; i < rowsources.length; i++) {
      RowSource source = rowsources[i];
      allKeys.addAll(Arrays.asList(source.getColumns()));
    }
    ColumnKey[] array = (ColumnKey[]) allKeys.toArray(new ColumnKey[0]);
    return array;
  }

  public final Object getValue(int rowIndex, ColumnKey key) {
    for (int i = 0; i < this.sources.length; i++) {
      // Sources shorter than the row are skipped; with sources of 3 and 5 rows, row 4 is only
      // asked of the second.
      if (rowIndex >= this.sources[i].getRowCount()) {
        continue;
      }

      Object value = this.sources[i].getValue(rowIndex, key);
      if (value != null) {
        return value;
      }
    }

    return null;
  }

  public final boolean setValue(
      int rowNumber, ColumnKey key, Object data) {
    for (int i = 0; i < this.sources.length; i++) {
      // Returns false when no source has a non-null value for this cell.
      Object value = this.sources[i].getValue(rowNumber, key);
      if (value != null) {
        return this.sources[i].setValue(rowNumber, key, data);
      }
    }

    return false;
  }

  public final int getRowCount() {
    int count = 0;
    for (int i = 0; i < this.sources.length; i++) {
      count = Math.max(count, this.sources[i].getRowCount());
    }

    return count;
  }

  public final boolean hasOutput() {
    for (int i = 0; i < this.sources.length; i++) {
      if (this.sources[i].hasOutput() == false) {
        return false;
      }
    }

    return true;
  }

  public final boolean isLocal() {
    for (int i = 0; i < this.sources.length; i++) {
      if (this.sources[i].isLocal() == true) {
        return true;
      }
    }

    return false;
  }

  public final Selection getTarget() {
    return this.publishedValue.getErrors();
  }

  public final void addListener(Callback listener) {
    this.publishedValue.addListener(listener);
  }

  public final void removeListener(Callback listener) {
    this.publishedValue.removeListener(listener);
  }

  public final boolean isActive() {
    return this.publishedValue.hasListeners();
  }

  /**
   * Notifies the listeners after a source changed.
   */
  final void fireChanged() {
    this.publishedValue.notifyListeners();
  }
}

/*
 * Publishes, as the rows of a one-column table, the enabled alarm definitions raised in a
 * terminal's raw alarm bytes. The constructor ties loader to the byte accessor, terminal model and
 * profile provider through an ApplyChangeTask. update rebuilds the list and stores it in loader.
 * Every read method, listener call and status query then goes through loader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.EventDefinition;

public final class AlarmList implements RowSource {
  /**
   * Holds the list built by update; getValue and getRowCount cast its value to List.
   */
  PublishedValue loader = new PublishedValue();
  final Accessor source;
  final ProfileProvider resolver;
  final TerminalModel lookup;

  /**
   * The only column key this source reports.
   */
  public static final ColumnKey lockedFlag = new SimpleColumnKey(false);

  /** Its name for the level its rows (alarm definitions, LevelHolders) are ranked by. */
  public static final ColumnKey DEFAULT_LEVEL = lockedFlag;

  /**
   * Takes the alarm byte accessor (Attributes2.ALARMS), the profile provider and the terminal
   * model all from the same scope, and uses the scope's node as the terminal passed to update.
   */
  public AlarmList(Scope scope) {
    this(scope.fetchPartial(Attributes2.ALARMS),
        new ProfileProvider(scope),
        new TerminalModel(scope),
        scope.getScope());
  }

  private AlarmList(Accessor source,
      ProfileProvider resolver,
      TerminalModel lookup,
      HierarchyNode terminal) {
    this.lookup = lookup;
    this.resolver = resolver;
    this.source = source;

    // Registers the change task on loader with the three inputs update reads; update checks that
    // all of them are valid before it builds anything.
    loader.setSourcesFor(new ApplyChangeTask(this, terminal), this.source, this.lookup, this.resolver);
  }

  @Override
  public Object getValue(int row, ColumnKey key) {
    // The column key is ignored, so every column of a row returns the same EventDefinition object.
    List list = (List) loader.getValue();
    return list.get(row);
  }

  @Override
  public boolean setValue(int row, ColumnKey key, Object value) {
    //not supported
    return false;
  }

  @Override
  public ColumnKey[] getColumns() {
    return new ColumnKey[]{lockedFlag};
  }

  @Override
  public int getRowCount() {
    return ((List) loader.getValue()).size();
  }

  @Override
  public boolean hasOutput() {
    return loader.isLoaded();
  }

  @Override
  public boolean isLocal() {
    return false;
  }

  @Override
  public Selection getTarget() {
    return loader.getTarget();
  }

  @Override
  public void addListener(Callback callback) {
    loader.addListener(callback);
  }

  @Override
  public void removeListener(Callback callback) {
    this.loader.removeListener(callback);
  }

  @Override
  public boolean isActive() {
    return this.loader.isActive();
  }

  // Collects the enabled alarms whose bit in the raw alarm bytes is set.
  void update(HierarchyNode terminal) {
    // If any source is invalid, the published list is cleared and nothing is rebuilt.
    if (!loader.allSourcesValid()) {
      loader.clearValue();
      return;
    }
    // The definitions come from ObjectDefinitions for this terminal's info and the profile type of
    // its node type, copied into a new list.
    List definitions = new ArrayList(ObjectDefinitions.getInstance().getObjectsFor(lookup.getTerminalInfo(),
        resolver.getProfileType(terminal.getType())));
    byte[] bytes = ((ByteArrayValue) source.getValue()).getBytes();
    List active = new ArrayList();
    for (Iterator iter = definitions.iterator(); iter.hasNext();) {
      EventDefinition definition = (EventDefinition) iter.next();
      AlarmState state = new AlarmState(definition);
      // The definition's index picks its byte. The mask maps the signed byte to 0..255; for
      // example, with bytes {0x00, 0x81}, index 1 gives a raw value of 129.
      int index = definition.getIndex();
      if (index < bytes.length) {
        state.setRawValue(bytes[index] & 0xff);
        // A definition counts only when its state is active and the definition itself is enabled.
        if (state.isActive() && definition.isEnabled()) {
          active.add(definition);
        }
        continue;
      }
      // An index past the end of the array is reported and that definition is skipped.
      System.err.println("Alarm index out of bounds " + index + " max " + (bytes.length - 1));
    }
    loader.setValue(active);
  }
}

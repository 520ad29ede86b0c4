/*
 * An item source that also reports an integer index identifying it.
 */
package unnamed;

public interface IndexedSettingsSource extends ItemSource {
  int getIndex();
}

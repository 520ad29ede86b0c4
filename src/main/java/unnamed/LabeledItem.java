/*
 * An output target whose label can be set.
 */
package unnamed;

public interface LabeledItem extends OutputTarget {
    void setLabel(String label);
}

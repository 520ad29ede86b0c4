/*
 * Supplies a text label and the child objects shown beneath it.
 */
package unnamed;

public interface Describable {
    String getDescription();

    Object[] getChildren();
}

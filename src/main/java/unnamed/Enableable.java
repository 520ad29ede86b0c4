/*
 * Lets a component be switched on or off by a flag.
 */
package unnamed;

public interface Enableable {
    void setEnabled(boolean enabled);
}

/*
 * Single-method callback that receives one object value.
 */
package unnamed;

public interface ListenerCallback {
    void execute(Object value);
}

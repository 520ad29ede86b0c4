/*
 * Reports first, second and active states and takes a callback.
 */
package unnamed;

public interface ProtectionControl {
    boolean isFirst();

    boolean isSecond();

    boolean isActive();

    void setListener(Callback callback);
}

/*
 * Lets an enabled flag be read and set, and applied to a StateUpdateListener.
 */
package unnamed;

public interface ChangeableState {
    public abstract boolean isEnabled();
    public abstract void setEnabled(boolean flag);
    public abstract void applyState(StateUpdateListener listener);
}

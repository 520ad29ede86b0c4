/*
 * Declares a service that reports active, selectable, visible and read-only flags and accepts a
 * physical component as a handler.
 */
package unnamed;

public interface ToggleableItem extends wmt.common.framework.ServiceInterface
{
    public abstract void addHandler(wmt.common.framework.PhysicalComponent listener);

    public abstract boolean isActive();

    public abstract boolean isSelectable();

    public abstract boolean isVisible();

    public abstract boolean isReadOnly();
}

package unnamed;

/**
 *
 * Callbacks for changes of a model element.
 *
 */
public interface ModelChangeCallbacks
{
    /**
     * @param enabled
     *            The new enabled state
     */
    void onEnabled(boolean enabled);

    /**
     * @param visible
     *            The new visibility
     */
    void onVisible(boolean visible);

    /**
     * @param entry
     *            The changed protection type
     */
    void onChange(wmt.common.framework.ProtectionType entry);

    /**
     * @param active
     *            The new active state
     */
    void onActive(boolean active);

    /**
     * @param entry
     *            The added element
     */
    void onAdd(RemoteService entry);

    /**
     * @param entry
     *            The removed element
     */
    void onRemove(RemoteService entry);
}

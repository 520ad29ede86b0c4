package unnamed;

/**
 * A settings interface
 */
public interface ManagedSettings
               extends wmt.common.framework.ServiceInterface
{
    /**
     * @return
     *         true if the settings are pending
     */
    public boolean isPending();

    /**
     * @param visibilityFilter
     *                             the filter to use
     */
    public void setFilter(final ModelChangeCallbacks visibilityFilter);

    /**
     * Sets the enabled flag
     * 
     * @param enabled
     *                     the new flag value
     */
    public void setEnabledFlag(final boolean enabled);

    public void commit();

    /**
     * Sets the handler
     * 
     * @param handler
     *                 the handler to use
     */
    public void setHandler(
                    final wmt.common.framework.ProtectionType handler);

    /**
     * Returns true if the control is ready
     * 
     * @return true if the control is ready
     */
    public boolean isReady();

    /**
     * Returns true if we are locked out of modifying the card.
     * 
     * @return true if we are locked out of modifying the card.
     */
    public boolean isLocked();

    /**
     * Binds this settings object to the given objects and values
     * 
     * @param objects
     *                  the objects to bind to
     * 
     * @param values
     *                  the values to bind to
     */
    public void bindTo(final EventSink objects,
                    final ValueConsumer values);

    /**
     * Returns the current handler
     * 
     * @return the current handler
     */
    public wmt.common.framework.ProtectionType reportLoadFailure();

    /**
     * Converts the given configuration
     * 
     * @param config
     *                      the configuration to convert
     * @return the converted configuration
     */
    public EthernetType convert(EthernetType config);

    /** Tells the listener the settings' description now and whenever it changes. */
    public void onChange(final wmt.common.framework.ChangeListener listener);

    /** Another name a caller uses for setFilter (UnitProtectionPanel hands its view). */
    default void setHandler(final ModelChangeCallbacks visibilityFilter)
    {
        setFilter(visibilityFilter);
    }
}

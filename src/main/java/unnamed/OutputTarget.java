package unnamed;

/**
 * <code>OutputTarget</code> defines the properties of an output target
 * without providing access to the target's value.
 */
public interface OutputTarget extends ChangeNotifier {
    /**
     * Determines if a target has a valid output attribute.
     *
     * @return <code>true</code> if the target has an output that can be
     * used to route data to the global output manager; <code>false</code>
     * if the target does not have an output and can only be used for
     * control oriented purposes.
     */
    boolean hasOutput();

    /**
     * Determines if a target can be used directly in a local operation.
     *
     * @return <code>true</code> if a target or its value attribute can be
     * used directly in a local operation; <code>false</code> otherwise.
     */
    boolean isLocal();

    /**
     * Gets a the target selection for accessing the target's value or its
     * output attribute.
     *
     * @return a target selection. This method will never return
     * <code>null</code>.
     */
    Selection getTarget();

    // Other names the callers use for the three above.
    default boolean hasValue() { return hasOutput(); }

    default boolean isSourceInError() { return isLocal(); }

    default Selection getErrors() { return getTarget(); }
    default boolean isLoaded() { return hasOutput(); }
    default boolean isDefined() { return hasOutput(); }
    default boolean isAvailable() { return hasOutput(); }

    /** The statuses the target's requests report (ValidationBorderUpdater reads them so). */
    default Selection getStatus() { return getTarget(); }

    /** Whether a request of the target reported a status that is no error. */
    default boolean hasWarning() { return getTarget().hasWarning(); }
}

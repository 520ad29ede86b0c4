package unnamed;

/**
 * Service interface describing a sensor: label, description, name, units, primary and secondary
 * component types, and enabled, required and valid flags.
 */
public interface SensorInfo
extends wmt.common.framework.ServiceInterface {
    /**
     * Reports a protection type for a sensor that failed to load.
     */
    wmt.common.framework.ProtectionType reportLoadFailure();

    /** Another name a caller uses for reportLoadFailure: the protection the sensor is for. */
    default wmt.common.framework.ProtectionType getSettings() {
        return reportLoadFailure();
    }

    /**
     * Whether the sensor information is valid.
     */
    boolean isValid();

    /**
     * Gets the label.
     *
     * @return The label.
     */
    public String getLabel();

    /**
     * Gets the description.
     *
     * @return The description.
     */
    public String getDescription();

    /**
     * Gets the primary component type.
     *
     * @return The primary type.
     */
    public wmt.common.framework.ComponentType getPrimaryState();

    /**
     * Gets the secondary component type.
     *
     * @return The secondary type.
     */
    public wmt.common.framework.ComponentType getSecondaryState();

    /**
     * Gets the name.
     *
     * @return The name.
     */
    public String getName();

    /**
     * Gets the units of measurement.
     *
     * @return The units of measurement.
     */
    public String getUnits();

    /**
     * Returns whether this is enabled.
     *
     * @return whether or not this is enabled
     */
    public boolean isEnabled();

    /**
     * Returns whether this is required.
     *
     * @return true if this is required, false otherwise.
     */
    public boolean isRequired();
}

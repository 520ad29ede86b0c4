package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Entry for a capability. This contains the capability identifier,
 * value and type.
 */
final class CapabilityEntry implements Configurable {
    /**
     * Container for the capability option entry.
     */
    private final ManagedObjectList container;

    /**
     * The capability identifier.
     */
    private ManagedIntegerValue idField;

    /**
     * The capability value.
     */
    private StringManagedObject valueField;

    /**
     * The capability type.
     */
    private ManagedIntegerValue typeField;

    /**
     * Construct a capability entry widget.
     *
     * @param version version number
     * @param listener listener for updating the option widget
     */
    public CapabilityEntry(final VersionNumber version,
                           final ChangeListener2 listener) {
        // The listener goes to the container, not to the individual fields.
        this.container = new ManagedObjectList(
                listener);
        idField = new ManagedIntegerValue("Capability Id",
                Attributes2.CAPABILITY_ID,
                version, true);
        valueField = new StringManagedObject(
                "Capability Value",
                Attributes2.CAPABILITY_VALUE,
                version, true);
        typeField = new ManagedIntegerValue("Capability type",
                Attributes2.CAPABILITY_TYPE,
                version, true);
        // Fields are added in id, value, type order, and all three share the same version and
        // flag. The type has no getter and is reached only through getOptions.
        container.addObject(idField);
        container.addObject(valueField);
        container.addObject(typeField);
    }

    /**
     * Get the list of component options.
     *
     * @return component options
     */
    public ManagedObjectList getOptions() {
        return this.container;
    }

    /**
     * Get the capability identifier.
     *
     * @return capability identifier
     */
    public int getId() {
        return idField.get();
    }

    /**
     * Get the capability value.
     *
     * @return capability value
     */
    public String getValue() {
        return valueField.getValue();
    }
}

package unnamed;

/**
 * Tells apart the models of one ComponentKind: which side, instance or provider a model comes from.
 */
public enum ColorKey {
    DEFAULT, LOCAL, PRIMARY, SECONDARY, TERTIARY, SELF, SHARED, NORMAL, STANDARD, MODEL, CONTROL,
    ALARMS, AUX_PORT, PORT_SETTINGS, secondary;
}

package unnamed;

/** Whether a factory's lookup of another model may come back empty (OPTIONAL) or must find one. */
public enum LookupMode {
    OPTIONAL, REQUIRED
}

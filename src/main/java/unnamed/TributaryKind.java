package unnamed;

/**
 * The kinds of tributary a transmission rate can serve.
 */
public enum TributaryKind {
    DS1, DS3, E1, E3, OPTICAL
}

package unnamed;

/**
 * What kind of entry an EventSink gets for an event: a plain entry that hands its value on when
 * chosen.
 */
public enum EventOrigin
{
    STANDARD
}

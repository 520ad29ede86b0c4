package unnamed;

/**
 * A value that can be read, written and listened to: the value model the panels and operations are
 * built on. hasOutput tells whether a value is there, isLocal whether its source is in error.
 */
public interface Accessor extends OutputTarget
{
    Object getValue();

    /** @return whether the value was taken */
    boolean setValue(Object value);

    // Other names the callers use for the members above.
    default Object get() { return getValue(); }

    default boolean set(Object value) { return setValue(value); }

    default boolean isValid() { return hasOutput(); }

    default boolean isAvailable() { return hasOutput(); }

    default boolean isReady() { return hasOutput(); }

    default boolean isSet() { return hasOutput(); }

    default boolean isPresent() { return hasOutput(); }

    default boolean isComplete() { return hasOutput(); }

    default boolean isDone() { return hasOutput(); }

    default boolean isModified() { return isLocal(); }

    default boolean isBlocked() { return hasOutput(); }

    default Object getCurrentValue() { return getValue(); }

    default boolean isEnabled() { return hasOutput(); }

    default boolean isModelValidAndPresent() { return hasOutput(); }

    /** True when the value is Boolean.TRUE. */
    default boolean isTrue() { return Boolean.TRUE.equals(getValue()); }

    default boolean select(Object value) { return setValue(value); }
}

package wmt.common.components;

import unnamed.ObjectFactory3;

/**
 ToStringConverter
 */
final class ToStringConverter implements ObjectFactory3 {
    public final Object create(Object value) {
        // A null value throws NullPointerException.
        return value.toString();
    }
}

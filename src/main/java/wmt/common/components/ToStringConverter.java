/*
 * Maps each value to its toString string; a null value throws NullPointerException.
 */
package wmt.common.components;

import unnamed.ObjectMapper;

/**
 ToStringConverter
 */
final class ToStringConverter implements ObjectMapper {
    public final Object create(Object value) {
        return value.toString();
    }
}

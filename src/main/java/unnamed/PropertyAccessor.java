/*
 * Reads a value from an Instance, which may fail with reflection or encoding exceptions, and
 * reports whether a value is accepted for an instance.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface PropertyAccessor {
    Object get(Instance requestObject) throws IllegalAccessException,
            InstantiationException, InvocationTargetException,
            UnknownEncodingException;

    boolean accepts(Instance obj, Object value);
}

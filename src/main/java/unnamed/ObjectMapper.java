/*
 * Creates an object from a context, throwing reflection or encoding failures as checked
 * exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ObjectMapper {

    public Object create(Object context)
            throws IllegalAccessException, InstantiationException,
            InvocationTargetException, UnknownEncodingException;
}

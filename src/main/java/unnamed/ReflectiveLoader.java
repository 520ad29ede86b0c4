/*
 * Parses a String with ErrorUtils.parseArguments and returns the first parsed element cast to
 * DecimalValue. The checked exceptions that create declares reach the caller unchanged.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

final class ReflectiveLoader implements ObjectMapper {

  public final Object create(final Object obj) throws IllegalAccessException, InstantiationException, InvocationTargetException, UnknownEncodingException {
    final String macAddress = (String) obj;
    final Object[] parsedMAC = ErrorUtils.parseArguments(macAddress);
    return (DecimalValue) parsedMAC[0];
  }
}

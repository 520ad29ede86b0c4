/*
 * Provides field-based hashCode, toString and equals for Marker objects plus a recursive
 * value-equality check. The first three read only fields declared directly on the runtime class,
 * skip statics, and go through readField, which opens each field temporarily and restores its
 * accessibility flag; reflection failures are rethrown as RuntimeException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class ReflectionUtil {

  public static int hashCodeOf(Marker o) {
    int result = 0;
    try {
      final Class c = o.getClass();
      final Field[] fields = c.getDeclaredFields();
      // Fields come from getDeclaredFields, whose order is unspecified, so the hash follows that
      // order; inherited fields are not included.
      for (int i = 0, sz = fields.length; i < sz; ++i) {
        final Field f = fields[i];
        if (Modifier.isStatic(f.getModifiers()))
          continue;
        final Object value = readField(f, o);
        final int hash = value != null ? value.hashCode() : 0;
        // Standard 31-based polynomial; null fields add 0, and no fields gives 0.
        result = result * 31 + hash;
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return result;
  }

  public static String toStringOf(Marker o) {
    StringBuffer sb = new StringBuffer("(");
    try {
      final Class c = o.getClass();
      final Field[] fields = c.getDeclaredFields();
      for (int i = 0, sz = fields.length; i < sz; ++i) {
          final Field f = fields[i];
          if (Modifier.isStatic(f.getModifiers()))
            continue;
          final Object value = readField(f, o);
          sb.append(f.getName());
          sb.append(" = ");
          sb.append(value);
          // The separator follows every field, so two fields print as "(a = 1, b = null, )" and
          // none as "()".
          sb.append(", ");
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    sb.append(")");
    return sb.toString();
  }

  public static boolean equalsByFields(Marker lhs, Object obj) {
    if (lhs == null) {
      if (obj == null) {
        return true;
      } else {
        return false;
      }
    } else if (obj == null) {
      return false;
    }
    final Class c = lhs.getClass();
    // Exact runtime class match; a subclass instance never equals its superclass.
    if (c != obj.getClass())
      return false;
    try {
        final Field[] fields = c.getDeclaredFields();
        for (int i = 0, sz = fields.length; i < sz; ++i) {
          final Field f = fields[i];
          if (Modifier.isStatic(f.getModifiers()))
            continue;
          Object leftHandValue = readField(f, lhs);
          Object rightHandValue = readField(f, obj);
          // Same reference or both null counts as equal; otherwise both must be non-null and
          // equals must agree.
          if (leftHandValue != rightHandValue) {
            if ((leftHandValue == null) || (rightHandValue == null) || (!leftHandValue.equals(rightHandValue))) {
              return false;
            }
          }
        }
        return true;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static Object readField(Field f, Object o) throws IllegalAccessException {
    final boolean wasAccessible = f.isAccessible();
    try {
      f.setAccessible(true);
      final Object value = f.get(o);
      return value;
    } finally {
      // Restores the previous flag even when get throws.
      f.setAccessible(wasAccessible);
    }
  }

  private static Class objectClass;

  public static boolean hasValueEquality(Object o) {
    // A null argument skips every branch and throws NullPointerException at getClass; empty
    // collections and maps report true.
    if (o instanceof EncodedEnum)
      return true;
    try {
      if (o instanceof Collection) {
        for (Iterator it = ((Collection)o).iterator(); it.hasNext(); ) {
          if (!hasValueEquality(it.next()))
            return false;
        }
        return true;
      } else if (o instanceof Map) {
        for (Iterator it = ((Map)o).keySet().iterator(); it.hasNext(); ) {
          if (!hasValueEquality(it.next()))
            return false;
        }
        for (Iterator it = ((Map)o).values().iterator(); it.hasNext(); ) {
          if (!hasValueEquality(it.next()))
            return false;
        }
        return true;
      } else {
        Class c = o.getClass();
        // Resolves to Object.class via the component type of an empty Object[], cached in
        // objectClass after the first call.
        final Class[] params = new Class[] { objectClass != null ? objectClass : (objectClass = new Object[]{}.getClass().getComponentType()) };
        Method m = c.getMethod("equals", params);
        // True only when the runtime class itself declares equals(Object); an override inherited
        // from a superclass, or Object's own, leads to false.
        if (m.getDeclaringClass() == o.getClass())
          return true;
      }
    } catch (SecurityException ex) {
      ex.printStackTrace();
    } catch (NoSuchMethodException ex) {
      ex.printStackTrace();
    }
    return false;
  }

}

/*
 * Converts values by reflection: create calls the target class's public constructor taking a
 * single DecimalValue, and toNumber returns the encoding of an EncodingValue.
 */
package portal.diagnostics.ethernet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import unnamed.DecimalValue;
import unnamed.EncodingValue;
import unnamed.ObjectMapper;
import unnamed.ValueConverter;

public final class ProtocolConverter implements ValueConverter, ObjectMapper
{
   private Constructor constructor;
   private static Class componentType;


   public ProtocolConverter(Class clz)
   {
      // componentType is static and filled on first use;
      // DecimalValue[0].getClass().getComponentType() yields DecimalValue.class.
      try
      {
         // Looks up the constructor that takes a single DecimalValue
         constructor = clz.getConstructor(new Class[] { ((componentType != null) ? componentType :
                                                         (componentType = new DecimalValue[0].getClass().getComponentType())) });
      }
      catch (NoSuchMethodException e)
      {
         // A class without that public constructor fails here, when the converter is built, not
         // later in create.
         throw new RuntimeException(e);
      }
   }

   public final Object create(Object value) throws IllegalAccessException,
   InstantiationException, InvocationTargetException
   {
      // A value that is not a DecimalValue makes newInstance throw IllegalArgumentException;
      // exceptions thrown by the constructor arrive wrapped in InvocationTargetException.
      return constructor.newInstance(new Object[] { value });
   }

   public final Object toNumber(Object value)
   {
      // Any value that is not an EncodingValue throws ClassCastException.
      return ((EncodingValue) value).getEncoding();
   }
}

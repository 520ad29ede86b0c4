/*
 * Wraps an accessor so that its Boolean reads inverted. negate pairs the source with this
 * converter in a ParameterBinding, and both conversion directions flip the value, so true becomes
 * false and false becomes true.
 */
package unnamed;

/**
 * Inverts an on-off boolean
 */
public final class BooleanNegator
   implements ValueConverter
{
   public static Accessor negate(Accessor source)
   {
      return new ParameterBinding(source,new BooleanNegator());
   }

   public final Object toNumber(Object obj)
   {
      Boolean value;
      return BooleanExpression.toBoolean(!(
         value=(Boolean) obj).booleanValue());
   }

   public final Object create(Object obj)
   {
      Boolean value;
      return BooleanExpression.toBoolean(!(
         value=(Boolean) obj).booleanValue());
   }
}

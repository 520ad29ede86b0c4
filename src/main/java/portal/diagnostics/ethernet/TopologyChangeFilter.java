/*
 * Maps a DecimalValue to a Boolean that is true only when its int value is 1; toNumber always
 * returns null, so the conversion runs one way only.
 */
package portal.diagnostics.ethernet;

import unnamed.BooleanExpression;
import unnamed.DecimalValue;
import unnamed.ValueConverter;

final class TopologyChangeFilter implements ValueConverter
{
   TopologyChangeFilter(EthernetPanel bl)
   {
   }

   public final Object create(Object value)
   {
      DecimalValue val = (DecimalValue) value;
      return BooleanExpression.toBoolean(val.intValue() == 1);
   }

   public final Object toNumber(Object value)
   {
      return null;
   }
}

/*
 * Wraps a DecimalValue as an EncodingValue by passing it unchanged to the superclass constructor.
 */
package portal.diagnostics.ethernet;

import unnamed.DecimalValue;
import unnamed.EncodingValue;

public class AggregationPath extends EncodingValue
{
   public AggregationPath(DecimalValue val)
   {
      super(val);
   }
}

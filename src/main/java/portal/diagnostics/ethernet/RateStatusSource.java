package portal.diagnostics.ethernet;

import unnamed.Accessor;
import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.Instance;
import unnamed.ObservableNode;

/**
 *
 * Rate Status Source
 *
 */
public final class RateStatusSource
{
   /**
    * Columns for rate rows, in this order: RATE_STATUS, then RATE_DETAIL.
    */
   public static final ColumnInfo[] keys = new ColumnInfo[]
   {
      Attributes2.RATE_STATUS, Attributes2.RATE_DETAIL
   };


   private final Accessor rateStatus;


   /***************************************************************************
   * Rate Status Source Constructor
   *
   * @param inst     instance providing the rate attributes
   **************************************************************************/
   public RateStatusSource(Instance inst)
   {

      // Only the status accessor is kept and exposed by this class.
      rateStatus = new ObservableNode(inst, Attributes2.RATE_STATUS);
      new ObservableNode(inst, Attributes2.RATE_DETAIL);
   }

   /***************************************************************************
   * Gets the rate status
   *
   * @return    rate status accessor
   **************************************************************************/
   public final Accessor getRateStatus()
   {
      return rateStatus;
   }
}

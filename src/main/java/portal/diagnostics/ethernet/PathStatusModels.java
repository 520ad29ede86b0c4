/*
 * Builds the accessors shown for aggregation paths. An instance gets a label of "AP" combined with
 * its index plus one, its PATH_MEMBER, and a status that ProductFunction forms from a scaled flag,
 * the node's PATH_STATE and the instance's PATH_STATUS. createPath builds the same three-part
 * status for a whole item, with PATH_STATUS summed over the rows requested with pathKeys. Both
 * routes share createPathStatus.
 */
package portal.diagnostics.ethernet;

import unnamed.Accessor;
import unnamed.AggregateSource;
import unnamed.Attributes2;
import unnamed.BooleanGate;
import unnamed.CombinedSource;
import unnamed.CompositeValue;
import unnamed.ColumnInfo;
import unnamed.ConcatFunction;
import unnamed.ConstantValue;
import unnamed.HierarchyNode;
import unnamed.Instance;
import unnamed.ObservableNode;
import unnamed.Owner;
import unnamed.ProductFunction;
import unnamed.RadioKey;
import unnamed.ScaledValueFunction;
import unnamed.ServiceRequest;
import unnamed.SumAggregator;
import unnamed.SumFunction2;

public final class PathStatusModels
{
   /**
    * Columns requested by createPath, member before status.
    */
   public static final ColumnInfo[] pathKeys = new ColumnInfo[]
   {
      Attributes2.PATH_MEMBER, Attributes2.PATH_STATUS
   };


   private final Accessor primary;
   private final Accessor secondary;
   private final Accessor aggregate;


   public PathStatusModels(Owner provider, HierarchyNode item, Instance src)
   {
      // The inner CompositeValue combines src.getIndex() with constant 1 by SumFunction2; the
      // outer one combines constant "AP" with that result by ConcatFunction.
      aggregate = new CompositeValue(new ConstantValue("AP"), new ConcatFunction(),
                                     new CompositeValue(src.getIndex(), new SumFunction2(), new ConstantValue(1)));
      primary = createPathStatus(provider, item, new ObservableNode(src, Attributes2.PATH_STATUS));
      secondary = new ObservableNode(src, Attributes2.PATH_MEMBER);
   }

   public static Accessor createPath(Owner provider, HierarchyNode item)
   {
      CombinedSource ref = provider.request(RadioKey.create(item, pathKeys));

      // SumAggregator folds PATH_STATUS across the rows of the combined request into the single
      // value used as the last factor.
      return createPathStatus(provider, item, new AggregateSource(ref, new SumAggregator(),
                                                      Attributes2.PATH_STATUS));
   }

   private static CompositeValue createPathStatus(Owner provider, HierarchyNode item,
                                                  Accessor p)
   {
      Accessor flag = BooleanGate.createFlag(provider, item);
      CompositeValue scaledFlag = new CompositeValue(flag, new ScaledValueFunction());
      Accessor pathState = provider.request(ServiceRequest.forNode(item, Attributes2.PATH_STATE));

      // The factors are always ordered flag, node path state, path status.
      return new CompositeValue(new Accessor[] { scaledFlag, pathState, p },
                                new ProductFunction());
   }


   public final Accessor getAggregate()
   {
      return aggregate;
   }

   public final Accessor getPrimary()
   {
      return primary;
   }

   public final Accessor getSecondary()
   {
      return secondary;
   }
}

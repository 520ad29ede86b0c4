/*
 * Evaluates to true only when the state value is EthernetType.LAG_MASTER and the port slot is
 * active; the argument array is ignored.
 */
package portal.diagnostics.ethernet;

import unnamed.Accessor;
import unnamed.BooleanExpression;
import unnamed.EthernetType;
import unnamed.Evaluator;
import unnamed.PortSlot;

final class ConnectedCondition implements Evaluator
{
   private Accessor state;
   private PortSlot node;


   ConnectedCondition(EthernetPanel2 e, Accessor stateSrc, PortSlot tn)
   {
      state = stateSrc;
      node = tn;
   }

   public final Object evaluate(Accessor[] args)
   {
      // Compared with ==, so only the LAG_MASTER constant itself matches.
      return BooleanExpression.toBoolean((state.getValue() == EthernetType.LAG_MASTER) &&
                                         node.isActive());
   }
}

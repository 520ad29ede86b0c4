package unnamed;

/**
 * Evaluates the status of the first operand
 */
final class PartnerEvaluator
   implements Evaluator
{
   /**
    * The owner is not stored.
    */
   PartnerEvaluator(PartnerModelPair owner)
   {
   }

   public final Object evaluate(Accessor operands[])
   {
      Accessor operandsCopy[]=operands;
      // Only the first operand is used; it must hold a StatusSource.
      return ((StatusSource)operands[0].get()).getStatus();
   }
}

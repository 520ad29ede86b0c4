/*
 * Evaluates to the protocol standard of the first row's SDH mode, or unknown when the source has
 * no rows. The operands and models are not used.
 */
package unnamed;

final class ValueOrUnknownFunction implements Evaluator {
   private RowSource source;

   ValueOrUnknownFunction(OpticalPathModels models, RowSource source) {
      this.source = source;
   }

   public final Object evaluate(Accessor[] operands) {
      return this.source.getRowCount() > 0 ?
         ((wmt.common.framework.SdhMode)this.source.getValue(0, Attributes2.SDH_MODE_COLUMN)).getStandard()
         : wmt.common.framework.ProtocolStandard.unknown;
   }
}

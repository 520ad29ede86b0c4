/*
 * Converts a model node, which must be a HistoryView, into a history filter action named
 * historyClearFilter.
 */
package unnamed;

final class HistoryClearFilterFactory extends ModelConverter {

     public final Object convert(wmt.common.framework.ValidatableModel node)
     {
         return new wmt.common.components.HistoryFilterAction("historyClearFilter", (HistoryView) node);
     }
}

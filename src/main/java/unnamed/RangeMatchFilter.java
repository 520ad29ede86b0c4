/*
 * Decides whether a row matches a filter value, and only for the column it was created for.
 */
package unnamed;

final class RangeMatchFilter implements ColumnValueMatcher {
    
    private ColumnDescriptor owner;

    RangeMatchFilter(ColumnDescriptor owner) {
        this.owner = owner;
    }
    

    public boolean matchesRange(ColumnDescriptor column, Object rangeValue, Object rowModel) {
        if (column != owner)
            return false;
        if (!(rowModel instanceof RangeModel))
            return false;
        // An Integer matches on the row range's minimum alone: 5 matches a row whose range starts
        // at 5, whatever its maximum.
        if (rangeValue instanceof Integer) {
            if (((RangeModel)rowModel).getRange().getMin() == ((Integer)rangeValue).intValue())
                return true;
            return false;
        }
        // Otherwise the filter value must itself be a RangeModel whose range equals the row's
        // range.
        if (!(rangeValue instanceof RangeModel))
            return false;
        return
            ((RangeModel)rowModel).getRange().equals(((RangeModel)rangeValue).getRange());
    }

}

/*
 * Runs once both the target accessor and the counter hold values: it sets the target to true and,
 * if the counter has rows, rewrites the capacity in row 0 of LicenseCalculator.capacityColumn, so
 * listeners see a change while the stored value stays the same.
 */
package unnamed;

final class CounterUpdater implements Runnable
{
    private final Accessor       target;
    private final RowSource        counter;
    
    CounterUpdater(final BusCapacityPanel busCapacityPanel, Accessor target, RowSource counter) {
        this.target = target;
        this.counter = counter;
    }
    
    public final void run() {
        if (this.target.hasValue() && this.counter.hasValue()) {
            this.target.setValue(BooleanExpression.toBoolean(true));
            if (this.counter.getRowCount() > 0) {
                // write a changed value, then the original one again
                final DecimalValue capacity = (DecimalValue)this.counter.getValueAt(0, LicenseCalculator.capacityColumn);
                this.counter.setValueAt(0, LicenseCalculator.capacityColumn, capacity.add(DecimalValue.ONE));
                this.counter.setValueAt(0, LicenseCalculator.capacityColumn, capacity);
            }
        }
    }
}

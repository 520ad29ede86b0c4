/*
 * Transaction that walks through an integer array from IntegerArraySource, emitting one value per
 * step. handleNormal loads the array and emits the first value. Each handleUpdate advances one
 * place and emits again. Once the position passes the end, or no array was loaded, it calls
 * finish. isReady always returns false.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class SequencedStepper extends TerminalTransaction {
    private final IntegerArraySource source;
    private int position;
    private Integer[] values;

    public SequencedStepper(final String name, final AddressBearing ab, final Changeable service, final IntegerArraySource source) {
        super(name, ab, service);
        Preconditions.checkNoNulls(source);
        this.source = source;
    }

    protected boolean isReady() {
        return false;
    }

    protected void handleNormal(final Transaction t) {
        values = source.loadValues();
        // position is 1-based and emitCurrent subtracts one. With three values, positions 1 to 3
        // emit indexes 0 to 2, and position 4 finishes.
        position = 1;
        emitCurrent(t);
    }

    protected void handleUpdate(final Transaction t) {
        ++position;
        emitCurrent(t);
    }

    private void emitCurrent(final Transaction t) {
        // A null array from loadValues finishes on the first step without emitting.
        if(values == null || position > values.length) {
            finish();
            return;
        }
        final int idx = position - 1;
        source.emit(t, values[idx].intValue(), getReadInterface());
    }
}

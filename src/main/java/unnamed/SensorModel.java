package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * Starts the PRBS test of tributary lines: writes each line's PRBS state as running (1), one line a
 * SET, for the lines its listeners start; the listeners hear when the terminal has taken them.
 */
public final class SensorModel extends TerminalTransaction {
    private static final int RUNNING = 1;
    private final List lines = new ArrayList();
    private int next;

    public SensorModel(AddressBearing address, Changeable location) {
        super("PRBS test", address, location);
    }

    /** The test of the listener's line (from 1) is started; the listener hears the end. */
    public void addListener(SensorModelListener listener) {
        lines.add(Integer.valueOf(listener.getLine()));
        addListener((wmt.common.framework.StateListener) listener);
    }

    public void load() {
        transition(2);
    }

    protected void handleNormal(Transaction request) {
        next = 0;
        writeNext(request);
    }

    protected void handleUpdate(Transaction request) {
        writeNext(request);
    }

    private void writeNext(Transaction request) {
        if (next >= lines.size()) {
            finish();
            return;
        }
        IntegerValue state = new IntegerValue(getWriteInterface(), Attributes2.PRBS_STATE, ((Integer) lines.get(next++)).intValue());
        state.setValue(RUNNING);
        request.addEntry(state);
    }
}

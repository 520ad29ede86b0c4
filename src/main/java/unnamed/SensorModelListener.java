package unnamed;

import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.StateListener;

/**
 * Hears the end of a line's PRBS test start and tells the loader's listeners.
 */
final class SensorModelListener implements StateListener {
    private final SensorModelLoader loader;
    private final int line;

    SensorModelListener(SensorModelLoader loader, int line) {
        this.loader = loader;
        this.line = line;
    }

    int getLine() {
        return line;
    }

    public void stateChanged(StateChangeEvent event) {
        loader.notifyModelChangeListeners();
    }
}

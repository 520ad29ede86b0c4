package unnamed;

import wmt.common.framework.ChangeListener2;

final class StopHandler implements ChangeListener2 {

    /**
    * {@link ViewController} target to stop
    */
    private ViewController target;

    /**
     * Creates the handler.
     *
     * @param target {@link ViewController} target to stop
     */
    StopHandler(ViewController target) {
        this.target = target;
    }

    /**
     * Stops the target.
     *
     * @param event the {@link FlaggedEvent} that is funneled into this listener.
     */
    public final void onChange(FlaggedEvent event) {
        // Every change event stops the target; the event itself is not read.
        this.target.stop();
    }

}

package unnamed;

import wmt.common.framework.ChangeListener2;

final class StartHandler implements ChangeListener2 {


    /**
     * {@link ViewController} target to start
     */
    private ViewController target;

    /**
     * Creates the handler.
     *
     * @param target {@link ViewController} target to start
     */
   StartHandler (ViewController target) {
        this.target = target;
    }

    /**
     * Starts the target.
     *
     * @param event the {@link FlaggedEvent} that is funneled into this listener.
     */
    public final void onChange(FlaggedEvent event) {
        // Every change event starts the target; the event itself is not read.
        this.target.start();
    }

}

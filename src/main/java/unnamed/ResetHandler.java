package unnamed;

import wmt.common.framework.ChangeListener2;

final class ResetHandler implements ChangeListener2 {

    /**
    * {@link ViewController} target to reset
    */
   private ViewController target;

    /**
     * Creates the handler.
     *
     * @param target {@link ViewController} target to reset
     */
   ResetHandler(ViewController target) {
        this.target = target;
    }

    /**
     * Resets the target.
     *
     * @param event the {@link FlaggedEvent} that is funneled into this listener.
     */
    public final void onChange(FlaggedEvent event) {
        // Every change event resets the target; the event itself is not read.
        this.target.reset();
    }

}

package wmt.common.components;

import unnamed.Accessor;
import unnamed.Callback;
import unnamed.RevertMode;

import wmt.common.framework.ProtectionType;

/**
 * Shows the settings that the chosen revert mode uses: the wait duration and wait timer for
 * normal revertive switching, the revert time for switching at a time of day, none when the
 * protection does not revert (or its state or mode is not known).
 */
final class ModelValueChangeHandler implements Callback {

    private final RevertiveSwitchPanel owner;
    private final Accessor mode;
    private final Accessor state;

    ModelValueChangeHandler(RevertiveSwitchPanel owner, Accessor mode, Accessor state) {
        this.owner = owner;
        this.mode = mode;
        this.state = state;
    }

    public final void run() {
        boolean revertible = state.hasValue() && ((ProtectionType) state.getValue()).isRevertiveSwitchingCapable();
        Object current = revertible && mode.hasValue() ? mode.getValue() : null;
        boolean timed = current == RevertMode.NORMAL;
        boolean timeOfDay = current == RevertMode.TIME_OF_DAY;

        owner.waitDurationField.getLabel().setVisible(timed);
        owner.waitDurationField.getComponent().setVisible(timed);
        owner.waitDurationUnit.setVisible(timed);
        owner.waitTimerLabel.setVisible(timed);
        owner.waitTimerField.getComponent().setVisible(timed);
        owner.waitTimerUnit.setVisible(timed);
        owner.revertTimeLabel.setVisible(timeOfDay);
        owner.revertTimeField.getComponent().setVisible(timeOfDay);
    }
}

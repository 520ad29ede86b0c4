/*
 * Shows the panel's mode label and combo only while the protection state has a value and that
 * value's type is revertive-switching capable; with no value, both are hidden.
 */
package wmt.common.components;

import unnamed.Accessor;
import unnamed.Callback;

import wmt.common.framework.ProtectionType;

final class RevertiveVisibilityUpdater implements Callback {

    private Accessor stateSource;
    private RevertiveSwitchPanel owner;

    RevertiveVisibilityUpdater(RevertiveSwitchPanel owner, Accessor stateSource) {
        this.owner = owner;
        this.stateSource = stateSource;
    }

    public final void run() {
        boolean revertible = stateSource.hasValue() && ((ProtectionType) stateSource.getValue()).isRevertiveSwitchingCapable();

        owner.modeLabel.setVisible(revertible);
        owner.modeCombo.getComponent().setVisible(revertible);
    }
}

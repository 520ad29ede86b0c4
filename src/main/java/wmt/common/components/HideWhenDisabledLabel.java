/*
 * A label whose visibility follows its enabled state, so disabling it also hides it.
 */
package wmt.common.components;

import javax.swing.Icon;
import javax.swing.JLabel;

final class HideWhenDisabledLabel extends JLabel {

    HideWhenDisabledLabel(CenteredLabelListener listener, Icon icon) {
        super(icon);
    }

    public final void setEnabled(boolean flag) {
        super.setEnabled(flag);
        setVisible(flag);
    }
}

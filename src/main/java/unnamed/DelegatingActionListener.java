/*
 * An ActionListener that forwards every event to the ConfigBackupPanel's onAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener
implements ActionListener {
    private ConfigBackupPanel target;

    /**
     * The byte argument is ignored; it only gives this private constructor a different signature.
     */
    private DelegatingActionListener(ConfigBackupPanel configBackupPanel, byte flag) {
        this.target = configBackupPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.target.onAction(actionEvent);
    }

    DelegatingActionListener(ConfigBackupPanel configBackupPanel) {
        this(configBackupPanel, (byte)0);
    }
}

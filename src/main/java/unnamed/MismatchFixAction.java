package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ConfigurableComponent;

/**
 * The Fix button of a mismatched part's slot (offered when the tree's builder has a listener):
 * the part's models are read anew, so its slot shows the module now fitted once the fix is made.
 */
final class MismatchFixAction implements ActionListener {
    private final PartTreeBuilder owner;
    private final ConfigurableComponent part;

    MismatchFixAction(PartTreeBuilder owner, ConfigurableComponent part) {
        this.owner = owner;
        this.part = part;
    }

    public void actionPerformed(ActionEvent e) {
        part.resetServices();
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the selector's popup of modules (the button, and F9 as SelectModuleAction). */
final class SelectButtonListener implements ActionListener {

    private final ModuleSelector owner;

    SelectButtonListener(ModuleSelector owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        if (owner.isEnabled() && !owner.isPopupVisible())
            owner.showMenu();
    }
}

package unnamed;

import wmt.common.framework.ConfigurableComponent;

/** A module chosen in the selector's tree becomes the selection. */
final class MenuViewListener implements SelectionHandler {

    private final ModuleSelector owner;

    MenuViewListener(ModuleSelector owner) {
        this.owner = owner;
    }

    public void onSelection(Object selection) {
        owner.changeSelection((ConfigurableComponent) selection);
    }
}

package unnamed;

import wmt.common.framework.ConfigurableComponent;

/** A module chosen in the popup becomes the selection and closes the popup. */
final class ComponentViewListener implements SelectionHandler {

    private final ModuleSelector owner;

    ComponentViewListener(ModuleSelector owner) {
        this.owner = owner;
    }

    public void onSelection(Object selection) {
        owner.hidePopup();
        owner.changeSelection((ConfigurableComponent) selection);
    }
}

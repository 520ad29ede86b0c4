/*
 * Forwards name additions and removals to a CommandOutputExporter. Each call stores the name in
 * the matching field, updates the model with false, then notifies the exporter's model-change
 * listeners, so listeners run after the update.
 */
package unnamed;

import wmt.common.components.NameCollection;

final class TextFieldListener implements NameCollection {
    private CommandOutputExporter owner;

    TextFieldListener(CommandOutputExporter model) {
        owner = model;
    }

    public final void addName(String name) {
        owner.addedName = name;
        CommandOutputExporter.updateModel(owner, false);
        owner.notifyModelChangeListeners();
    }

    public final void removeName(String name) {
        owner.removedName = name;
        CommandOutputExporter.updateModel(owner, false);
        owner.notifyModelChangeListeners();
    }
}

/*
 * Callback that, when run, has the given ConfigSaveService notify its model change listeners.
 */
package unnamed;

final class NotifyModelListener implements Callback
{
    private ConfigSaveService model;

    NotifyModelListener(final ConfigSaveService model) {
        this.model = model;
    }

    public final void run() {
        this.model.notifyModelChangeListeners();
    }
}

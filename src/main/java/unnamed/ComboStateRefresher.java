/*
 * Callback that runs ComboBoxField.refreshState on the field it was built with.
 */
package unnamed;

final class ComboStateRefresher implements Callback {
    private ComboBoxField owner;

    ComboStateRefresher(ComboBoxField owner) {
        this.owner = owner;
    }

    public final void run() {
        ComboBoxField.refreshState(owner);
    }
}

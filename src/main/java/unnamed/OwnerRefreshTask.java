/*
 * Callback that refreshes the owning option panel each time it runs.
 */
package unnamed;

final class OwnerRefreshTask implements Callback {
    private OptionPanel owner;

    OwnerRefreshTask(OptionPanel panel) {
        owner = panel;
    }

    public void run() {
        owner.refresh();
    }
}

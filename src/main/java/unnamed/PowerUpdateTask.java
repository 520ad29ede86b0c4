/*
 * When run, refreshes the owner's tables with the currentNodes it holds at that moment.
 */
package unnamed;

final class PowerUpdateTask implements Callback {

    private ScopeTablePanel owner;

    PowerUpdateTask(ScopeTablePanel owner) {
        this.owner = owner;
    }

    public final void run() {
        ScopeTablePanel.refreshTables(owner, owner.currentNodes);
    }
}

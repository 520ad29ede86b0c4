/*
 * Runs a commit as a fixed sequence of four CommitPhase objects: pre-commit, write-and-commit,
 * final commit and write-only. process sorts items into the two write phases. commit prepares each
 * phase with a snapshot of the pending changes, commits the ChangeSet with their summed change
 * count, begins every phase, and then advance runs the first phase that has work. The static
 * access methods either move on to the next phase or end the run early. Each path that ends the
 * run, and rollback too, calls host.transactionFinished.
 */
package wmt.common.framework;

import java.util.Iterator;
import java.util.List;

import unnamed.Preconditions;
import unnamed.RemoteService;

public final class CommitCoordinator {
    
    CommitPhase modelsWriteAndCommit;
    CommitPhase modelsWriteOnly;
    private CommitPhase finalCommit;
    private CommitPhase preCommit;
    CommitPhase phases[];
    private ChangeSet pendingChanges;
    private RemoteService models;
    private ModelChangeListener listener;
    private ModelHolder newModels;
    private ModelHolder oldModels;
    DocumentContext host;
    /**
     * Index of the phase now running. It starts at 0 and only ever increases, so a coordinator
     * passes through its phases once.
     */
    int phaseIndex;
	static boolean assertionsDisabled = !CommitCoordinator.class.desiredAssertionStatus();

    
    public CommitCoordinator(DocumentContext host) {
        modelsWriteAndCommit = new CommitPhase(this, "ModelsWriteAndCommit");
        modelsWriteOnly = new CommitPhase(this, "ModelsWriteOnly");
        finalCommit = new CommitPhase(this, "FinalCommit");
        preCommit = new CommitPhase(this, "PreCommit");
        // Execution order. advance and the loops in commit, rollback and finishAll all walk the
        // phases in this order.
        phases = (new CommitPhase[] {
            preCommit, modelsWriteAndCommit, finalCommit, modelsWriteOnly
        });
        pendingChanges = new ChangeSet();
        models = null;
        listener = null;
        phaseIndex = 0;
        this.host = host;
    }

    /**
     * Items that need no write are dropped. An item that needs a write goes to the
     * write-and-commit phase if it also needs a commit, otherwise to the write-only phase.
     */
    public final void process(CommitItem item) {
        if(item.needsWrite())
            if(item.needsCommit())
                modelsWriteAndCommit.add(item);
            else
                modelsWriteOnly.add(item);
    }

    public final void processAll(List items) {
        for(Iterator iterator = items.iterator(); iterator.hasNext(); process((CommitItem)iterator.next()));
    }

    public final void setModelsAndListener(RemoteService models, ModelChangeListener listener) {
        Preconditions.checkNoNulls(models, listener);
        this.models = models;
        this.listener = listener;
    }

    public final void setNewAndOldModels(ModelHolder anew, ModelHolder aold) {
        Preconditions.checkNoNulls(anew, aold);
        newModels = anew;
        oldModels = aold;
    }

    public final void addChange(Change change) {
        Preconditions.checkNoNulls(change);
        pendingChanges.add(change);
    }

    public final void commit() {
        // The pre-commit and final-commit phases get work only when some item needs both a write
        // and a commit. Otherwise they stay empty and advance skips them. setNewAndOldModels must
        // have been called before this point.
        if(!modelsWriteAndCommit.isEmpty()) {
            finalCommit.add((CommitItem)newModels);
            preCommit.add((CommitItem)oldModels);
        }
        int cnt = 0;
        for(int i = 0; i < phases.length; i++) {
            // Each phase gets its own snapshot of the pending changes.
            phases[i].prepare(pendingChanges.snapshot());
            cnt += phases[i].getChangeCount();
        }

        // The ChangeSet is told the total number of changes held by all phases before it commits.
        pendingChanges.setExpectedCount(cnt);
        pendingChanges.commit();
        for(int i = 0; i < phases.length; i++)
            phases[i].begin();

        advance();
    }

    public final void rollback() {
        for(int i = 0; i < phases.length; i++)
            phases[i].cancel();

        host.transactionFinished();
    }

    final void finishAll() {
        for(int i = 0; i < phases.length; i++)
            phases[i].finish();

    }

    /**
     * Starting at phaseIndex, each empty phase is finished and skipped. If no phases remain, every
     * phase is completed and finished, the listener set by setModelsAndListener (if any) receives
     * the models, and the host is told the transaction ended. Otherwise the current phase
     * executes. For example, with only write-only items, phases 0 to 2 are skipped and phase 3
     * runs.
     */
    final void advance() {
        // skip over phases that have nothing left to do
        for(; phaseIndex < phases.length && phases[phaseIndex].isEmpty(); phases[phaseIndex++].finish());
        if(phaseIndex == phases.length) {
            for(int i = 0; i < phases.length; i++)
                phases[i].complete();

            finishAll();
            if(listener != null)
                listener.onModelChange(models);
            host.transactionFinished();
            return;
        } else {
            phases[phaseIndex].execute();
            return;
        }
    }

    /**
     * Moves past the current phase and continues with the next one. The assertion requires the
     * given phase to be the one at phaseIndex.
     */
    static void access$700(CommitCoordinator coordinator, CommitPhase phase) {
        if(!assertionsDisabled && phase != coordinator.phases[coordinator.phaseIndex])
            throw new AssertionError();
        coordinator.phaseIndex++;
        coordinator.advance();
    }

    /**
     * Ends the run early: finishes every phase and tells the host, without completing the phases
     * or notifying the listener.
     */
    static void access$800(CommitCoordinator coordinator) {
        coordinator.finishAll();
        coordinator.host.transactionFinished();
    }

    /**
     * Same early end, but first discards the contents of both write phases.
     */
    static void access$900(CommitCoordinator coordinator) {
        coordinator.modelsWriteAndCommit.discard();
        coordinator.modelsWriteOnly.discard();
        coordinator.finishAll();
        coordinator.host.transactionFinished();
    }

    static void access$1000(CommitCoordinator coordinator) {
        coordinator.finishAll();
        coordinator.host.transactionFinished();
    }
}

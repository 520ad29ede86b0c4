/*
 * Drives a commit through four CommitPhase stages in a fixed order: PreCommit,
 * ModelsWriteAndCommit, FinalCommit, ModelsWriteOnly. Participants are routed by their flags into
 * one of the two model phases. Listeners queued through enqueue are drained once per commit and
 * loaded into every phase. commit dispatches all phases, then advance moves phaseIndex past
 * finished phases and starts the first unfinished one; phase outcomes come back through the static
 * on* methods. When phaseIndex reaches the end, every phase is completed and finished, and the
 * completion callback set by bind receives the session.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.Preconditions;
import unnamed.RemoteService;

public final class CommitSequencer {
	/**
	 * Receives involved participants whose isWriteAndCommit is true; whether this phase is done
	 * also decides if commit sets the phase listeners.
	 */
	CommitPhase writeAndCommitPhase = new CommitPhase(this, "ModelsWriteAndCommit");
	/**
	 * Receives involved participants whose isWriteAndCommit is false.
	 */
	CommitPhase writeOnlyPhase = new CommitPhase(this, "ModelsWriteOnly");

	private CommitPhase finalCommitPhase = new CommitPhase(this, "FinalCommit");
	private CommitPhase preCommitPhase = new CommitPhase(this, "PreCommit");

	// phases run in this order
	CommitPhase[] phases = new CommitPhase[] {
		preCommitPhase,
		writeAndCommitPhase,
		finalCommitPhase,
		writeOnlyPhase
	};
	/**
	 * Holds listeners added through enqueue until commit drains them; commit then gives it the
	 * expected action count and closes it.
	 */
	private CommitQueue commitQueue = new CommitQueue();

	private RemoteService session = null;
	private ModelChangeListener completionCallback = null;

	private PhysicalModel host;
	private DataListener commitSource;
	private DataListener commitTarget;

	/**
	 * Index into phases of the first phase not yet finished; a value equal to phases.length means
	 * every phase is through.
	 */
	int phaseIndex = 0;



	public CommitSequencer(PhysicalModel host) {
		this.host = host;
	}
	
	/**
	 * Participants whose isInvolved is false are ignored; each other one goes to exactly one model
	 * phase, chosen by isWriteAndCommit.
	 */
	public final void routeParticipant(CommitParticipant participant) {
		if (participant.isInvolved()) {
			if (participant.isWriteAndCommit()) {
				writeAndCommitPhase.route(participant);
			} else {
				writeOnlyPhase.route(participant);
			}
		}
	}
	
	public final void dispatchAll(List<CommitParticipant> participants) {
		for (CommitParticipant participant : participants) {
			routeParticipant(participant);
		}
	}


	/**
	 * Both arguments must be non-null; the session is what advance hands to the callback once
	 * every phase is through.
	 */
	public final void bind(RemoteService session, ModelChangeListener completionCallback) {
		Preconditions.checkNoNulls(session, completionCallback);

		this.session = session;
		this.completionCallback = completionCallback;
	}

	/**
	 * When commit runs, commitSource becomes the FinalCommit listener and commitTarget the
	 * PreCommit listener; both must be non-null.
	 */
	public final void setCommitSources(DataListener commitSource, DataListener commitTarget) {
		Preconditions.checkNoNulls(commitSource, commitTarget);

		this.commitSource = commitSource;
		this.commitTarget = commitTarget;
	}


	public final void enqueue(TrackerEventListener listener) {
		Preconditions.checkNoNulls(listener);
		this.commitQueue.enqueue(listener);
	}

	/**
	 * Loads the queued work into every phase, dispatches the phases and then
	 * advances through the phases that are already done.
	 */
	public final void commit() {
		// Listeners are assigned only while the write-and-commit phase is not done; if
		// setCommitSources was never called, null is passed to both phases.
		if (!writeAndCommitPhase.isDone()) {
			finalCommitPhase.setListener(this.commitSource);
			preCommitPhase.setListener(this.commitTarget);
		}

		// The queue is drained once; every phase loads the same queued listeners.
		List queued = commitQueue.drain();
		// Sum of each phase's count after loading; counts of 1, 2, 1 and 0 give 4, and the queue
		// is told to expect that many before it is closed.
		int actions = 0;
		for (int i = 0; i < phases.length; i++) {
			CommitPhase phase = phases[i];

			phase.load(queued);

			actions += phase.count();
		}
		commitQueue.setExpected(actions);
		commitQueue.close();

		// Dispatch starts only after every phase is loaded and the queue is closed, so the
		// expected total is already fixed.
		for (int i = 0; i < phases.length; i++) {
			CommitPhase phase = phases[i];
			phase.dispatch();
		}

		// Phases that are done right after dispatch are skipped at once; otherwise the first
		// unfinished phase is started.
		advance();
	}

	/**
	 * Resets each phase; phaseIndex and the queue are not touched here.
	 */
	public final void rollback() {
		for (int i = 0; i < phases.length; i++) {
			CommitPhase phase = phases[i];
			phase.reset();
		}
	}

	/**
	 * Calls finish on every phase whatever its state; completion, failure, cancel and abort all
	 * end here.
	 */
	final void completePhases() {
		for (int i = 0; i < phases.length; i++) {
			CommitPhase phase = phases[i];
			phase.finish();
		}
	}

	// finishes the phases that are done; then either starts the next phase
	// or, once all phases are through, notifies the completion callback
	final void advance() {

		while (phaseIndex < phases.length) {
			CommitPhase phase = phases[phaseIndex];

			if (phase.isDone()) {
				phase.finish();
				phaseIndex++;

			} else {
				break;
			}
		}

		// Each phase is completed, and then completePhases calls finish on all of them, including
		// those already finished in the loop above.
		if (phaseIndex == phases.length) {
			for (int i = 0; i < phases.length; i++) {
				CommitPhase phase = phases[i];
				phase.complete();
			}
			completePhases();
			// Without a prior bind the callback is null and the commit ends with no notification.
			if (completionCallback != null) {
				completionCallback.onModelChange(this.session);
			}
		} else {
			// The first phase not yet done is started; onPhaseDone later moves past it.
			CommitPhase phase = phases[phaseIndex];
			phase.start();
		}
	}

	/**
	 * The reporting phase must be the current one, which is checked only when assertions are
	 * enabled; unlike the loop in advance, finish is not called on it before moving on.
	 */
	static void onPhaseDone(CommitSequencer sequencer, CommitPhase phase) {
		assert (phase == sequencer.phases[sequencer.phaseIndex]);
		sequencer.phaseIndex++;
		sequencer.advance();
	}

	static void onPhaseFailed(CommitSequencer sequencer) {
		sequencer.completePhases();
	}

	/**
	 * Only the two model phases are cancelled; PreCommit and FinalCommit are just finished with
	 * the others.
	 */
	static void onCommitCancelled(CommitSequencer sequencer) {
		sequencer.writeAndCommitPhase.cancel();
		sequencer.writeOnlyPhase.cancel();
		sequencer.completePhases();
	}

	static void onPhaseAborted(CommitSequencer sequencer) {
		sequencer.completePhases();
	}

}

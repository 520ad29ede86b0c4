package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * One phase of a commit: the participants routed to it are committed together, each reporting
 * its result as a service event. The phase is done when every participant has reported; a failure
 * ends the commit.
 */
final class CommitPhase implements ServiceStatusListener {
    private final CommitSequencer owner;
    private final String name;
    private final List participants = new ArrayList();
    private final List progressListeners = new ArrayList();
    private DataListener listener;
    private int reported;
    private boolean started;

    CommitPhase(CommitSequencer owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    void route(CommitParticipant participant) {
        participants.add(participant);
    }

    /** The listeners to tell of this phase's progress. */
    void load(List listeners) {
        progressListeners.addAll(listeners);
    }

    /** The data listener of this phase takes part in it too. */
    void setListener(DataListener listener) {
        if (this.listener == null && listener != null) participants.add(listener);
        this.listener = listener;
    }

    int count() {
        return participants.size();
    }

    /** Every participant prepares its part. */
    void dispatch() {
        for (int i = 0; i < participants.size(); i++) ((CommitParticipant) participants.get(i)).onPrepare(this);
    }

    boolean isDone() {
        return reported >= participants.size();
    }

    /** Commits every participant; each reports back through handleEvent. */
    void start() {
        started = true;
        for (int i = 0; i < participants.size(); i++) {
            CommitParticipant p = (CommitParticipant) participants.get(i);
            p.onStart();
            p.onCommit(this);
        }
    }

    public void handleEvent(ServiceEvent event) {
        if (!started) return;
        ServiceResult result = event.getResult();
        if (result == ServiceResult.FAILURE || result == ServiceResult.FAILURE_NOT_RESPONDING) {
            started = false;
            CommitSequencer.onPhaseFailed(owner);
            return;
        }
        reported++;
        ProgressEvent progress = new ProgressEvent(this);
        progress.setTotalToComplete(participants.size());
        progress.setCompleted(reported);
        for (int i = 0; i < progressListeners.size(); i++)
            ((TrackerEventListener) progressListeners.get(i)).trackerEventArrived(progress);
        if (isDone()) {
            started = false;
            CommitSequencer.onPhaseDone(owner, this);
        }
    }

    void finish() {
        for (int i = 0; i < participants.size(); i++) ((CommitParticipant) participants.get(i)).onFinish();
    }

    void complete() {
        started = false;
        reported = participants.size();
    }

    void cancel() {
        started = false;
        for (int i = 0; i < participants.size(); i++) ((CommitParticipant) participants.get(i)).onSuspend();
    }

    void reset() {
        started = false;
        reported = 0;
    }

    public String toString() {
        return name;
    }
}

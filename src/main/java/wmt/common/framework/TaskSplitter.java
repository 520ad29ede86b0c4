/*
 * Each branch listener hands its events to arrived, which counts down open branches under the
 * object's lock and gathers failure and details. finish builds the end event at most once. tell
 * reads the target under the lock but calls it after releasing the lock, so both progress and the
 * end event reach the target unlocked.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits one tracker listener into branches. Progress from any branch reaches the target as it
 * comes; once sealed and every branch has completed, the target hears one completion: failed
 * (5) when a branch failed, else succeeded (2, or 3 with the branches' warnings).
 */
public final class TaskSplitter {

    private TrackerEventListener target;
    private int open;
    private boolean sealed;
    private boolean failed;
    private boolean done;
    private final List details = new ArrayList();

    public synchronized void setTarget(TrackerEventListener target) {
        this.target = target;
    }

    public TrackerEventListener createBranch() {
        synchronized (this) {
            // Counted when the branch is handed out, so the end event waits for branches that have
            // not reported yet.
            open++;
        }
        // Per-branch flag: a repeated completion from the same branch returns early, so open never
        // drops twice for one branch.
        final boolean[] completed = new boolean[1];
        return event -> arrived(completed, event);
    }

    public void seal() {
        ProgressEvent end;
        synchronized (this) {
            sealed = true;
            end = finish();
        }
        tell(end);
    }

    private void arrived(boolean[] completed, ProgressEvent event) {
        ProgressEvent out = event;
        synchronized (this) {
            if (event.isComplete()) {
                // Non-completion events skip this block and pass straight to the target as
                // progress.
                if (completed[0])
                    return;
                completed[0] = true;
                open--;
                failed |= event.isFailed();
                if (event.hasDetails())
                    details.addAll(java.util.Arrays.asList(event.getDetails()));
                out = finish();
            }
        }
        tell(out);
    }

    private ProgressEvent finish() {
        // Null until sealed and no branch is open; done lets only the first caller get the end
        // event. Example: two branches, one completes with warnings, then seal: type 3 with those
        // details; had either failed, 5.
        if (!sealed || open > 0 || done)
            return null;
        done = true;
        ProgressEvent end = new ProgressEvent(this);
        end.setType(failed ? 5 : details.isEmpty() ? 2 : 3);
        if (!details.isEmpty())
            end.setDetails((String[]) details.toArray(new String[0]));
        return end;
    }

    private void tell(ProgressEvent event) {
        TrackerEventListener to;
        synchronized (this) {
            to = target;
        }
        if (event != null && to != null)
            to.trackerEventArrived(event);
    }
}

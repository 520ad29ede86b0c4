/*
 * Declares the callbacks a commit participant receives: prepare and commit steps reported through
 * a ServiceStatusListener, lifecycle hooks, and two flags CommitSequencer reads to route it.
 */
package wmt.common.framework;

public interface CommitParticipant {
	public void onPrepare(ServiceStatusListener listener);

	public void onCommit(ServiceStatusListener listener);


	public boolean isInvolved();

	public boolean isWriteAndCommit();

	public void onStart();

	public void onFinish();

	public void onSuspend();

	public void onResume();

}

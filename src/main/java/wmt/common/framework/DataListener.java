/*
 * Commit participant that is also handed data, as a RemoteService, through onData.
 */
package wmt.common.framework;

import unnamed.RemoteService;

public abstract interface DataListener extends CommitParticipantService
{
  public abstract void onData(RemoteService remoteService);
}

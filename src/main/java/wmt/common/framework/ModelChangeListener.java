/*
 * A single-method callback interface that receives a RemoteService in onModelChange.
 */
package wmt.common.framework;

import unnamed.RemoteService;

public interface ModelChangeListener
{
  void onModelChange(final RemoteService service);
}

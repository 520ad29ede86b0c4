/*
 * Read-only description of a component: its description text, its key string and its configuration
 * as a RemoteService.
 */
package wmt.common.framework;

import unnamed.RemoteService;

public abstract interface ComponentInfo2 extends ServiceInterface
{
  public abstract String getDescription();

  public abstract String getKey();

  public abstract RemoteService getConfiguration();
}

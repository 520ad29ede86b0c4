/*
 * Lifecycle contract for attaching an event listener, starting the component and checking whether
 * it runs.
 */
package wmt.common.framework;

public abstract interface ComponentLifecycle
{
  public abstract void setListener(EventHandler eventHandler);

  public abstract void start();

  public abstract boolean isRunning();
}

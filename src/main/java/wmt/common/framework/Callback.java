/*
 * Callback with no arguments and no result, run through invoke.
 */
package wmt.common.framework;

public interface Callback {
  public void invoke();
}

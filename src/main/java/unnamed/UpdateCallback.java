/*
 * Implementers receive each Update through onUpdate.
 */
package unnamed;

public abstract interface UpdateCallback
{
  public abstract void onUpdate(Update update);
}

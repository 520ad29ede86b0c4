/*
 * Callback that receives a single int value through accept.
 */
package unnamed;

public interface IntListener
{
   public void accept(int value);
}

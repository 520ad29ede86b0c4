/*
 * Abstract panel base whose subclasses implement execute; the constructor ignores its Options
 * argument.
 */
package unnamed;

abstract class AbstractHandler extends ContainerPanel
{
   public abstract void execute();

   AbstractHandler(Options o)
   {
   }
}

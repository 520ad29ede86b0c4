/*
 * Interface for a view that can stop the application.
 */
package wmt.common.framework;

public interface Stoppable 
    extends ViewBase, Availability 
{
   /** 
    * Stop application.
    */
   void stop();
}

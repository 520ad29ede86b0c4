/*
 * Refreshable contract that can also bind to an event definition.
 */
package unnamed;

public interface ComponentBinder extends Refreshable
{
   void refresh();
   void bind(wmt.common.framework.EventDefinition component);
}

package unnamed;

/**
 * Receives a bound model through bind and can be asked to refresh.
 */
public interface ComponentBinder extends wmt.common.framework.Refreshable
{
   void refresh();
   void bind(wmt.common.framework.EventDefinition component);
}

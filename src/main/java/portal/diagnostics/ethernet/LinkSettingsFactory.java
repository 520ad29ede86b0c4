/*
 * Declares three context keys, for parameters, the configurable component and the route selection
 * model, and builds an EthernetPanel2 from the objects the context holds under them. createRuntime
 * casts each lookup to its expected type, so a context holding another type under any key throws
 * ClassCastException there.
 */
package portal.diagnostics.ethernet;

import unnamed.ColorKey;
import unnamed.Context;
import unnamed.Describable2;
import unnamed.ModelIdentifier;
import unnamed.ComponentKind;
import unnamed.ViewPanel;
import unnamed.ViewParameters;
import wmt.common.components.RouteSelectionModel;
import wmt.common.framework.ConfigurableComponent;

final class LinkSettingsFactory implements Describable2
{
   private final ModelIdentifier paramKey = new ModelIdentifier(ComponentKind.PARAMETERS, ColorKey.PRIMARY);
   private final ModelIdentifier sourceKey = new ModelIdentifier(ComponentKind.COMPONENT, ColorKey.SECONDARY);
   private final ModelIdentifier labelKey = new ModelIdentifier(ComponentKind.ROUTE_SELECTION, ColorKey.TERTIARY);


   public final ModelIdentifier[] getDescriptors()
   {
      // Returns a new array on each call, in the same key order createRuntime reads them.
      return new ModelIdentifier[] { paramKey, sourceKey, labelKey };
   }

   public final ViewPanel createRuntime(Context ctx)
   {
      ViewParameters params = (ViewParameters) ctx.get(paramKey);
      ConfigurableComponent target = (ConfigurableComponent) ctx.get(sourceKey);
      RouteSelectionModel selModel = (RouteSelectionModel) ctx.get(labelKey);

      return new EthernetPanel2(params.getModel(), target, selModel);
   }
}

/*
 * Supplies EthernetPanel2 views for each port slot: a primary panel wraps the node view and gets a
 * dotted border built on the panel itself, and a secondary panel is a detail panel built against
 * the topology's head. It never supplies a controller and always reports not ready.
 */
package portal.diagnostics.ethernet;

import unnamed.CircuitProvider;
import unnamed.ComponentPanel;
import unnamed.DotBorder;
import unnamed.PortSet;
import unnamed.SelectionToggle;
import unnamed.PortSlot;

final class TopologyNodeFactory implements CircuitProvider
{
   private PortSet topology;
   private EthernetPanel2 owner;


   TopologyNodeFactory(EthernetPanel2 p, PortSet top)
   {
      owner = p;
      topology = top;
   }

   public final ComponentPanel createPrimary(PortSlot stem)
   {
      ComponentPanel item = new ComponentPanel(stem, EthernetPanel2.createNodeView(owner, stem));
      item.getComponent().setBorder(new DotBorder(item));

      return item;
   }

   public final ComponentPanel createSecondary(PortSlot stem)
   {
      return EthernetPanel2.createDetailPanel(owner, stem, topology.getHead());
   }

   public final SelectionToggle createController(PortSlot stem)
   {
      return null;
   }

   public final boolean isReady()
   {
      return false;
   }
}

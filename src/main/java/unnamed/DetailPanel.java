/*
 * Builds a panel showing a performance filter for the leaf-type siblings of a component.
 * collectTargets turns each physical location of every leaf-type child of the component's parent
 * into a HierarchyNode, and one StatusTab is made per node. The tabs go into a
 * PerformanceFilterPanel placed in the first grid cell, with an empty panel taking the remaining
 * space.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public final class DetailPanel implements PanelProvider
{
    private final ContainerPanel toolbar;
    
    public DetailPanel(Owner owner, HierarchyNode context, wmt.common.framework.ConfigurableComponent component)
    {
        toolbar = new ContainerPanel(new ColumnLayout());
        HierarchyNode[] targets;
        // The array is sized from the collected targets, so it holds one tab per leaf location
        // rather than one per child.
        StatusTab[] tabs = new StatusTab[(targets = collectTargets(component.getParent().getChildren())).length];
        for (int i = 0; i < targets.length; i++)
        {
            HierarchyNode target = targets[i];
            // Every tab is built with the same arguments apart from its target.
            tabs[i] = new StatusTab(owner, target, 2, new int[] {
                32, 35, 41, 44, 58, 56
            }, 0);
        }
        
        PerformanceFilterPanel filterPanel = new PerformanceFilterPanel(owner, context, tabs, false, wmt.common.framework.ComponentType.TERMINAL);
        toolbar.add(filterPanel.getPanel(), new wmt.common.gui.utilities.GridConstraints(0, 0).build());
        // The filler at (1, 1) fills both ways and pushes the filter panel into the top-left
        // corner.
        toolbar.add(new EmptyPanel(), (new wmt.common.gui.utilities.GridConstraints(1, 1)).fillBoth().build());
    }
    
    private static HierarchyNode[] collectTargets(wmt.common.framework.ConfigurableComponent[] children)
    {
        List list = new ArrayList();
        for (int i = 0; i < children.length; i++)
        {
            wmt.common.framework.ConfigurableComponent child = (wmt.common.framework.ConfigurableComponent)children[i];
            wmt.common.framework.PhysicalLocation[] locations = child.getPhysicalLocations();
            // The leaf-type test does not depend on j: a leaf child adds one node per location,
            // while a non-leaf child or a child with no locations adds nothing.
            for (int j = 0; j < locations.length; j++)
                if (child.getType().isLeafType())
                    list.add(new HierarchyNode(wmt.common.framework.ComponentContext.forLocation(locations[j]), child.getDescription(wmt.common.framework.ConnectionType.STANDARD)));
            
        }
        
        return (HierarchyNode[])list.toArray(new HierarchyNode[list.size()]);
    }
    
    public final JPanel getPanel()
    {
        return toolbar;
    }
}

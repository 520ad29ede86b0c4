/*
 * Draws a protection route between two components on a ProtectionPanel. drawRoute turns each
 * component's location into a context, asks the panel's protected model to connect them under the
 * given type, and wraps that result with both endpoint contexts in a HierarchyNode. It filters the
 * node through the panel's protection filter, binds an entry source built from the filtered scope
 * to the panel's first component, and reloads the screen. canRoute delegates entirely to the
 * panel's static check.
 */
package wmt.common.components;

import javax.swing.JComponent;

import unnamed.HierarchyNode;
import unnamed.ByteListDecoder;
import unnamed.RunnableEntrySource;
import unnamed.Scope;
import unnamed.ScopedPolicy;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ProtectableComponent;
import wmt.common.framework.ProtectionType;

/**
 * This class draws routes.
 */
public class PathRouter
{
    /**
     * The panel whose model, filter and first component drawRoute uses; set once by the
     * constructor.
     */
    final ProtectionPanel host;
    public void drawRoute(
        ProtectableComponent from,
        ProtectableComponent to,
        ProtectionType path )
    {
        // Generate a complete name for the path.

        ComponentContext terminus1 =
            ComponentContext.forLocation( from.getLocation() ),
            terminus2 =
            ComponentContext.forLocation( to.getLocation() );

        HierarchyNode name =
            new HierarchyNode(
                host.protectedModel.connect(
                    terminus1,
                    terminus2,
                    path ),
                new HierarchyNode(
                    terminus1 ),
                new HierarchyNode(
                    terminus2 ) );

        // Filter the path keys by the configured scope.

        Scope span =
            host.protectionFilter.filter( name );

        // Draw the protection model.

        RunnableEntrySource presentation =
            new ScopedPolicy(
                span, null ).createEntrySource();
        JComponent component =
            host.getFirstComponent();
        // The binding targets the panel's first component as returned at this moment.
        ByteListDecoder.bind(
            component,
            presentation,
            false );

        // Refresh the frame.

        host.reloadScreen();
    }

    public boolean canRoute(
        ProtectableComponent from,
        ProtectableComponent to,
        ProtectionType type )
    {
        // Delegate the check to the owning panel.

        return ProtectionPanel.isProtectionTypeOf(
            from, to, type );
    }

    PathRouter( ProtectionPanel panel )
    {
        host =
            panel;
    }
}

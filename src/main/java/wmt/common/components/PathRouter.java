package wmt.common.components;

import javax.swing.JComponent;

import unnamed.HierarchyNode;
import unnamed.PresentationBinder;
import unnamed.RoutePresentation;
import unnamed.Scope;
import unnamed.ScopedPolicy;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentRef;
import wmt.common.framework.Entity;
import wmt.common.framework.ProtectionType;

/**
 * This class draws routes.
 */
public class PathRouter
{
    final ProtectionPanel host;
    public void drawRoute(
        Entity from,
        Entity to,
        ProtectionType path )
    {
        // Generate a complete name for the path.

        ComponentContext terminus1 =
            ComponentContext.forLocation( from.getLocation() ),
            terminus2 =
            ComponentContext.forLocation( to.getLocation() );

        // The name nests the protection resolved for both termini with one node per terminus, and
        // the scope filter below works on this whole name.
        HierarchyNode name =
            new HierarchyNode(
                host.protectedModel.resolveProtection(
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

        RoutePresentation presentation =
            new ScopedPolicy(
                span, null ).createPresentation();
        // Only the host's first component receives the new presentation.
        JComponent component =
            host.getFirstComponent();
        PresentationBinder.bind(
            component,
            presentation,
            false );

        // Refresh the frame.

        host.reloadScreen();
    }

    /**
     * This is a query only: unlike drawRoute, it neither binds a presentation nor reloads the
     * screen.
     */
    public boolean canRoute(
        ComponentRef p1,
        ComponentRef p2,
        ProtectionType type )
    {
        // Delegate the check to the owning panel.

        return ProtectionPanel.isProtectionTypeOf(
            host, p1, p2, type );
    }

    /**
     * The model and filter are read from the panel on every draw, so changes to them take effect
     * on the next route.
     */
    PathRouter( ProtectionPanel panel )
    {
        host =
            panel;
    }
}

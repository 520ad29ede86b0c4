/*
 * Places one component in the centre of a BorderLayout container and switches the enabled state of
 * the container and the component together.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;

/**
 * Wraps a component in a panel named "userChangePanel".
 *
 */
public final class UserChangePanel
{
    private static boolean enabled = false;
    private final ContainerPanel panel = new ContainerPanel( new BorderLayout());
    private final JComponent component;
    private final Color background;
    private final Color panelBackground;

    public UserChangePanel( final JComponent component)
    {
        this.component = component;

        // The backgrounds of the component and the panel are captured once, at construction.
        this.background = this.component.getBackground();

        this.panel.setName( "userChangePanel");
        this.panel.add( component, BorderLayout.CENTER);

        this.panelBackground = this.panel.getBackground();
    }

    public final JComponent getPanel()
    {
        return this.panel;
    }

    public final void setHighlighted( final boolean flag)
    {
    }

    /**
     * Sets the panel's own enabled flag, then has the ContainerPanel apply the same flag to the
     * wrapped component.
     */
    public final void setEnabledState( final boolean enabledFlag)
    {
        this.panel.setEnabled( enabledFlag);
        this.panel.enableComponent( this.component, enabledFlag);
    }
}

package unnamed;

import javax.swing.JComponent;

/**
 * A tributary's place in a TributaryLayout: the connector component it sits above (its x, shifted
 * by the offset) and whether it is the primary tributary.
 */
final class LayoutConstraint
{
    final JComponent peer;
    final int offset;
    final boolean primary;

    LayoutConstraint(JComponent peer, int offset, boolean primary)
    {
        this.peer = peer;
        this.offset = offset;
        this.primary = primary;
    }
}

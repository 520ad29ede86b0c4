/*
 * Label whose preferred width is capped at the owner panel's preferredWidth, read on each call,
 * while its height stays the label's own.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;

final class LimitedWidthLabel extends JLabel
{
    private NamedItemPanel owner;

    LimitedWidthLabel(NamedItemPanel owner)
    {
        this.owner = owner;
    }

    public final Dimension getPreferredSize()
    {
        Dimension orig = super.getPreferredSize();
        return new Dimension(Math.min(owner.preferredWidth, orig.width), orig.height);
    }
}

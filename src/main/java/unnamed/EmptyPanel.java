package unnamed;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Transparent panel with a zero preferred size, used to fill unused space
 */
public final class EmptyPanel
   extends JPanel
{
   public EmptyPanel()
   {
      // Non-opaque, so the parent's background shows through.
      setOpaque(false);
      setPreferredSize(new Dimension(0,0));
   }
}

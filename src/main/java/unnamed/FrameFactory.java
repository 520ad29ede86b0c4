package unnamed;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The main window's tool item area: shows the tool items of the current view. */
public final class FrameFactory implements ToolBarModel
{
    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));

    public void setItems(ToolItem[] items)
    {
        panel.removeAll();
        for (int i = 0; items != null && i < items.length; i++)
        {
            panel.add(items[i].getComponent());
        }
        panel.revalidate();
        panel.repaint();
    }

    public JComponent getComponent()
    {
        return panel;
    }
}

package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The label of one member in a diagram, drawn in its colour; selected shows bold, highlighted
 * shows a border.
 */
public final class Node {
    private final JLabel label;

    public Node(Object member) {
        label = new JLabel(String.valueOf(member));
    }

    public JComponent getComponent() {
        return label;
    }

    public void setColor(Color color) {
        label.setForeground(color);
    }

    public void setSelected(boolean selected) {
        label.setFont(label.getFont().deriveFont(selected ? Font.BOLD : Font.PLAIN));
    }

    public void setHighlighted(boolean highlighted) {
        label.setBorder(highlighted ? BorderFactory.createLineBorder(label.getForeground()) : null);
    }
}

package unnamed;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Multi-line text panel with a left-justified icon.
 */
public final class WrappedTextPanel
    extends ContainerPanel
{
    /**
     * Icon holder
     */
    private final JLabel label = new JLabel();

    /**
     * Simple text component
     */
    private final JTextArea textArea = new JTextArea();

    public WrappedTextPanel()
    {
        this(false);
    }

    public WrappedTextPanel(
        String s, 
        Icon ic)
    {
        this(false);

        setText(s);
        setIcon(ic);
    }

    private WrappedTextPanel(
        boolean initial)
    {
        // The icon keeps its natural size at the top left, while the text area fills horizontally.
        setLayout(new ColumnLayout());

        add(label, new GridConstraints(
            0,
            0,
            1,
            1,
            0,
            0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0,
            0));

        add(textArea, new GridConstraints(
            1, 0, 1, 1,
            1, 0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0),
            0,
            0));

        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        // Not opaque, so the panel background shows through; with editing and focus off, the text
        // acts like a label until setFocusable turns focus back on.
        textArea.setOpaque(false);
        textArea.setFont(PortalLookAndFeel.getTextFont());
        textArea.setFocusable(false);
    }

    /**
     * Sets the contents of the text area.
     *
     * @param  s  the text to present.
     */
    public final void setText(String s)
    {
        textArea.setText(s);
    }

    /**
     * Attaches an icon to the descriptor field.
     *
     * @param  icon  the icon to be placed inside the descriptor
     * panel.
     */
    public final void setIcon(Icon icon)
    {
        label.setIcon(icon);

        // The 6-pixel right gap separates icon from text, and only when there is an icon.
        if (icon == null) {
            label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        }
        else {
            label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));
        }
    }

    public final void setFont(Font f)
    {

        // Can be called before the text area is initialized

        if (textArea == null) {
            // Field initializers run after the superclass constructor, so a font set from there
            // still finds textArea null.
            super.setFont(f);
        }
        else {
            // Once the text area exists, the panel's own font is left unchanged.
            textArea.setFont(f);
        }
    }

    /*
     * Enables or disables the focus on the text.
     */
    public final void setFocusable(boolean x)
    {
        textArea.setFocusable(x);
    }
}

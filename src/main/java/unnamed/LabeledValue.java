package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A caption with a value beside it: the bound source's formatted text. */
public final class LabeledValue
{
    private final JLabel caption;
    private final FormattedValueLabel value = new FormattedValueLabel();
    private final ContainerPanel panel = new ContainerPanel(new BorderLayout(6, 0));

    public LabeledValue(String caption)
    {
        this.caption = new JLabel(caption);
        panel.add(this.caption, BorderLayout.WEST);
        panel.add(value.getComponent(), BorderLayout.CENTER);
    }

    public void bind(Accessor source)
    {
        value.bind(source);
    }

    /** The caption gets the first free mnemonic of the layout. */
    public void register(Layout layout)
    {
        layout.addAligned(caption, -1);
    }

    public JComponent getComponent()
    {
        return panel;
    }

    /** The constants a class declares (see EncodedEnum.getAll). */
    public static Object[] valuesOf(Class type)
    {
        return EncodedEnum.getAll(type);
    }
}

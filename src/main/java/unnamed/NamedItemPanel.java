package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Lays out an optional icon, a bold custom name and a description in one row, with the bound label
 * in the row below.
 */
public final class NamedItemPanel extends ContainerPanel
{
    private final JLabel iconLabel          = new JLabel();

    /**
     * This starts at Integer.MAX_VALUE and becomes 235 only after setMinimumWidth is called. The
     * field is package-visible.
     */
    int preferredWidth                      = Integer.MAX_VALUE;

    private final JLabel customNameLabel    = new LimitedWidthLabel(this);
    private final JLabel nameLabel          = new JLabel();
    final JLabel disabledLabel              = new JLabel();

    private String secondaryText;

    private Binder2 binder;

    /**
     * Constructs a new panel.
     */
    public NamedItemPanel() {
        super(new ColumnLayout());
        // Fields are initialized by now, so this pushes the inherited foreground onto every label.
        setForeground(getForeground());

        iconLabel.setName("iconLabel");
        iconLabel.setOpaque(false);
        // The icon starts hidden, and nothing in this class shows it.
        iconLabel.setVisible(false);

        customNameLabel.setName("customNameLabel");
        customNameLabel.setOpaque(false);

        nameLabel.setName("nameLabel");
        nameLabel.setOpaque(false);

        disabledLabel.setName("disabledLabel");
        disabledLabel.setOpaque(false);

        setOpaque(false);

        add
            (iconLabel,
             new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.BOTH, new Insets(0, 0, 0, 6), 0, 0));

        add
            (customNameLabel,
             new GridConstraints(1, 0, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST,
                 GridBagConstraints.BOTH,
                 new Insets(0, 0, 0, 3), 0, 0));

        add
            (nameLabel,
             new GridConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.BOTH,
                 new Insets(0, 0, 0, 0), 0, 0));

        // The empty panel fills the space after column 2, so the labels stay packed to the left.
        add
            (new EmptyPanel(),
             new GridConstraints(3, 0).expand().build());

        // Placed in row 1 and spanning two columns, this sits under the custom name and the
        // description.
        add
            (disabledLabel,
             new GridConstraints(1, 1, 2, 1, 0.0, 0.0,
                 GridBagConstraints.WEST,
                 GridBagConstraints.BOTH,
                 new Insets(0, 0, 0, 0), 0, 0));

        // Applies the default fonts, with the custom name in bold.
        setHighlighted(false);
        binder = new Binder2();
    }

    /**
     * Constructs a new panel with the specified name field values.
     *
     * @param  _customName the custom name
     * @param  _name the description
     */
    public NamedItemPanel(final String _customName, final String _name) {
        this();
        setCustomName(_customName);
        setDescription(_name);
    }

    /**
     * Sets the preferred width to 235; the argument is not used.
     *
     * @param  _minimumWidth ignored
     */
    public void setMinimumWidth(final int _minimumWidth) {
        preferredWidth = 235;
    }

    /**
     * Initializes the custom name field and updates the label text.
     *
     * @param  _customName the custom name
     */
    public void setCustomName(final String _customName) {
        customNameLabel.setVisible(true);
        // A blank or null name shows "Unnamed", so the label text is never null after this call.
        customNameLabel.setText((HtmlUtils.isNotBlank(_customName))
                                ? _customName : "Unnamed");
        refreshText();
    }

    /**
     * Initializes the name field and updates the label
     * text.
     *
     * @param  _name the name value
     */
    public void setDescription(final String _name) {
        secondaryText = _name;
        refreshText();
    }

    /**
     * Updates the label text.
     */
    private void refreshText() {
        // The "- " prefix appears only while the custom name is visible. For example, "Core" and
        // "Radio 1" give "Core" followed by "- Radio 1".
        if ((customNameLabel.getText() == null) || !customNameLabel.isVisible() || (secondaryText == null)) {
            nameLabel.setText(secondaryText);
        } else {
            nameLabel.setText("- " + secondaryText);
        }
    }

    /**
     * Clears the custom name field and updates the label text.
     */
    public void clearCustomName() {
        customNameLabel.setVisible(false);
        refreshText();
    }

    /** Other names callers use for setCustomName and clearCustomName. */
    public void setText(final String _customName) {
        setCustomName(_customName);
    }

    public void clear() {
        clearCustomName();
    }

    /** For a part that takes no custom name: the custom name line is hidden. */
    public void lock() {
        clearCustomName();
    }

    @Override
    public void setForeground(final Color _color) {
        // explicitly ignore foreground color changes if we ourself are doing
        // the initialization.
        if (nameLabel == null) {
            return;
        }

        super.setForeground(_color);
        nameLabel.setForeground(_color);
         disabledLabel.setForeground(_color);
        customNameLabel.setForeground(_color);
    }

    /**
     * Sets the highlight state of the panel.
     *
     * @param  _highlighted true to set the panel to be highlighted
     */
    public void setHighlighted(final boolean _highlighted) {

        if (_highlighted) {
            nameLabel.setFont(PortalLookAndFeel.getHighlightFont());
            disabledLabel.setFont(PortalLookAndFeel.getHighlightFont());
            customNameLabel.setFont(PortalLookAndFeel.getHighlightBoldFont());
        } else {
            nameLabel.setFont(PortalLookAndFeel.getDefaultFont());
            disabledLabel.setFont(PortalLookAndFeel.getDefaultFont());
            customNameLabel.setFont(PortalLookAndFeel.getDefaultFont().deriveFont(Font.BOLD));
        }
    }

    public void setBinding (ValueHolder7 _valueHolder) {
        // A null holder is ignored and leaves disabledLabel unbound.
        if (_valueHolder != null)
            binder.bind(_valueHolder, disabledLabel, new TrafficReenableListener(this, _valueHolder));
    }
}

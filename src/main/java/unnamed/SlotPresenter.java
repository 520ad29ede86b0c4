/*
 * Shows a slot's header, an icon label beside a text label, in a panel that also shows the text as
 * its tooltip. The label, optional extension and icon accessors are bound to the panel through a
 * SlotIconUpdater. On each change it re-runs update with the last stored state and swaps the icon
 * when the icon accessor is set. setModel stores the state and refreshes the text at once.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.DataModel;

/**
 * The header block of a slot: its icon and its label (with an optional extension), which is also
 * the tooltip. The text is greyed while the slot shows the empty data model.
 */
public final class SlotPresenter
{
    final JLabel iconLabel = new JLabel();
    private final JLabel textLabel = new JLabel();
    private final JPanel panel;
    private final Accessor label;
    private final Accessor extension;
    /**
     * SlotIconUpdater reads this on each change, so a refresh keeps the model last given instead
     * of going back to DEFAULT.
     */
    DataModel state = DataModel.DEFAULT;

    public SlotPresenter(NodeConfig config, Accessor label, Accessor extension, Accessor icon)
    {
        this.label = label;
        this.extension = extension;
        panel = new ToolTipPanel(this, new BorderLayout(2, 0));
        panel.setOpaque(false);
        panel.add(iconLabel, BorderLayout.WEST);
        panel.add(textLabel, BorderLayout.CENTER);
        ChangeNotifier[] sources = extension == null ? new ChangeNotifier[] {label, icon}
            : new ChangeNotifier[] {label, extension, icon};
        new Binder2().bind(sources, panel, new SlotIconUpdater(this, icon));
    }

    public JComponent getComponent()
    {
        return panel;
    }

    public void setModel(DataModel model)
    {
        state = model;
        update(model);
    }

    public void setDataModel(DataModel model)
    {
        setModel(model);
    }

    void update(DataModel model)
    {
        // An unset label gives empty text; with label "A" and extension "B" the text becomes "A -
        // B".
        String text = label.hasValue() ? String.valueOf(label.getValue()) : "";
        if (extension != null && extension.hasValue())
            text += " - " + extension.getValue();
        textLabel.setText(text);
        textLabel.setEnabled(model != DataModel.EMPTY);
        panel.setToolTipText(text);
    }
}

/*
 * Shows a titled item's text as read-only HTML in a scrolling pane. The item comes from the
 * context under one static identifier when onEventB runs. After that, change events enable or
 * disable the pane and scroll pane together, based on the item's validity, and reload the text
 * when the item itself changed.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import wmt.common.components.TitledItem;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.GridConstraints;

public final class HtmlTextPanel
    extends AbstractPanel
{

    public HtmlTextPanel() {
        // The group holds both the pane and the scroll pane, so visibility and enabled state
        // change for both at once.
        panelBinder = new ValidityGroup();
        textPane = new JTextPane();
        scrollPane = new JScrollPane();
        panelBinder.add(textPane);
        panelBinder.add(scrollPane);
        scrollPane.getViewport().setView(textPane);
        // With the HTML editor kit installed, setText later parses the title as HTML rather than
        // showing the tags.
        textPane.setEditorKit(new HTMLEditorKit());
        textPane.setEditable(false);
        setLayout(new ColumnLayout());
        add(scrollPane, new GridConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * The panel reads one value from the context, the one under defaultSetting.
     */
    protected final ModelIdentifier[] createItems() {
        return (new ModelIdentifier[] {
            defaultSetting
        });
    }

    /**
     * Rejects a null item. The item must be stored before handleEvent runs, and handleChange
     * dereferences model, so this has to happen before any change is handled.
     */
    public final void onEventB(Context context) {
        TitledItem item = (TitledItem)context.getValue(defaultSetting);
        Preconditions.checkNoNulls(new Object[] { item });
        model = item;
        handleEvent(context);
    }

    /**
     * Also hides or shows the text components along with the panel.
     */
    protected final void updateCursor(boolean flag) {
        super.updateCursor(flag);
        panelBinder.setVisible(flag);
    }

    public final void handleChange(ValidatableModel holder, AttributedEvent event) {
        panelBinder.setEnabled(model.isModelValid());
        // Any holder's change updates the enabled state, but only a change from this panel's own
        // valid model replaces the text.
        if (holder == model && model.isModelValid())
            textPane.setText(model.getTitle());
    }

    private static ModelIdentifier defaultSetting;
    private TitledItem model;
    private final ValidityGroup panelBinder;
    private JTextPane textPane;
    private final JScrollPane scrollPane;

    static 
    {
        defaultSetting = new ModelIdentifier(ComponentKind.PART_INFO, ColorKey.DEFAULT);
    }
}

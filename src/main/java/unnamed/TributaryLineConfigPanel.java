/*
 * Tributary line configuration panel for either primary or secondary lines, with a title, line
 * controls and an optional line editor. onEventB pulls the protection panel model and control
 * target out of the event under the two identifiers in columns, binds the editor to the tributary
 * scope and passes the event on. handleChange then enables the section and controls from the
 * model's validity and refreshes them. onEventB must run first, because handleChange dereferences
 * configModel, which starts null.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import wmt.common.gui.utilities.GridConstraints;

public final class TributaryLineConfigPanel extends AbstractPanel {

    private wmt.common.components.ProtectionPanelModel configModel = null;

    /**
     * Groups the title, list and editor so they can be enabled, shown and reset together; it
     * starts disabled until a valid model arrives.
     */
    private final ValidityGroup sectionPanel = new ValidityGroup();

    private final JLabel titleLabel = new JLabel();
    private LineControls lineControls = new LineControls(titleLabel);

    private static final ModelIdentifier PRIMARY_COLUMNS = new ModelIdentifier(ComponentKind.PRIMARY_LINES, ColorKey.PRIMARY);
    private static final ModelIdentifier SECONDARY_COLUMNS = new ModelIdentifier(ComponentKind.SECONDARY_LINES, ColorKey.SECONDARY);

    /**
     * Index 0 is the model key and index 1 the control target; onEventB reads the event by these
     * positions.
     */
    private ModelIdentifier[] columns;


    private EnableablePanel lineList = new EnableablePanel();

    private TributaryConfigPanel lineEditor = new TributaryConfigPanel();

    public TributaryLineConfigPanel(boolean primary, boolean editor) {
        super();

        if(primary)
            this.columns = new ModelIdentifier[]{PRIMARY_COLUMNS, ComponentKeys.CONTROL_TARGET};
        else
            this.columns = new ModelIdentifier[]{SECONDARY_COLUMNS, ComponentKeys.CONTROL_TARGET};

        sectionPanel.add(titleLabel);
        sectionPanel.add(lineList);
        sectionPanel.add(lineEditor);
        sectionPanel.setEnabled(false);
        titleLabel.setText("Tributary Lines:");
        titleLabel.setDisplayedMnemonic('L');
        titleLabel.setName("TributaryLineConfigLabel");
        setLayout(new GridBagLayout());
        lineList.setLayout(new GridLayout(1, 2, 12, 0));
        add(titleLabel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        // The flag only decides whether the editor is laid out; the editor is still bound and
        // updated by the handlers either way.
        if(editor)
            add(lineEditor, new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        // The controls span both rows in column 1 and take all extra space through their 1.0
        // weights.
        add(lineControls.getComponent(), new GridConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));
    }

    protected final ModelIdentifier[] createItems()
    {
        return this.columns;
    }

    public final void onEventB(final Context event)
    {
        final wmt.common.components.ProtectionPanelModel configModel = (wmt.common.components.ProtectionPanelModel)event.get(columns[0]);
        final ControlTarget control = (ControlTarget)event.get(columns[1]);

        // Throws before any field changes, so a missing model leaves the previous model and editor
        // binding in place.
        if(configModel == null) throw new NullPointerException();

        this.configModel = configModel;

        this.lineEditor.bindContext(new Scope(control.getState(), wmt.common.framework.ComponentContext.TRIBUTARY));

        handleEvent(event);
    }

    public final void onReset()
    {
        this.sectionPanel.resetAll();
        this.lineControls.dispose();

        super.onReset();
    }

    public final void handleChange(wmt.common.framework.ValidatableModel node, wmt.common.framework.AttributedEvent event)
    {
        // Validity is read before the identity check, so changes from any node re-enable or
        // disable the section.
        final boolean b = configModel.isModelValid();

        sectionPanel.setEnabled(b);
        lineControls.setEnabled(b);

        if(node == this.configModel)
        {
            // Copy here so don't have to keep referencing field.
            final wmt.common.components.ProtectionPanelModel configModel = this.configModel;

            // Rebuild the line controls when the table has been altered.
            if(event == null || event.getAttribute("ViewTableAltered") != null)
            {
                if(configModel.isModelValid())
                {
                    // setModel runs only when the controls do not already match this table model,
                    // but refresh runs on every rebuild.
                    if(lineControls == null || !lineControls.matches(this.configModel.getTableModel()))
                    {
                        lineControls.setModel(this.configModel, this.configModel.getSelectionModel(), this.configModel.getTableModel(), this.configModel);
                    }

                    lineControls.refresh();
                }
            }

            if(configModel.isModelValid())
            {
                lineEditor.updateFromModel(this.configModel);
            }
        }
    }

    protected final void updateCursor(boolean haveCursor)
    {
        super.updateCursor(haveCursor);
        // The section follows the cursor's presence, independent of the enablement set in
        // handleChange.
        sectionPanel.setVisible(haveCursor);
        lineControls.setEnabled(haveCursor);
    }
}

/*
 * A Boolean editor that shows either a check box or a radio button, both bound to one model,
 * inside a wrapper panel. The selected flag picks which button is visible and which one refresh
 * updates. refresh copies the model's Boolean into that button and sets the highlight and enabled
 * state from the model's availability and locality. Until bindModel is called, the model is null
 * and the panel stays disabled.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

public final class SelectionToggle implements ComponentSource2
{
    final JCheckBox checkBox;
    final JRadioButton radioButton;
    private final ContainerPanel layoutPanel;
    private final UserChangePanel panelHolder;
    private final Binder2 binder;
    /**
     * Stays null until bindModel; refresh treats null as unavailable.
     */
    Accessor model;
    /**
     * True shows the check box and false shows the radio button; currentButton follows this flag.
     */
    boolean selected;

    public SelectionToggle()
    {
        checkBox = new JCheckBox();
        radioButton = new JRadioButton();
        layoutPanel = new ContainerPanel(new BorderLayout());
        panelHolder = new UserChangePanel(layoutPanel);
        binder = new Binder2();
        // The check box sits East and the radio button West, but updateVisibility shows only one
        // of them at a time.
        layoutPanel.add(checkBox, "East");
        layoutPanel.add(radioButton, "West");
        checkBox.addActionListener(new CheckBoxActionHandler(this));
        radioButton.addActionListener(new RadioButtonActionHandler(this));
        checkBox.setName("checkBox");
        checkBox.setOpaque(false);
        // Starts disabled and unhighlighted until a bound model is available.
        panelHolder.setEnabledState(false);
        panelHolder.setHighlighted(false);
        selected = true;
        updateVisibility();
    }

    public final void setSelectedState(boolean check)
    {
        // Switching mode re-reads the model into the newly visible button, so both buttons show
        // the same value.
        selected = check;
        updateVisibility();
        refresh();
    }

    private void updateVisibility()
    {
        checkBox.setVisible(selected);
        radioButton.setVisible(!selected);
    }

    public final JComponent getComponent()
    {
        return panelHolder.getPanel();
    }

    public final void bindModel(Accessor model)
    {
        this.model = model;
        binder.bind(model, panelHolder.getPanel(), new ToggleRefresher(this));
        // Both buttons are attached to the same model, so either mode edits the same value.
        Binder.attach(checkBox, model);
        Binder.attach(radioButton, model);
    }

    final void refresh()
    {
        if(model != null && model.isAvailable())
        {
            // The highlight follows the model's isLocal.
            panelHolder.setHighlighted(model.isLocal());
            try
            {
                // A value that is not a Boolean lands in the catch, which leaves the button
                // unselected and the enabled state as it was.
                currentButton().setSelected(((Boolean)model.getValue()).booleanValue());
                panelHolder.setEnabledState(true);
            }
            catch(ClassCastException ex)
            {
                currentButton().setSelected(false);
            }
        } else
        {
            panelHolder.setHighlighted(false);
            panelHolder.setEnabledState(false);
        }
    }

    private AbstractButton currentButton()
    {
        return ((AbstractButton) (selected ? checkBox : radioButton));
    }

    public final void addToLayout(Layout layoutManager, int horizontalAlignment)
    {
        // Only the check box is added to the layout, with the flag true when it has text. The
        // radio button copies its mnemonic so the shortcut matches in either mode.
        layoutManager.addComponent(checkBox, horizontalAlignment, checkBox.getText() != null && checkBox.getText().length() > 0);
        radioButton.setMnemonic(checkBox.getMnemonic());
    }

    public final void setEnabledState(boolean enabled)
    {
        // Enables or disables both buttons, whichever one is visible.
        radioButton.setEnabled(enabled);
        checkBox.setEnabled(enabled);
        layoutPanel.setChildEnabled(radioButton, enabled);
        layoutPanel.setChildEnabled(checkBox, enabled);
    }
}

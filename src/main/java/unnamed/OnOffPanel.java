/*
 * A panel with an optional text label and two toggle buttons, On and Off, joined in one
 * ButtonGroup so they select each other out; it starts with Off selected. Clicks on either button
 * go to one OnOffActionListener. State listeners are kept in Swing's listenerList under the
 * ModelEventListener class and are called by fireStateChanged with an ObjectEvent for this panel.
 * Tooltip and enabled state are copied to every child control.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class OnOffPanel extends JPanel implements Refreshable
{
    final JToggleButton onButton;
    final JToggleButton offButton;
    private final JLabel textLabel;
    /**
     * Lazily filled cache of ModelEventListener's Class object, used as the key in listenerList.
     */
    static Class modelEventListenerClass;
    
    public OnOffPanel() {
        super();
        this.onButton = new JToggleButton();
        this.offButton = new JToggleButton();
        this.textLabel = new JLabel();
        this.onButton.setText("On");
        this.onButton.setFont(PortalLookAndFeel.getDefaultFont());
        this.offButton.setText("Off");
        this.offButton.setFont(PortalLookAndFeel.getDefaultFont());
        this.onButton.setName("onButton");
        this.offButton.setName("offButton");
        this.textLabel.setName("textLabel");
        // Ties the label to the On button for accessibility and label mnemonics.
        this.textLabel.setLabelFor(this.onButton);
        this.onButton.setMargin(new Insets(1, 3, 1, 3));
        this.offButton.setMargin(new Insets(1, 3, 1, 3));
        // The group lets only one of the two buttons be selected at a time.
        final ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(this.onButton);
        buttonGroup.add(this.offButton);
        // The initial state is Off, so isOn starts false.
        this.offButton.setSelected(true);
        // The On button shows one image when unselected and another when selected.
        this.onButton.setIcon(wmt.common.gui.utilities.Icons.load(this, "led_panel_off.gif"));
        this.onButton.setSelectedIcon(wmt.common.gui.utilities.Icons.load(this, "led_panel_on.gif"));
        this.onButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        final OnOffActionListener actionListener = new OnOffActionListener(this);
        this.onButton.addActionListener(actionListener);
        this.offButton.addActionListener(actionListener);
        this.textLabel.setFont(PortalLookAndFeel.getDefaultFont());
        this.setLayout(new ColumnLayout());
        this.add(this.textLabel, new GridConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 12), 0, 0));
        this.add(this.onButton, new GridConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(this.offButton, new GridConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 1, 0, 0), 0, 0));
        this.addFocusListener(new ToggleFocusListener(this));
        // Null text hides the label.
        this.setText(null);
    }
    
    public final void setOn(final boolean b) {
        if (b) {
            this.onButton.setSelected(true);
            return;
        }
        // Selecting Off deselects On through the group.
        this.offButton.setSelected(true);
    }
    
    public final boolean isOn() {
        // The state is read from the On button alone.
        return this.onButton.isSelected();
    }
    
    private void setText(final String text) {
        this.textLabel.setText(text);
        // The label is shown only for non-empty text.
        this.textLabel.setVisible(text != null && text.length() > 0);
    }
    
    public final void setToolTipText(final String toolTipText) {
        super.setToolTipText(toolTipText);
        this.textLabel.setToolTipText(toolTipText);
        this.onButton.setToolTipText(toolTipText);
        this.offButton.setToolTipText(toolTipText);
    }
    
    public final void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        this.textLabel.setEnabled(enabled);
        this.onButton.setEnabled(enabled);
        this.offButton.setEnabled(enabled);
    }
    
    public final synchronized void addStateListener(final ModelEventListener modelEventListener) {
        // Listeners are stored as (class, listener) pairs in the EventListenerList.
        this.listenerList.add((OnOffPanel.modelEventListenerClass != null) ? OnOffPanel.modelEventListenerClass : (OnOffPanel.modelEventListenerClass = new ModelEventListener[0].getClass().getComponentType()), modelEventListener);
    }
    
    public final void refresh() {
    }

    static void fireStateChanged(final OnOffPanel panel) {
        final Object[] listeners = panel.listenerList.getListenerList();
        final ObjectEvent event = new ObjectEvent(panel);
        // Pairs lie at even indices, so walking down by 2 from the end calls listeners newest
        // first. With two listeners the array length is 4, so indices 2 then 0 are checked.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ((OnOffPanel.modelEventListenerClass != null) ? OnOffPanel.modelEventListenerClass : (OnOffPanel.modelEventListenerClass = new ModelEventListener[0].getClass().getComponentType()))) {
                ((ModelEventListener)listeners[i + 1]).onEvent(event);
            }
        }
    }
}

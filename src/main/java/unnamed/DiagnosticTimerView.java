package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import wmt.common.gui.utilities.GridConstraints;

/**
 * View with an on/off control for the diagnostic mode timer.
 */
public final class DiagnosticTimerView extends ContainerPanel {
    ChangeableState model;

    OnOffPanel onOffButton = new OnOffPanel();

    public DiagnosticTimerView(final ChangeableState model) {
        this.model = model;
        // The refresh task is registered before the button shows the model's state.
        this.model.applyState(new TimerViewRefreshTask(this));

        onOffButton.setName("onOffButton");
        // The button starts from the model's current state.
        onOffButton.setOn(this.model.isEnabled());
        onOffButton.addStateListener(new ListenerAdapter(this));

        setLayout(new ColumnLayout());

        add(onOffButton, new GridConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The tooltip text is computed once, at construction.
        final String disabledText = IconListUpdater.toDisplayString(this);
        onOffButton.setToolTipText(disabledText);
        addFocusListener(new OnOffFocusForwarder(this));
        setName("diagnosticControlTimerView");
    }

    /**
     * Shows the model's state on the button.
     */
    static void updateButton(final DiagnosticTimerView view) {
        // Model to button. updateModel is the opposite direction.
        view.onOffButton.setOn(view.model.isEnabled());
    }

    /**
     * Stores the button's state in the model.
     */
    static void updateModel(final DiagnosticTimerView view) {
        // Button to model. updateButton is the opposite direction.
        view.model.setEnabled(view.onOffButton.isOn());
    }
}

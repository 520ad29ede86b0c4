/*
 * Shows a labelled combo of fixed restore delays tied to a value source. fillChoices loads the
 * choices and selects the source's current value, and storeSelectedDelay writes a chosen delay
 * back. Source changes go to StatusChangeHandler through the binding, and combo actions go to
 * ActionHandler.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

public final class LinkRestoreTimerPanel {

	private JPanel panel = new JPanel();
	JComboBox timerCombo = new JComboBox();
	private final Binder2 binding = new Binder2();
	Accessor valueSource;

	public LinkRestoreTimerPanel(Accessor source, String title) {
		valueSource = source;
		// ConstantValue.DEFAULT is listened to along with the source.
		binding.bind(new ChangeNotifier[]{valueSource, ConstantValue.DEFAULT}, panel, new StatusChangeHandler(this));
		JLabel label = new JLabel(title);
		label.setLabelFor(timerCombo);
		panel.setLayout(new ColumnLayout());
		// The label sits in column 0 with 6 pixels of right gap, and the combo sits in column 1.
		panel.add(label, (new GridConstraints(0, 0)).insets(new Insets(0, 0, 0, 6)).defaults().build());
		panel.add(timerCombo, (new GridConstraints(1, 0)).build());
		// An empty filler under the combo with vertical weight 1 takes the spare height, keeping
		// the row at the top.
		panel.add(new EmptyPanel(), GridConstraints.create(1, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0)));
		timerCombo.setName("linkRestoreTimerCombo");
		timerCombo.addActionListener(new ActionHandler(this));
	}

	public final Component getComponent() {
		return panel;
	}

	// Fills the combo with the fixed delay choices (keeping an equal model) and selects the current value
	static void fillChoices(LinkRestoreTimerPanel owner) {
		int[] delays = new int[]{0, 10, 30, 60, 300};
		TimerChoice[] choices = new TimerChoice[delays.length];
		for (int i = 0; i < delays.length; i++) {
			choices[i] = new TimerChoice(delays[i]);
		}
		ComboBoxModel model = owner.timerCombo.getModel();
		// The model is replaced only when its size or any element differs, so refreshing with the
		// same choices keeps the current model.
		boolean same = choices.length == model.getSize();
		for (int i = 0; same && i < choices.length; i++) {
			TimerChoice choice = choices[i];
			Object element = model.getElementAt(i);
			// Counts as equal for the same object, or for both non-null and equal; a null on only
			// one side counts as different.
			same = choice == element ? true
					: choice != null && element != null ? choice.equals(element) : false;
		}
		if (!same) {
			DefaultComboBoxModel newModel = new DefaultComboBoxModel(choices);
			owner.timerCombo.setModel(newModel);
		}
		// Selection relies on TimerChoice equality with this new instance; the source must hold a
		// DecimalValue.
		owner.timerCombo.setSelectedItem(new TimerChoice(((DecimalValue) owner.valueSource.getValue()).intValue()));
	}

	// Writes the selected delay back to the value source
	static void storeSelectedDelay(LinkRestoreTimerPanel owner) {
		// The cast expects every item to be a TimerChoice, as fillChoices puts in the model.
		int delay = ((TimerChoice) owner.timerCombo.getSelectedItem()).delay;
		// A rejected value is dropped; the assert fires only with assertions enabled.
		try {
			owner.valueSource.setValue(new DecimalValue(delay));
		} catch (IllegalArgumentException e) {
			assert false;
		}
	}

}

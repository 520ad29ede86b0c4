/*
 * Builds a panel holding one localized set-default button, with a mnemonic and tooltip, placed in
 * the center of a BorderLayout. Pressing the button runs a SetDefaultAction that gets this panel
 * and the caller's callback. getComponent returns that panel for embedding.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

public final class ButtonPanel {

	private Layout buttonLayout;
	private ContainerPanel panel;
	private JButton defaultButton;

	/**
	 * Creates the panel with its set-default button.
	 */
	public ButtonPanel(final Callback listener) {
		buttonLayout = new Layout();

		panel = new ContainerPanel(new BorderLayout());
		
		defaultButton = new JButton(Localizer.getString("SET_DEFAULT"));
		defaultButton.setName("setDefault");
		// The Layout instance is used only to attach the mnemonic.
		buttonLayout.setMnemonic(defaultButton, KeyEvent.VK_D);
		defaultButton.setToolTipText(Localizer.getString("SET_DEFAULT_TOOLTIP"));
		defaultButton.addActionListener(new SetDefaultAction(this, listener));

		panel.add(defaultButton, BorderLayout.CENTER);
	}
	
	public final JComponent getComponent() {
		return panel;
	}
}

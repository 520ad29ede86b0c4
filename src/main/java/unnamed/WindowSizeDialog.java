package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import wmt.common.gui.utilities.GridConstraints;

/**
 *  Class presents a panel to the user, where he can choose the window size.
 */
public final class WindowSizeDialog
{
	/**
	 * The sizes in these labels must match the sizes applied in applySize.
	 */
	JRadioButton smallButton = new JRadioButton("800x600");  // not mnemonic
	JRadioButton defaultButton = new JRadioButton("880x660 (default)");  // not mnemonic
	JRadioButton largeButton = new JRadioButton("1024x768");  // not mnemonic

	final Window owner;

	private WindowSizeDialog(Window owner)
	{
		this.owner = owner;
	}

	public final void close()
	{
		// Because the frame is nulled below, a second call returns here and does nothing.
		if(frame == null)
		{
			return;
		}

		frame.hide();
		frame.dispose();
		frame = null;
	}

	//
	//  private
	//
	private JFrame frame;

	public static void show(Window owner) {
		// Each call builds a new dialog with its own frame.
		WindowSizeDialog sizeFrame = new WindowSizeDialog(owner);
		sizeFrame.frame = new JFrame("Window Size"); //$NON-NLS-1$

		// Apply, Close
		ButtonBar buttonBar = new ButtonBar(sizeFrame.frame);
		buttonBar.addSpacer();
		buttonBar.addButton("Apply", new ApplyAction(sizeFrame), true); //$NON-NLS-1$
		buttonBar.addButton("Close", new CloseAction(sizeFrame), false); //$NON-NLS-1$

		// Window Size
		ButtonGroup group = new ButtonGroup();
		group.add(sizeFrame.smallButton);
		group.add(sizeFrame.defaultButton);
		group.add(sizeFrame.largeButton);
		// set default
		sizeFrame.defaultButton.setSelected(true);

		// handler
		ApplyAction handler = new ApplyAction(sizeFrame);

		sizeFrame.smallButton.addActionListener(handler);
		sizeFrame.defaultButton.addActionListener(handler);
		sizeFrame.largeButton.addActionListener(handler);

		// setup panel
		JPanel panel = new JPanel(new ColumnLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

		panel.add(new JLabel("Select window size:"), new GridConstraints(0, 0).build()); //$NON-NLS-1$
		panel.add(sizeFrame.smallButton, new GridConstraints(0, 2).build());
		panel.add(sizeFrame.defaultButton, new GridConstraints(0, 3).build());
		panel.add(sizeFrame.largeButton, new GridConstraints(0, 4).build());
		panel.add(buttonBar.getPanel(), new GridConstraints(0, 9).insets(new Insets(18, 0, 0, 0)).build());

		// show frame
		sizeFrame.frame.getContentPane().setLayout(new BorderLayout());
		sizeFrame.frame.getContentPane().add(panel);
		sizeFrame.frame.pack();
		sizeFrame.frame.show();
	}

	/**
	 * Resizes the owner window to the selected size
	 *
	 * @param dialog dialog holding the size selection
	 */
	static void applySize(WindowSizeDialog dialog)
	{
		// Buttons are checked in order and the first selected one wins. The ButtonGroup keeps at
		// most one selected. With none selected, the owner keeps its size.
		if(dialog.smallButton.isSelected())
		{
			// Resizes the owner window passed to show, not this dialog's frame.
			dialog.owner.setSize(new Dimension(800, 600));
			return;
		}
		if(dialog.defaultButton.isSelected())
		{
			dialog.owner.setSize(new Dimension(880, 660));
			return;
		}
		if(dialog.largeButton.isSelected())
		{
			dialog.owner.setSize(new Dimension(1024, 768));
		}
	}

}

package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A panel that takes mouse clicks: its MouseClickHandler hands it every click through the static
 * access method, which hands the click on to the panel's own step.
 */
abstract class ClickablePanel extends JPanel
{
	static void handleClick(ClickablePanel panel, MouseEvent e)
	{
		panel.clicked(e);
	}

	abstract void clicked(MouseEvent e);
}

package wmt.common.framework;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel of input fields: the focus the panel gains passes on to its first field.
 */
public class InputPanel extends JPanel
{
	final JComponent[] fields;

	public InputPanel(JComponent... fields)
	{
		this.fields = fields;
		for (int i = 0; i < fields.length; i++)
			add(fields[i]);
		setFocusable(true);
		addFocusListener(new FocusRequester(this));
	}
}

package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A node row's name: the long label, or the short one when the preferred width can't hold the
 * long one, followed by the value chosen in its choices. Greyed while inactive.
 */
final class LabelSelector extends JPanel
{
	private final JLabel label = new JLabel();
	private final JLabel choice = new JLabel();
	private String longLabel = "";
	private String shortLabel = "";
	private int preferredWidth = -1;
	private ChoiceModel choices;

	LabelSelector()
	{
		super(new BorderLayout(4, 0));
		setOpaque(false);
		add(label, BorderLayout.CENTER);
		add(choice, BorderLayout.EAST);
	}

	void setActive(boolean active)
	{
		label.setEnabled(active);
		choice.setEnabled(active);
	}

	void setPreferredWidth(int width)
	{
		preferredWidth = width;
		update();
	}

	void setLongLabel(String text)
	{
		longLabel = text == null ? "" : text;
		update();
	}

	void setShortLabel(String text)
	{
		shortLabel = text == null ? "" : text;
		update();
	}

	void setChoices(ChoiceModel model)
	{
		choices = model;
		update();
	}

	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		return preferredWidth < 0 ? size : new Dimension(preferredWidth, size.height);
	}

	private void update()
	{
		Object chosen = choices == null ? null : choices.getValue();
		choice.setText(chosen == null ? "" : chosen.toString());
		label.setText(longLabel);
		if (preferredWidth >= 0 && shortLabel.length() != 0
			&& label.getPreferredSize().width + choice.getPreferredSize().width + 4 > preferredWidth)
		{
			label.setText(shortLabel);
		}
		revalidate();
	}
}

package unnamed;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * A node row's panel: laid out on a grid, and at least as large as its target size.
 */
final class RowPanel extends JPanel
{
	private Dimension targetSize;

	RowPanel()
	{
		super(new GridBagLayout());
	}

	void setTargetSize(Dimension size)
	{
		this.targetSize = size;
		revalidate();
	}

	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		if (targetSize != null)
		{
			size = new Dimension(Math.max(size.width, targetSize.width), Math.max(size.height, targetSize.height));
		}
		return size;
	}
}

package unnamed;

import javax.swing.border.EmptyBorder;

/**
 * The same padding on every side.
 */
final class PaddedBorder extends EmptyBorder
{
	PaddedBorder(int padding)
	{
		super(padding, padding, padding, padding);
	}
}

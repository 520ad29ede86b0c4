/*
 * Forwards non-null "Throbbing" and "ThrobColor" property changes to the owning ThrobberButton.
 */
package unnamed;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ThrobListener implements PropertyChangeListener
{
	private ThrobberButton owner = null;

	ThrobListener(ThrobberButton owner)
	{
		this.owner = owner;
	}

	public final void propertyChange(PropertyChangeEvent e)
	{
		if(e.getPropertyName().equals("Throbbing"))
		{
			Boolean b = (Boolean)e.getNewValue();
			// A null new value is ignored, so the owner keeps its previous state.
			if(b != null)
				owner.setThrobbing(b.booleanValue());
		}

		if(e.getPropertyName().equals("ThrobColor"))
		{
			Color c = (Color)e.getNewValue();
			if(c != null)
				owner.setCurrentColor(c);
		}
	}
}

package unnamed;

import java.awt.CardLayout;

import javax.swing.JComponent;

/**
 * Three cards over a boolean source, of which its CardSwitcher shows one: "LOAD" while the source is
 * not active, then "SHOW" for true and "HIDE" for false.
 */
final class CardHost implements ComponentSource2
{
	final Accessor source;
	final CardLayout cardLayout = new CardLayout();
	final ContainerPanel cardPanel = new ContainerPanel(cardLayout);
	private final Binder2 binder = new Binder2();

	CardHost(Accessor source, JComponent loading, JComponent shown, JComponent hidden)
	{
		this.source = source;
		cardPanel.add(loading, "LOAD");
		cardPanel.add(shown, "SHOW");
		cardPanel.add(hidden, "HIDE");
		binder.bind(source, cardPanel, new CardSwitcher(this));
	}

	public final JComponent getComponent()
	{
		return cardPanel;
	}
}

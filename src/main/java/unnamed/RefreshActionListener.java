package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener
    implements ActionListener
{
    private Refreshable owner;

    RefreshActionListener(Refreshable refreshOwner)
    {
        owner = refreshOwner;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
        // Refreshes the owning panel on any action: delegates to the static refresh, passing the owner.
        owner.refresh();
    }
}

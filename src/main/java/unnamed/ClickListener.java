/*
 * Mouse adapter that calls ResourceType.open with the preference key given at construction on
 * every click; presses and releases on their own do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

final class ClickListener extends MouseAdapter
{

    ClickListener(HistoryInfo clickhost, PreferenceKey preferencekey)
    {
        super();
        target = preferencekey;
    }

    public final void mouseClicked(MouseEvent mouseevent)
    {
        ResourceType.open(target);
    }

    private PreferenceKey target;
}
